package e.f;

import android.content.Context;

/**
 * Stand-in for the push-notification SDK, which can't be had: its builder keeps the settings that
 * App gives, and starting it does nothing.
 */
public class ab {
    public static b_2 e(Context context) {
        return new b_2();
    }

    public static class b_2 {
        public boolean i;
        public j_2 j;
        public boolean g;

        public void a() {
        }
    }

    public enum j_2 {
        Notification
    }
}
