package app.callback;

/**
 * Marks the classes that fetch a video and hand it to DownloadManager.
 */
public interface Downloader {
}
