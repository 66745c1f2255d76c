package e.c.a.g;

import e.c.a.c.b.r;

/**
 * Stand-in for the image loader's request options (see e.c.a.b_2): the stand-in caches nothing.
 */
public final class f_2 {
    public static f_2 b(r diskCacheStrategy) {
        return new f_2();
    }
}
