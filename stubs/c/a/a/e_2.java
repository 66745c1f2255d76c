package c.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import j.F;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the video extractor library under its obfuscated name; the video site can't be
 * had. execute(url) fetches the page in the background and reads its streams, one a line as
 * "<height> <url>" (for example "720 https://host/video-720.mp4"). The streams, keyed by height,
 * go to onStreamsFound on the main thread; a page that can't be fetched gives none.
 */
public abstract class e_2 {
    private static final F CLIENT = new F();
    public boolean downloadMp3File;

    public e_2(Context context) {
    }

    public void execute(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.a.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> onStreamsFound(new HashMap<>()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, String> streams = new HashMap<>();
                for (String line : response.body().string().split("\n")) {
                    String[] parts = line.trim().split("\\s+");
                    if (parts.length == 2) {
                        streams.put(parts[0], parts[1]);
                    }
                }
                main.post(() -> onStreamsFound(streams));
            }
        });
    }

    public abstract void onStreamsFound(Map<String, String> urlsByHeight);
}
