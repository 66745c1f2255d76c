package b.h.b;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the support library's permission check under its obfuscated name: hands on to
 * androidx.core's ContextCompat.
 */
public final class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
