package e.c.a.c.b;

/**
 * Stand-in for the image loader's disk-cache strategies (see e.c.a.b_2).
 */
public final class r {
    public static final r a = new r();
}
