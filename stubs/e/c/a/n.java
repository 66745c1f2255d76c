package e.c.a;

import android.app.Activity;

/**
 * Stand-in for the image loader's per-screen request manager (see b_2).
 */
public final class n {
    public n b(Activity activity) {
        return this;
    }

    public l_2 c() {
        return new l_2();
    }
}
