/*
 * Downloads media from one of four platforms, chosen by the platformType extra that MainActivity
 * sets (0 Facebook, 1 Instagram, 2 TikTok, 3 Twitter). onCreate themes the screen and fills a
 * horizontal list with that platform's two screenshots. The bound buttons call pasteButtonClicked,
 * which copies clipboard text into the URL field, and downloadButtonClicked, which validates the
 * URL and starts that platform's downloader. A progress dialog the user cannot dismiss stays up
 * until onResult, the DownloadCallback, takes it down and either shows the failure message or
 * clears the field and opens PopupActivity.
 */
package com.galsaro.videodownloader.activities;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galsaro.videodownloader.R;

import e.b.a.g_2;
import e.b.a.k_2;
import e.b.a.m_2;
import e.f.jb;
import app.video.common.ui.BaseActivity;
import app.callback.DownloadCallback;
import app.download.FacebookDownloader;
import app.download.InstagramDownloader;
import app.video.common.download.TiktokDownloader;
import app.download.TwitterDownloader;
import app.download.TwitterDownloadState;
import app.gallery.ImageAdapter;

import java.util.ArrayList;

public class GeneralActivity extends BaseActivity implements DownloadCallback {

    public LinearLayout mainLayout;

    public EditText urlEditText;

    public ImageView mainImageView;

    public TextView warningTextView;

    public RecyclerView imagesList;

    public LinearLayout fbAdViewLayout;

    /**
     * Set once in onCreate from the "platformType" extra, 0 when the extra is absent. It picks the
     * branch in both onCreate switches and in downloadButtonClicked.
     */
    public int platformType;
    public ImageAdapter imagesAdapter;
    /**
     * onCreate first sets this to an unshown dialog so isShowing can be called before any
     * download; showProgressDialog later swaps in the visible one.
     */
    public ProgressDialog progressDialog;

    // Hides the keyboard when the user touches outside the focused text field.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View v = getCurrentFocus();

        if (v != null) {
            int action = ev.getAction();
            if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_MOVE)) {
                if (v instanceof EditText) {
                    // EditText subclasses from the android.webkit package are left alone, so their
                    // keyboard is not hidden here.
                    if (!v.getClass().getName().startsWith("android.webkit.")) {
                        int[] location = new int[2];

                        v.getLocationOnScreen(location);

                        // Converts the raw screen point into the parent's coordinate space, the
                        // same space as getLeft and getTop. With v at screen x 300 and left 20, a
                        // raw x of 310 gives 310 + 20 - 300 = 30, which lies inside [20, right].
                        float x = ev.getRawX() + v.getLeft() - location[0];
                        float y = ev.getRawY() + v.getTop() - location[1];

                        if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {

                            if (getWindow() != null) {
                                getWindow().getDecorView();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                    // ViewGroup.clearFocus passes down to the focused descendant,
                                    // so the text field loses focus; onCreate makes this root
                                    // focusable in touch mode.
                                    findViewById(android.R.id.content).clearFocus();
                                }
                            }

                        }
                    }
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The dialog goes up before the URL is checked. The invalid-URL branch takes it down here; the
     * other paths rely on onResult to do so.
     */
    public void downloadButtonClicked() {
        showInterstitialAd();

        warningTextView.setText("");

        String url = urlEditText.getText().toString();
        showProgressDialog();

        if (URLUtil.isValidUrl(url)) {
            switch (platformType) {
                case 0://Facebook

                    FacebookDownloader fbDownloader = new FacebookDownloader(GeneralActivity.this, url);
                    // Chains fetchVideoUrl through b(...) and a(...) into startDownload. The
                    // Instagram and TikTok cases build the same chain around their own
                    // downloaders.
                    h.a.b_2.a(fbDownloader::fetchVideoUrl)
                            .b(h.a.g.a_2.a())
                            .a(h.a.a.a.b_2.a())
                            .a(fbDownloader::startDownload);
                    break;

                case 1://Instagram

                    InstagramDownloader instaDownloader = new InstagramDownloader(GeneralActivity.this, url);
                    h.a.b_2.a(instaDownloader::fetchVideoUrl)
                            .b(h.a.g.a_2.a())
                            .a(h.a.a.a.b_2.a())
                            .a(instaDownloader::startDownload);
                    // Only the Instagram case also keeps startDownload in the static field jb.d.
                    jb.d = instaDownloader::startDownload;
                    break;

                case 2://TikTok

                    TiktokDownloader tiktokDownloader = new TiktokDownloader(GeneralActivity.this, url);
                    h.a.b_2.a(tiktokDownloader::fetchVideoUrl)
                            .b(h.a.g.a_2.a())
                            .a(h.a.a.a.b_2.a())
                            .a(tiktokDownloader::startDownload);

                    break;

                case 3://twitter

                    // Twitter uses no chain. It builds a request carrying the tweet id, marks it
                    // HIGH and JSON_OBJECT, attaches a TwitterDownloader made from this state, and
                    // submits it through e.b.f.a_2.
                    TwitterDownloadState state = new TwitterDownloadState(GeneralActivity.this, url);
                    g_2.a_2 request = new g_2.a_2<>("https://backend.example/twittervideodownloadv2/index.php");
                    String stateUrl = state.url;
                    // The tweet id is the path segment following "status", without any query string
                    String id;
                    // A URL without "status" names no tweet and is refused. For example,
                    // ".../user/status/12345?s=20" gives "12345", and ".../user/status/12345"
                    // gives "12345" as well.
                    if (!stateUrl.contains("status")) {
                        // onResult hides the dialog and shows the message; the break then leaves
                        // the switch before any request is built.
                        onResult(false, getResources().getString(R.string.wrong_video_or_check));
                        break;
                    }
                    if (stateUrl.contains("?")) {
                        String statusPart = stateUrl.substring(stateUrl.indexOf("status"));
                        // The id runs from just past the first slash after "status" up to the
                        // first "?" in that tail.
                        id = statusPart.substring(statusPart.indexOf("/") + 1, statusPart.indexOf("?"));
                    } else {
                        String statusPart = stateUrl.substring(stateUrl.indexOf("status"));
                        id = statusPart.substring(statusPart.indexOf("/") + 1);
                    }
                    request.j.put("id", id);
                    request.a = k_2.HIGH;
                    g_2 networkRequest = new g_2<>(request);
                    TwitterDownloader twitterDownloader = new TwitterDownloader(state);
                    networkRequest.i = m_2.JSON_OBJECT;
                    networkRequest.A_2 = twitterDownloader;

                    e.b.f.a_2.a().a(networkRequest);
                    break;
            }
        } else {
            hideProgressDialog();

            warningTextView.setVisibility(View.VISIBLE);
            warningTextView.setText(getResources().getString(R.string.enter_valid_url));
        }
    }

    @Override
    public void onResult(boolean isSuccess, String message) {
        // The Twitter result arrives on the networking queue's worker thread; views change on the
        // UI thread.
        runOnUiThread(() -> {
            hideProgressDialog();

            // On failure the URL stays in the field. On success the field is cleared,
            // PopupActivity opens, and a second interstitial is shown.
            if (!isSuccess) {
                warningTextView.setVisibility(View.VISIBLE);
                warningTextView.setText(message);
            } else {
                urlEditText.setText("");
                startActivity(new Intent(GeneralActivity.this, PopupActivity.class));
                showInterstitialAd();
            }
        });
    }

    /**
     * Only a showing dialog is dismissed, so repeated calls have no further effect.
     */
    public void hideProgressDialog() {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Does nothing while the current dialog is showing, so a second tap during a download adds no
     * second dialog.
     */
    public void showProgressDialog() {
        if (!progressDialog.isShowing()) {
            // A new dialog replaces the current one. Its background is transparent, so only the
            // progress_bar layout is visible. Neither cancel flag is set, so the user cannot
            // dismiss it.
            progressDialog = ProgressDialog.show(GeneralActivity.this, null, null, false, false);
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // The window is restyled after show, so the change applies to the dialog actually on
            // screen.
            progressDialog.getWindow().setBackgroundDrawable(colorDrawable);
            progressDialog.setContentView(R.layout.progress_bar);
        }
    }

    /**
     * The field is cleared first. With nothing on the clipboard, the field stays blank and no
     * warning appears; a plain-text clip fills the field with the first item's text; any other
     * type shows the copy_link hint.
     */
    public void pasteButtonClicked() {
        showInterstitialAd();

        warningTextView.setVisibility(View.GONE);

        urlEditText.setText("");

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard.hasPrimaryClip()) {
            if ((clipboard.getPrimaryClipDescription()).hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                urlEditText.setText(item.getText().toString());

            } else {
                warningTextView.setVisibility(View.VISIBLE);
                warningTextView.setText(getResources().getString(R.string.copy_link));
            }
        }
    }

    /**
     * ButterKnife.bind must follow setContentView, because it looks views up in that layout. It
     * must also come before any bound field, such as fbAdViewLayout, is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout_v2);
        ButterKnife.bind(this);
        loadBannerAd(this.fbAdViewLayout);

        progressDialog = new ProgressDialog(GeneralActivity.this);

        // Without the extra this defaults to 0, which gives the Facebook theme and screenshots.
        platformType = getIntent().getIntExtra("platformType", 0);
        switch (platformType) {
            case 0://Facebook

                mainLayout.setBackground(getResources().getDrawable(R.drawable.light_facebook_background));
                mainImageView.setImageResource(R.drawable.ic_facebook);

                break;

            case 1://Instagram

                mainLayout.setBackground(getResources().getDrawable(R.drawable.light_instagram_background));
                mainImageView.setImageResource(R.drawable.ic_instagram);

                break;

            case 2://Tik Tok

                mainLayout.setBackground(getResources().getDrawable(R.drawable.tiktok_background));
                mainImageView.setImageResource(R.drawable.ic_tiktok);

                break;

            case 3://Twitter

                // Twitter reuses the Facebook background with its own icon.
                mainLayout.setBackground(getResources().getDrawable(R.drawable.light_facebook_background));
                mainImageView.setImageResource(R.drawable.ic_twitter);

                break;
        }

        imagesList.setHasFixedSize(true);
        imagesList.setLayoutManager(new LinearLayoutManager(GeneralActivity.this, LinearLayoutManager.HORIZONTAL, false));
        imagesAdapter = new ImageAdapter();
        imagesList.setAdapter(imagesAdapter);

        // Each platform supplies two screenshot drawables, shown side by side in the horizontal
        // list.
        ArrayList<Integer> ids = new ArrayList<>();

        switch (platformType) {
            case 0://Facebook

                ids.add(R.drawable.fb_screenshot_1);
                ids.add(R.drawable.fb_screenshot_2);

                break;

            case 1://Instagram

                ids.add(R.drawable.inst_screenshot_1);
                ids.add(R.drawable.inst_screenshot_2);

                break;

            case 2://Tik Tok

                ids.add(R.drawable.tiktok_screenshot_1);
                ids.add(R.drawable.tiktok_screenshot_2);

                break;

            case 3://Twitter

                ids.add(R.drawable.twitter_screenshot_1);
                ids.add(R.drawable.twitter_screenshot_2);

                break;
        }

        imagesAdapter.setImageIds(ids);

        // Lets the content root take focus in touch mode, which dispatchTouchEvent relies on when
        // it clears focus from the URL field.
        findViewById(android.R.id.content).setFocusableInTouchMode(true);
    }
}
