/*
 * Shared state for one Twitter download: source URL, context, file name, and the context cast to
 * DownloadCallback at construction. TwitterDownloader reads and writes it through the static
 * accessors and uses indexOfNth to cut a quoted value out of JSON text.
 */
package app.download;

import android.content.Context;

import app.callback.DownloadCallback;
import app.callback.Downloader;

public class TwitterDownloadState implements Downloader {

    public String url;
    public String fileName;
    public Context context;
    public DownloadCallback callback;

    /**
     * nth counts from zero. Example: in url":"v" with a quote as target, nth 0 gives 3, nth 1
     * gives 5 and nth 2 gives 7.
     */
    public static int indexOfNth(String text, String target, int nth) {
        int remaining = nth;
        int index = text.indexOf(target);
        while (remaining > 0) {
            if (index == -1) {
                return -1;
            }
            index = text.indexOf(target, index + 1);
            remaining--;
        }
        return index;
    }

    public TwitterDownloadState(Context context, String url) {
        this.context = context;
        this.url = url;
        callback = (DownloadCallback) context;
    }

    public static String getFileName(TwitterDownloadState state) {
        return state.fileName;
    }

    public static String setFileName(TwitterDownloadState state, String fileName) {
        state.fileName = fileName;
        return fileName;
    }

    public static Context getContext(TwitterDownloadState state) {
        return state.context;
    }

    public static DownloadCallback getCallback(TwitterDownloadState state) {
        return state.callback;
    }
}
