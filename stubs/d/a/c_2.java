package d.a;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in for the view-binding helpers under their obfuscated name: hands on to ButterKnife's
 * Utils.
 */
public final class c_2 {
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
