/*
 * Runs the same flow for Instagram pages: fetchVideoUrl reads the page over a blocking connection
 * and extracts a direct video URL, and startDownload takes that string, enqueues it with
 * DownloadManager into the public Downloads folder, and reports through the context cast to
 * DownloadCallback. "No URL" is the failure marker throughout, and onError is a separate path that
 * reports a fixed retry message.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.galsaro.videodownloader.R;

import app.callback.DownloadCallback;
import app.callback.Downloader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class InstagramDownloader implements Downloader {

    public Context context;
    public String url;
    public String fileName;
    public DownloadCallback callback;

    public InstagramDownloader(Context context, String videoUrl) {
        this.context = context;
        this.url = videoUrl;
        this.callback = (DownloadCallback) context;
    }

    /**
     * nth counts from zero: with a quote as value, nth 1 finds the second quote and nth 2 the
     * third, or -1 as soon as a step finds none.
     */
    public final int indexOfNth(String str, String value, int nth) {
        int offset = str.indexOf(value);
        for (int i = 0; i < nth; i++) {
            if (offset == -1) {
                return -1;
            }
            offset = str.indexOf(value, offset + 1);
        }
        return offset;
    }

    public String fetchVideoUrl() {
        fileName = "";
        try {
            URL url = new URL(this.url);
            final HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            final InputStream inputStream = urlConnection.getInputStream();
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
            // Only this first line reaches the parseVideoUrl fallback; later lines are consumed
            // inside findVideoUrl.
            String line = r.readLine();
            String parsedUrl = findVideoUrl(line, r);

            if (parsedUrl == null || parsedUrl.isEmpty() || parsedUrl.contains("No URL"))
                parsedUrl = parseVideoUrl(line);
            r.close();
            return parsedUrl;
        } catch (IOException e) {
            // Covers malformed URLs and read errors alike.
            return "No URL";
        }
    }

    public final String findVideoUrl(String line, BufferedReader r) throws IOException {
        do {
            if (line != null && line.contains("og:video")) {
                line = line.substring(line.indexOf("og:video"));
                // Without a third quote after the marker the value has no end, so the scan gives
                // up instead of reading further lines.
                if (indexOfNth(line, "\"", 2) == -1)
                    return "No URL";
                String url = line.substring(indexOfNth(line, "\"", 1) + 1, indexOfNth(line, "\"", 2));
                // Turns HTML-escaped "&amp;" back into "&".
                if (url.contains("amp;"))
                    url = url.replace("amp;", "");
                // Only URLs lacking "https" are rewritten, each "http" in them becoming "https".
                if (!url.contains("https"))
                    url = url.replace("http", "https");

                return url;
            }

            line = r.readLine();
        }
        while (line != null);
        return "No URL";
    }

    public void startDownload(String result) {
        if (!result.contains("No URL")) {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            Log.d("## path : ", path);

            // An empty name, as left by fetchVideoUrl, becomes "Intagram " plus Date.toString()
            // plus ".mp4".
            if (fileName == null || fileName.equals("")) {
                fileName = "Intagram " + new Date().toString() + ".mp4";
            } else {
                fileName = fileName + ".mp4";
            }

            File destinationFile = new File(path, fileName);

            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(result));
                request.allowScanningByMediaScanner();

                request.setDescription(fileName)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .setDestinationUri(Uri.fromFile(destinationFile))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setVisibleInDownloadsUi(true)
                        .setTitle("Downloading");
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // The id is kept only in this local and logged.
                long downloadId = dm.enqueue(request);
                Log.d("## DownloadID ", "" + downloadId);

                callback.onResult(true, context.getResources().getString(R.string.your_download_started));
            } catch (Exception e) {
                // Any exception while building or enqueueing the request lands here.
                callback.onResult(false, context.getResources().getString(R.string.video_cant_downloaded));
            }

        } else {
            callback.onResult(false, context.getResources().getString(R.string.wrong_video_or_check));
        }
    }

    /**
     * Logs the throwable's message, written as "null" when absent, and reports failure with a
     * fixed text instead of a string resource.
     */
    public void onError(Throwable t) {
        Log.e("@##@#@##@#@#@#@#", String.valueOf(t.getMessage()));
        callback.onResult(false, "Try again later!");
    }

    public final String parseVideoUrl(final String source) {
        try {
            if (source == null || source.isEmpty())
                return "No URL";

            final int startPos = source.indexOf("https://instagram.flc");
            final String withSomeGarbage = source.substring(startPos);
            final int endPos = withSomeGarbage.indexOf("\" />");
            String url = withSomeGarbage.substring(0, endPos);

            if (url.contains("amp;"))
                url = url.replace("amp;", "");

            if (!url.contains("https"))
                url = url.replace("http", "https");
            return url;
        } catch (Exception e) {
            return "No URL";
        }
    }

}
