package b.h.a;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in for the support library's permission request under its obfuscated name: hands on to
 * androidx.core's ActivityCompat.
 */
public final class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
