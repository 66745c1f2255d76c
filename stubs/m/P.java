package m;

/**
 * Stand-in for the REST client's argument checks under their obfuscated name.
 */
public final class P {
    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
