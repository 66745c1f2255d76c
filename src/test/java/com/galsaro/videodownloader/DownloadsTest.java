/*
 * End-to-end download tests on Robolectric. TestSupport.servePages serves fixed page bodies and
 * returns a base URL; a screen is opened, the URL typed and the download button clicked, and the
 * test then polls until ShadowDownloadManager records a request. Success is judged by the queued
 * URL, a destination in the public Downloads folder, the file name prefix, a PopupActivity launch
 * and an emptied URL field. Refusal is judged by the wrong_video_or_check warning.
 */
package com.galsaro.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.RadioButton;

import com.galsaro.videodownloader.activities.GeneralActivity;
import com.galsaro.videodownloader.activities.PopupActivity;
import com.galsaro.videodownloader.activities.YoutubeActivity;

import app.download.TwitterDownloader;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Downloads from pages served on this machine, typed into the URL field as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Rule
    public TemporaryFolder backend = new TemporaryFolder();

    /**
     * Requests accumulate over a test, so assertDownloaded reads the count before waiting and
     * checks only the request at that index.
     */
    private final ShadowDownloadManager downloads = shadowOf((DownloadManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));

    private static GeneralActivity platform(int type) {
        // The platformType extra picks the site; these tests use 0 Facebook, 1 Instagram, 2 TikTok
        // and 3 Twitter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralActivity.class).putExtra("platformType", type);
        return Robolectric.buildActivity(GeneralActivity.class, intent).setup().get();
    }

    private static void download(Activity screen, String url) {
        ((android.widget.EditText) screen.findViewById(R.id.url_edit_text)).setText(url);
        // Nothing is idled after the click; the assert helpers poll for the outcome instead.
        screen.findViewById(R.id.download_button).performClick();
    }

    /** Waits for the download to be queued, then checks its URL, its file and what the screen shows. */
    private void assertDownloaded(Activity screen, String videoUrl, String filePrefix) throws InterruptedException {
        int queued = downloads.getRequestCount();
        // Waiting on both the new request and a started activity lets the later checks read both.
        // With one earlier download, queued is 1, so the wait needs two requests and index 1 is
        // checked.
        TestSupport.awaitUntil(() -> downloads.getRequestCount() > queued
                && shadowOf(screen).peekNextStartedActivity() != null);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(queued));
        assertEquals(videoUrl, request.getUri().toString());
        File file = new File(request.getDestination().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
        assertTrue(file.getName(), file.getName().startsWith(filePrefix) && file.getName().endsWith(".mp4"));
        // getNextStartedActivity consumes the intent, so the peek in the next call's wait needs a
        // fresh popup launch.
        assertEquals(PopupActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ((android.widget.TextView) screen.findViewById(R.id.url_edit_text)).getText().toString());
    }

    private static void assertRefused(Activity screen) throws InterruptedException {
        android.widget.TextView warning = screen.findViewById(R.id.warning_text_view);
        String expected = screen.getString(R.string.wrong_video_or_check);
        TestSupport.awaitUntil(() -> expected.equals(warning.getText().toString()));
    }

    @Test
    public void facebookInstagramAndTiktokFindTheVideoInThePage() throws Exception {
        // /fb expects &amp; decoded to &. /fb-fallback has no meta tag and expects the quoted
        // video URL in its script to be used instead.
        String pages = TestSupport.servePages(
                "/fb", "<html><head>\n<meta property=\"og:video:url\" content=\"http://cdn.example/fb.mp4?a=1&amp;b=2\" />",
                "/fb-fallback", "<script>var v = \"https://video.flc.example/fb2.mp4\" />",
                "/ig", "<head>\n<meta property=\"og:video\" content=\"https://cdn.example/ig.mp4\" />",
                "/tt", "<head>\n<meta property=\"og:video\" content=\"https://cdn.example/tt.mp4\" />",
                "/none", "<html>\n<p>no video</p>\n</html>");

        GeneralActivity facebook = platform(0);
        download(facebook, pages + "/fb");
        assertDownloaded(facebook, "https://cdn.example/fb.mp4?a=1&b=2", "Facebook ");
        download(facebook, pages + "/fb-fallback");
        assertDownloaded(facebook, "https://video.flc.example/fb2.mp4", "Facebook ");

        GeneralActivity instagram = platform(1);
        download(instagram, pages + "/ig");
        assertDownloaded(instagram, "https://cdn.example/ig.mp4", "Intagram ");

        GeneralActivity tiktok = platform(2);
        download(tiktok, pages + "/tt");
        assertDownloaded(tiktok, "https://cdn.example/tt.mp4", "TikTok ");
    }

    @Test
    public void pageWithoutVideoIsRefused() throws Exception {
        // /cut splits the og:video:url tag across two lines and must still be refused, so the page
        // search expects property and content on one line. /empty has no body at all.
        String pages = TestSupport.servePages("/none", "<html>\n<p>no video</p>\n</html>",
                "/cut", "<meta property=\"og:video:url\"\ncontent=\"https://cdn.example/v.mp4\" />", "/empty", "");
        // Only types 0 to 2 read pages; Twitter has its own test.
        for (int type = 0; type < 3; type++) {
            GeneralActivity screen = platform(type);
            for (String page : new String[]{"/none", "/cut", "/empty"}) {
                download(screen, pages + page);
                assertRefused(screen);
            }
        }
    }

    @Test
    public void twitterDownloadsListedTweetsOnly() throws Exception {
        String video = "https://video.example/tweet/42.mp4";
        // tweets.properties maps tweet 42 to its video, and TestSupport.standIn is pointed at the
        // folder holding it.
        Files.writeString(new File(backend.getRoot(), "tweets.properties").toPath(), "42=" + video + "\n");
        TestSupport.standIn(backend.getRoot());
        GeneralActivity twitter = platform(3);

        // The ?s=20 query and its absence both resolve to tweet 42. Tweet 7 is not listed and a
        // URL without a status has no id, so both are refused.
        download(twitter, "https://twitter.com/someone/status/42?s=20");
        assertDownloaded(twitter, video, "Twitter ");
        download(twitter, "https://twitter.com/someone/status/42");
        assertDownloaded(twitter, video, "Twitter ");

        download(twitter, "https://twitter.com/someone/status/7");
        assertRefused(twitter);
        // The refusal hands the queue's thread back.
        TestSupport.awaitUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().equals(TwitterDownloader.class.getName())));

        download(twitter, "https://twitter.com/someone");
        assertRefused(twitter);
    }

    @Test
    public void youtubeDownloadsTheChosenResolution() throws Exception {
        String pages = TestSupport.servePages(
                "/watch", "360 https://cdn.example/v360.mp4\n720 https://cdn.example/v720.mp4\n",
                "/low", "360 https://cdn.example/low360.mp4\n");
        YoutubeActivity screen = Robolectric.buildActivity(YoutubeActivity.class).setup().get();

        for (int resolution : new int[]{R.id.resolution_360, R.id.resolution_720}) {
            ((RadioButton) screen.findViewById(resolution)).setChecked(true);
            download(screen, pages + "/watch");
            // Each radio button's tag holds its height as text, so choosing 720 expects the v720
            // stream and choosing 360 the v360 one.
            String height = screen.findViewById(resolution).getTag().toString();
            assertDownloaded(screen, "https://cdn.example/v" + height + ".mp4", "YouTube ");
        }

        // 720 stays checked from the loop and /low offers only 360, so the height lookup finds
        // nothing and the screen refuses.
        download(screen, pages + "/low");
        assertRefused(screen);
    }
}
