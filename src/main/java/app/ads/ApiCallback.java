/*
 * Maps a call's outcome to a numeric status plus text for the receiver: one a overload handles a
 * received response, the other a Throwable. Every report casts the stored ResultReceiver to
 * StatusCallback, so the receiver must implement both types.
 */
package app.ads;

import app.network.ResultReceiver;
import app.video.common.ui.StatusCallback;

import j.Q;

import java.io.IOException;
import java.net.HttpURLConnection;

import m.J;

public final class ApiCallback implements m.d_2<Q> {
    public final ResultReceiver callback;

    public ApiCallback(ResultReceiver resultReceiver) {
        this.callback = resultReceiver;
    }

    // Status codes: 0 = body read, 1 = HTTP 400, 3 = empty body
    @Override
    public void a(m.b_2<Q> call, J<Q> response) {
        // The 400 check runs before the body check, so status 1 is reported even when a body is
        // present.
        if (response.a.c == HttpURLConnection.HTTP_BAD_REQUEST) {
            ((StatusCallback) callback).onStatus(1, "");
            return;
        }
        Q body = response.b;
        if (body == null) {
            ((StatusCallback) callback).onStatus(3, "");
            return;
        }
        // If reading the body throws, the error is logged and reported as a failure (2).
        try {
            String result = body.p();
            ((StatusCallback) callback).onStatus(0, result);
        } catch (IOException e) {
            e.printStackTrace();
            ((StatusCallback) callback).onStatus(2, "");
        }
    }

    /**
     * A call that ends with a Throwable instead of a response also reports 2, the same code as a
     * failed body read.
     */
    @Override
    public void a(m.b_2<Q> call, Throwable th) {
        ((StatusCallback) callback).onStatus(2, "");
    }
}
