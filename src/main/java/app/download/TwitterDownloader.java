/*
 * Handles a JSON result for a Twitter download: takes the quoted value after the first "url" in
 * the JSON text, strips backslashes, and if URLUtil accepts it, enqueues a DownloadManager request
 * into the public Downloads folder under a timestamped name kept in the shared
 * TwitterDownloadState. Outcomes go through the state's callback. Each failure path makes sure the
 * thread has a Looper and then runs it after asking it to quit safely, while success returns
 * without touching the Looper.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.URLUtil;

import com.galsaro.videodownloader.R;

import e.b.e.b_2;

import java.io.File;
import java.util.Date;

import org.json.JSONObject;

public class TwitterDownloader implements b_2 {
    public final TwitterDownloadState state;

    public TwitterDownloader(TwitterDownloadState state) {
        this.state = state;
    }

    public void a(JSONObject json) {
        String result = json.toString();
        if (result.contains("url")) {
            // The first "url" anywhere in the text is used, including one inside a longer key or a
            // value.
            String jsonUrl = result.substring(result.indexOf("url"));
            String url = jsonUrl.substring(TwitterDownloadState.indexOfNth(jsonUrl, "\"", 1) + 1, TwitterDownloadState.indexOfNth(jsonUrl, "\"", 2));
            if (url.contains("\\"))
                url = url.replace("\\", "");
            if (URLUtil.isValidUrl(url)) {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                // The name is always "Twitter " plus Date.toString() plus ".mp4", overwriting any
                // earlier fileName.
                TwitterDownloadState.setFileName(this.state, "Twitter " + new Date().toString() + ".mp4");
                File destinationFile = new File(path, TwitterDownloadState.getFileName(this.state));
                try {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    // Here the description is fixed and the file name becomes the notification
                    // title.
                    request.setDescription("Downloading")
                            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                            .setDestinationUri(Uri.fromFile(destinationFile))
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setVisibleInDownloadsUi(true)
                            .setTitle(TwitterDownloadState.getFileName(this.state));
                    ((DownloadManager) TwitterDownloadState.getContext(this.state).getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    TwitterDownloadState.getCallback(this.state).onResult(true, TwitterDownloadState.getContext(this.state).getResources().getString(R.string.your_download_started));
                    return;
                } catch (Exception e) {
                    TwitterDownloadState.getCallback(this.state).onResult(false, TwitterDownloadState.getContext(this.state).getResources().getString(R.string.video_cant_downloaded));
                    // A thread that already has a Looper quits and drains it right here and
                    // returns; without one, a Looper is prepared and the shared ending below runs
                    // it.
                    if (Looper.myLooper() != null) {
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                        return;
                    }
                    Looper.prepare();
                }
            } else {
                TwitterDownloadState.getCallback(this.state).onResult(false, TwitterDownloadState.getContext(this.state).getResources().getString(R.string.wrong_video_or_check));
                // Prepared only when missing, because Looper.prepare throws if the thread already
                // has one.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
            }
        } else {
            TwitterDownloadState.getCallback(this.state).onResult(false, TwitterDownloadState.getContext(this.state).getResources().getString(R.string.wrong_video_or_check));
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
        }
        // Reached only on failure. The looper is told to quit first, so Looper.loop handles the
        // messages already due and then hands the thread back.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
