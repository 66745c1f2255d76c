/*
 * Holds the inputs of one download: context, source URL, resolution, file name and enqueued id.
 * The context is cast to DownloadCallback on construction, so a context that does not implement it
 * throws ClassCastException.
 */
package app.download;

import android.content.Context;

import app.callback.DownloadCallback;
import app.callback.Downloader;

public class DownloadTask implements Downloader {

    public Context context;
    public String url;
    public String fileName;
    public DownloadCallback callback;
    public long enqueuedId;
    public String resolution;


    public DownloadTask(Context context, String url, String resolution) {
        this.context = context;
        this.url = url;
        this.resolution = resolution;
        callback = (DownloadCallback) context;
    }

    public static String setFileName(DownloadTask task, String fileName) {
        task.fileName = fileName;
        return fileName;
    }
}
