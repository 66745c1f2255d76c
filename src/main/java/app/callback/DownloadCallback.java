package app.callback;

public interface DownloadCallback {
    /**
     * isSuccess is true only once a download has been enqueued. message is text meant for display.
     */
    void onResult(boolean isSuccess, String message);
}
