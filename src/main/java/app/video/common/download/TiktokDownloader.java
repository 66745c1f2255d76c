/*
 * Keeps InstagramDownloader's URL search unchanged and differs only in the file name it leaves
 * behind.
 */
package app.video.common.download;

import android.content.Context;

import app.download.InstagramDownloader;

import java.util.Date;

/**
 * Finds the video through the page's og:video tag, as InstagramDownloader does, and names the
 * file "TikTok <date>.mp4".
 */
public class TiktokDownloader extends InstagramDownloader {

    public TiktokDownloader(Context context, String videoUrl) {
        super(context, videoUrl);
    }

    @Override
    public String fetchVideoUrl() {
        // The parent runs first, so any name it assigned is overwritten, while the returned URL
        // passes through as is.
        String result = super.fetchVideoUrl();
        // startDownload appends ".mp4" to a name that is not empty.
        fileName = "TikTok " + new Date().toString();
        return result;
    }
}
