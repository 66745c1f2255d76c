/*
 * Robolectric tests of MainActivity. A TemporaryFolder holds the sheet files, and
 * TestSupport.standIn is given that folder. Config.csv in it holds name,value rows with the same
 * names StatusCallback looks for. start builds the activity and waits on TestSupport.awaitSheet,
 * so the checks see the result of the Config request. Some tests also write SettingsStore.instance
 * directly to set up stored values.
 */
package com.galsaro.videodownloader;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsaro.videodownloader.activities.GeneralActivity;
import com.galsaro.videodownloader.activities.MainActivity;
import com.galsaro.videodownloader.activities.YoutubeActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public TemporaryFolder sheets = new TemporaryFolder();

    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitSheet();
        return activity;
    }

    @Test
    public void startShowsVersionAndCardsAndAsksForStorage() throws Exception {
        TestSupport.standIn(sheets.getRoot());
        MainActivity activity = start();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("v 1.0", activity.versionTextView.getText().toString());
        // Without a Config.csv the four other cards show and the YouTube card stays gone; start
        // also asks for WRITE_EXTERNAL_STORAGE.
        for (int card : new int[]{R.id.facebook_layout, R.id.instagram_layout, R.id.tiktok_layout, R.id.twitter_layout}) {
            assertEquals(View.VISIBLE, activity.findViewById(card).getVisibility());
        }
        assertEquals(View.GONE, activity.youtubeLayout.getVisibility());
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void configSheetTurnsOnYoutubeAndSetsAdFrequency() throws Exception {
        // youtube,true shows the card; interstitial_ad_count,3 makes every third press load an
        // interstitial.
        Files.writeString(new File(sheets.getRoot(), "Config.csv").toPath(), "youtube,true\ninterstitial_ad_count,3\n");
        TestSupport.standIn(sheets.getRoot());
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.youtubeLayout.getVisibility());

        GeneralActivity screen = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        int shown = TestSupport.interstitialsShown();
        // interstitialRequests is static and may start at any count, but exactly one of any three
        // consecutive counts is a multiple of 3, so shown rises by exactly 1.
        for (int press = 0; press < 3; press++) {
            screen.findViewById(R.id.paste_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(shown + 1, TestSupport.interstitialsShown());
    }

    @Test
    public void unansweredSheetLeavesStoredValues() throws Exception {
        // The stored true and 5 must survive each failed answer. The three answers give status 1,
        // 3 and 2 in turn, and StatusCallback ignores every status other than 0.
        HttpServer server = TestSupport.standIn(sheets.getRoot());
        SettingsStore.instance.setYoutubeEnabled(true);
        SettingsStore.instance.setInterstitialAdCount(5);
        // First no Config sheet (HTTP 400), then an empty one (no body), then no server at all.
        for (int answer = 0; answer < 3; answer++) {
            if (answer == 1) {
                // createNewFile returns true only if the file did not exist, confirming the empty
                // Config.csv is new.
                assertTrue(new File(sheets.getRoot(), "Config.csv").createNewFile());
            } else if (answer == 2) {
                // stop(0) shuts the server down at once, so the last start gets no answer.
                server.stop(0);
            }
            MainActivity activity = start();
            assertEquals(View.VISIBLE, activity.youtubeLayout.getVisibility());
            assertEquals(5, SettingsStore.instance.getInterstitialAdCount());
        }
    }

    @Test
    public void deniedStorageOpensDialogThatAsksAgainOrCloses() throws Exception {
        TestSupport.standIn(sheets.getRoot());
        MainActivity activity = start();
        String[] storage = {WRITE_EXTERNAL_STORAGE};

        // Request code 2 with a denial must open the dialog titled Storage Permission Needed.
        activity.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage Permission Needed", shadowOf(dialog).getTitle().toString());
        Object firstRequest = shadowOf(activity).getLastRequestedPermission();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotSame shows the positive button recorded a new permission request, as
        // PermissionRetryListener does.
        assertNotSame(firstRequest, shadowOf(activity).getLastRequestedPermission());

        activity.onRequestPermissionsResult(2, storage, new int[]{PackageManager.PERMISSION_DENIED});
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button, as in PermissionCancelListener, only has to close the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cardsOpenTheirScreensAndIgnoreQuickTaps() throws Exception {
        TestSupport.standIn(sheets.getRoot());
        SettingsStore.instance.setYoutubeEnabled(true);
        // YouTube is enabled so its card can be tapped, and storage is granted before start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start();
        int[] cards = {R.id.facebook_layout, R.id.instagram_layout, R.id.tiktok_layout, R.id.twitter_layout};
        // Per card: background, icon and the two screenshots the opened screen must show; Twitter
        // reuses the light Facebook background.
        int[][] art = {
                {R.drawable.light_facebook_background, R.drawable.ic_facebook, R.drawable.fb_screenshot_1, R.drawable.fb_screenshot_2},
                {R.drawable.light_instagram_background, R.drawable.ic_instagram, R.drawable.inst_screenshot_1, R.drawable.inst_screenshot_2},
                {R.drawable.tiktok_background, R.drawable.ic_tiktok, R.drawable.tiktok_screenshot_1, R.drawable.tiktok_screenshot_2},
                {R.drawable.light_facebook_background, R.drawable.ic_twitter, R.drawable.twitter_screenshot_1, R.drawable.twitter_screenshot_2}};
        for (int type = 0; type < cards.length; type++) {
            // Two seconds between cards keeps each first tap clear of the one-second guard left by
            // the previous card.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            activity.findViewById(cards[type]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A second tap within a second of the first is ignored.
            activity.findViewById(R.id.youtube_layout).performClick();
            // Only the first tap's intent was recorded, and the assertNull proves the quick
            // YouTube tap opened nothing.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertNull(shadowOf(activity).getNextStartedActivity());

            // Building GeneralActivity from the captured intent carries whatever extra the card
            // set, which selects the art checked below.
            GeneralActivity screen = Robolectric.buildActivity(GeneralActivity.class, intent).setup().get();
            assertEquals(art[type][0], shadowOf(screen.mainLayout.getBackground()).getCreatedFromResId());
            assertEquals(art[type][1], shadowOf(screen.mainImageView.getDrawable()).getCreatedFromResId());
            assertShows(screen.imagesList, art[type][2], art[type][3]);
        }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.youtubeLayout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        YoutubeActivity screen = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        assertShows(screen.imagesList, R.drawable.youtube_screenshot_1, R.drawable.youtube_screenshot_2);
    }

    /**
     * Idles first so the RecyclerView has laid out its children, then expects exactly as many
     * children as drawables, matched in order.
     */
    private static void assertShows(RecyclerView list, int... drawables) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(drawables.length, list.getChildCount());
        for (int i = 0; i < drawables.length; i++) {
            assertEquals(drawables[i], shadowOf(((ImageView) list.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
    }
}
