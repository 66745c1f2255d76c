/*
 * Downloads a Facebook video in two steps: fetchVideoUrl reads the page over a blocking connection
 * and extracts a direct video URL, then the caller passes that string to startDownload, which
 * enqueues it with DownloadManager into the public Downloads folder and reports through the
 * context cast to DownloadCallback. Failures are signalled by the text "No URL", which
 * startDownload detects with contains. fetchVideoUrl resets fileName to empty, so a later
 * startDownload picks a timestamped name.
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

public class FacebookDownloader implements Downloader {
    public String url;
    public String fileName;
    public DownloadCallback callback;
    public Context context;
    /**
     * Id returned by enqueue for the last started download; here it is only logged.
     */
    public long downloadId;

    public FacebookDownloader(Context context, String videoUrl) {
        this.context = context;
        this.url = videoUrl;
        this.callback = (DownloadCallback) context;
    }

    /**
     * nth counts steps after the first match. Example: in x"ab"c with a quote as value, nth 0
     * gives 1, nth 1 gives 4, and nth 2 gives -1 because no third quote exists.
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
            String line = r.readLine();

            // The first line stays in this local for the fallback below; the reads inside
            // findVideoUrl do not change it.
            String parsedUrl = findVideoUrl(line, r);

            // The fallback parses only the first line of the page, not the lines scanned above.
            if (parsedUrl == null || parsedUrl.isEmpty() || parsedUrl.contains("No URL"))
                parsedUrl = parseVideoUrl(line);
            r.close();
            return parsedUrl;
        } catch (IOException e) {
            // Malformed URLs and read errors both end here as "No URL".
            return "No URL";
        }
    }

    public final String findVideoUrl(String line, BufferedReader r) throws IOException {
        do {
            if (line != null && line.contains("og:video:url")) {
                line = line.substring(line.indexOf("og:video:url"));
                if (indexOfNth(line, "\"", 2) == -1)
                    return "No URL";
                String url = line.substring(indexOfNth(line, "\"", 1) + 1, indexOfNth(line, "\"", 2));
                // Dropping "amp;" turns HTML-escaped "&amp;" separators back into "&".
                if (url.contains("amp;"))
                    url = url.replace("amp;", "");
                // Since the URL contains no "https", every "http" in it becomes "https".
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
        Log.d("## Result : ", result);
        if (!result.contains("No URL")) {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            Log.d("## path : ", path);

            // After fetchVideoUrl the name is empty, giving "Facebook " plus Date.toString() plus
            // ".mp4"; a non-empty name only gets ".mp4" appended.
            if (fileName == null || fileName.equals("")) {
                fileName = "Facebook " + new Date().toString() + ".mp4";
            } else {
                fileName += ".mp4";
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


                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadId = downloadManager.enqueue(request);

                Log.d("## DownloadID ", "" + downloadId);

                callback.onResult(true, context.getResources().getString(R.string.your_download_started));
            } catch (Exception e) {
                callback.onResult(false, context.getResources().getString(R.string.video_cant_downloaded));
            }


        } else {
            callback.onResult(false, context.getResources().getString(R.string.wrong_video_or_check));
        }
    }

    public final String parseVideoUrl(final String source) {
        try {
            if (source == null || source.isEmpty())
                return "No URL";

            final int startPos = source.indexOf("https://video.flc");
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
