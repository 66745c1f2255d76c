package app.callback;

public interface DownloadCallback {
    /**
     * status is true only once a download has been enqueued. msg is text meant for display.
     */
    void onResult(boolean status, String msg);
}
