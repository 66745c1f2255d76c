package e.b.f;

import android.util.Log;

import java.io.IOException;

import e.b.a.g_2;
import e.b.a.m_2;

import j.F;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the networking queue under its obfuscated name: each queued request is sent as a
 * form POST on a worker thread of its own, through the REST stand-ins' HTTP client (j.F), and a
 * JSON_OBJECT answer goes to the request's listener on that same thread.
 */
public class a_2 {
    public static a_2 instance;
    public final F client = new F();

    public static a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a(g_2<?> request) {
        Thread worker = new Thread(() -> {
            FormBody.Builder form = new FormBody.Builder();
            request.bodyParameters.forEach(form::add);
            Request post = new Request.Builder().url(request.url).post(form.build()).build();
            try (Response response = client.a.newCall(post).execute()) {
                String body = response.body().string();
                if (request.i == m_2.JSON_OBJECT) {
                    request.A_2.a(new JSONObject(body));
                }
            } catch (IOException | JSONException e) {
                Log.e("a_2", "request to " + request.url + " failed", e);
            }
        });
        // A request still running does not keep the program from exiting.
        worker.setDaemon(true);
        worker.start();
    }
}
