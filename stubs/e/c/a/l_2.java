package e.c.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import e.c.a.g.f_2;

/**
 * Stand-in for the image loader's request (see b_2): F is the model, L says whether it is set.
 */
public final class l_2 {
    public Object F;
    public boolean L;

    public l_2 a(f_2 options) {
        return this;
    }

    public void a(ImageView view) {
        if (L) {
            view.setImageDrawable((Drawable) F);
        }
    }
}
