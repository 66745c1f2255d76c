/*
 * Reacts in onStreamsFound to a map of heights to stream URLs. It turns the entry for the owning
 * task's resolution into one DownloadManager job saved under downloadDirectory. Every path ends in
 * exactly one owner.callback.onResult call: true with a started message, or false with one of two
 * refusals. A successful enqueue also stores the job id in owner.enqueuedId.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.galsaro.videodownloader.R;

import c.a.a.e_2;

import java.io.File;
import java.util.Date;
import java.util.Map;

/**
 * Extracts the streams of its owning DownloadTask's video and downloads the one of the task's
 * resolution into downloadDirectory.
 */
public class YoutubeStreamDownloader extends e_2 {
    public final DownloadTask owner;
    public final String downloadDirectory;

    public YoutubeStreamDownloader(DownloadTask owner, Context context, String downloadDirectory) {
        super(context);
        this.owner = owner;
        this.downloadDirectory = downloadDirectory;
    }

    /**
     * Enqueues the stream whose height is the task's resolution into downloadDirectory.
     */
    @Override
    public void onStreamsFound(Map<String, String> urlsByHeight) {
        // The key must match the map's own height strings; a resolution "720" against a map
        // holding only a "360" key yields null.
        String streamUrl = urlsByHeight.get(owner.resolution);
        if (streamUrl == null) {
            owner.callback.onResult(false, owner.context.getResources().getString(R.string.wrong_video_or_check));
            return;
        }
        String fileName = DownloadTask.setFileName(owner, "YouTube " + new Date().toString() + " " + owner.resolution + "p.mp4");
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(streamUrl));
            request.allowScanningByMediaScanner();
            request.setDescription(fileName)
                    .setDestinationUri(Uri.fromFile(new File(downloadDirectory, fileName)))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setTitle(fileName);
            owner.enqueuedId = ((DownloadManager) owner.context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            owner.callback.onResult(true, owner.context.getResources().getString(R.string.your_download_started));
        } catch (Exception e) {
            // Any failure while building the request or enqueuing it leaves enqueuedId unchanged
            // and reports video_cant_downloaded.
            owner.callback.onResult(false, owner.context.getResources().getString(R.string.video_cant_downloaded));
        }
    }
}
