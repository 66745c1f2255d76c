package e.a.a.a;

/**
 * Stand-in for the string helper under its obfuscated name: joins a message and a value.
 */
public final class a_2 {
    public static String a(String message, Object value) {
        return message + value;
    }
}
