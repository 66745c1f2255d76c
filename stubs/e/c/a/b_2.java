package e.c.a;

import android.content.Context;

/**
 * Stand-in for the image-loading library under its obfuscated names, which no registry serves
 * under them: it puts a given drawable into an ImageView and fetches nothing.
 */
public final class b_2 {
    public static n b(Context context) {
        return new n();
    }
}
