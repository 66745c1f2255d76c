/*
 * Robolectric tests that repeat each shared check on GeneralActivity and YoutubeActivity by
 * looping over SCREENS, since both layouts use the same ids for the URL field, warning text and
 * buttons. open runs a screen through setup so it is resumed. press clicks a button, then drains
 * the main looper so posted work finishes before the asserts. The popup and keyboard cases each
 * use one screen.
 */
package com.galsaro.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.galsaro.videodownloader.activities.GeneralActivity;
import com.galsaro.videodownloader.activities.PopupActivity;
import com.galsaro.videodownloader.activities.YoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What both download screens share: paste, the URL check, ads; the popup; and the keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadScreenTest {
    private static final Class<?>[] SCREENS = {GeneralActivity.class, YoutubeActivity.class};

    private static Activity open(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    private static void press(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Without idling, work the click posts to the main thread would not yet have run when the
        // assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    @Test
    public void pasteTakesPlainTextOnly() {
        for (Class<?> type : SCREENS) {
            Activity screen = open(type);
            ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);

            // Three clips in turn: plain text is pasted verbatim, and a raw URI only raises the
            // copy_link warning. With the clipboard cleared the field must read empty, so the
            // earlier link does not survive.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/video"));
            press(screen, R.id.paste_button);
            assertEquals("https://example.com/video", text(screen, R.id.url_edit_text));

            clipboard.setPrimaryClip(ClipData.newRawUri("image", Uri.parse("content://images/1")));
            press(screen, R.id.paste_button);
            assertEquals(screen.getString(R.string.copy_link), text(screen, R.id.warning_text_view));

            clipboard.clearPrimaryClip();
            press(screen, R.id.paste_button);
            assertEquals("", text(screen, R.id.url_edit_text));
        }
    }

    @Test
    public void invalidUrlIsRefused() {
        for (Class<?> type : SCREENS) {
            Activity screen = open(type);
            ((EditText) screen.findViewById(R.id.url_edit_text)).setText("not a link");
            press(screen, R.id.download_button);
            assertEquals(screen.getString(R.string.enter_valid_url), text(screen, R.id.warning_text_view));
            // The two screens keep separate progressDialog fields, hence the cast; no dialog
            // showing means the invalid URL never started a download.
            assertFalse(screen instanceof GeneralActivity ? ((GeneralActivity) screen).progressDialog.isShowing()
                    : ((YoutubeActivity) screen).progressDialog.isShowing());
        }
    }

    @Test
    public void pressesShowInterstitialsAndScreensHoldBanners() {
        for (Class<?> type : SCREENS) {
            Activity screen = open(type);
            // Counts are compared to the value read at the start, so earlier presses in the same
            // run do not matter; each paste press must add exactly one interstitial.
            int shown = TestSupport.interstitialsShown();
            press(screen, R.id.paste_button);
            press(screen, R.id.paste_button);
            assertEquals(shown + 2, TestSupport.interstitialsShown());
            // GeneralActivity's banner sits in fb_ad_view_layout1 and YoutubeActivity's in
            // fb_ad_view_layout. The AdView that loadBannerAd appends must be at index 0, so the
            // layout has to start empty.
            int ads = type == GeneralActivity.class ? R.id.fb_ad_view_layout1 : R.id.fb_ad_view_layout;
            assertTrue(((LinearLayout) screen.findViewById(ads)).getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void popupShowsDownloadScreenshot() {
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class).setup().get();
        // getCreatedFromResId reports which drawable resource the ImageView's drawable was loaded
        // from.
        assertEquals(R.drawable.download_screenshot, shadowOf(popup.mainImageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void touchOutsideTheUrlFieldHidesTheKeyboard() {
        GeneralActivity screen = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        InputMethodManager keyboard = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        screen.urlEditText.requestFocus();
        // Robolectric's activity reports focus only as the test sets it.
        shadowOf(screen).setCurrentFocus(screen.urlEditText);
        // Showing the keyboard first and asserting it is visible proves that the later hide is
        // caused by the touch.
        keyboard.showSoftInput(screen.urlEditText, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        long now = SystemClock.uptimeMillis();
        // x 5 and y 200 pixels below the field's bottom put an ACTION_UP outside the field; the
        // screen must then drop the field's focus and hide the keyboard.
        int below = screen.urlEditText.getBottom() + 200;
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, below, 0));
        assertFalse(screen.urlEditText.hasFocus());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
