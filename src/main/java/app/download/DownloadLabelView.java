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
 * Pairs the view built from context with its owning DownloadTask and a label.
 */
public class DownloadLabelView extends e_2 {
    public final DownloadTask owner;
    public final String label;

    public DownloadLabelView(DownloadTask owner, Context context, String label) {
        super(context);
        this.owner = owner;
        this.label = label;
    }

    /**
     * Enqueues the stream whose height is the task's resolution into the label folder.
     */
    @Override
    public void onStreamsFound(Map<String, String> urlsByHeight) {
        String streamUrl = urlsByHeight.get(owner.extraInfo);
        if (streamUrl == null) {
            owner.callback.onResult(false, owner.context.getResources().getString(R.string.wrong_video_or_check));
            return;
        }
        String fileName = DownloadTask.setFileName(owner, "YouTube " + new Date().toString() + " " + owner.extraInfo + "p.mp4");
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(streamUrl));
            request.allowScanningByMediaScanner();
            request.setDescription(fileName)
                    .setDestinationUri(Uri.fromFile(new File(label, fileName)))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setTitle(fileName);
            owner.enqueuedId = ((DownloadManager) owner.context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            owner.callback.onResult(true, owner.context.getResources().getString(R.string.your_download_started));
        } catch (Exception e) {
            owner.callback.onResult(false, owner.context.getResources().getString(R.string.video_cant_downloaded));
        }
    }
}
