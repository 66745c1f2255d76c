/*
 * YouTube download screen. The URL field, paste button and resolution radio group feed
 * downloadButtonClicked, which validates the URL and runs a YoutubeStreamDownloader. That runner
 * receives a DownloadTask and the public Downloads directory path. A progress dialog the user
 * cannot dismiss stays up until onResult, the DownloadCallback, hides it. onResult then either
 * shows the failure message, or clears the field, opens PopupActivity and shows an interstitial.
 * Unlike GeneralActivity, this screen has no outside-touch keyboard handling and no per-platform
 * theming.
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
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galsaro.videodownloader.R;

import app.video.common.ui.BaseActivity;
import app.callback.DownloadCallback;
import app.download.YoutubeStreamDownloader;
import app.download.DownloadTask;
import app.gallery.ImageAdapter;

import java.util.ArrayList;

public class YoutubeActivity extends BaseActivity implements DownloadCallback {

    public EditText urlEditText;

    public TextView warningTextView;

    public RecyclerView imagesList;

    public LinearLayout fbAdViewLayout;

    public RadioGroup resolutionRadioGroup;

    /**
     * Shows the two fixed YouTube screenshots that onCreate supplies.
     */
    public ImageAdapter imagesAdapter;
    /**
     * onCreate first sets this to an unshown dialog so isShowing can be called before any
     * download.
     */
    public ProgressDialog progressDialog;

    /**
     * The dialog goes up before the URL is checked. The invalid-URL branch takes it down here;
     * otherwise onResult must.
     */
    public void downloadButtonClicked() {
        showInterstitialAd();

        warningTextView.setText("");
        String url = urlEditText.getText().toString();
        showProgressDialog();

        if (URLUtil.isValidUrl(url)) {
            // Needs a checked radio button: that button's tag, as a string, is passed to
            // DownloadTask as its third argument.
            DownloadTask task = new DownloadTask(YoutubeActivity.this, url, (resolutionRadioGroup.getCheckedRadioButtonId() != View.NO_ID ? findViewById(resolutionRadioGroup.getCheckedRadioButtonId()) : null).getTag().toString());
            YoutubeStreamDownloader runner = new YoutubeStreamDownloader(task, task.context, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
            // Cleared before execute, which starts the runner with the task's URL.
            runner.downloadMp3File = false;
            runner.execute(task.url);

        } else {
            hideProgressDialog();

            warningTextView.setVisibility(View.VISIBLE);
            warningTextView.setText(getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * Changes views directly, so callers must call it on the UI thread.
     */
    @Override
    public void onResult(boolean isSuccess, String message) {
        hideProgressDialog();

        // On failure the URL stays in the field. On success the field is cleared, PopupActivity
        // opens, and a second interstitial is shown.
        if (!isSuccess) {
            warningTextView.setVisibility(View.VISIBLE);
            warningTextView.setText(message);
        } else {
            urlEditText.setText("");
            startActivity(new Intent(YoutubeActivity.this, PopupActivity.class));
            showInterstitialAd();
        }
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
     * Does nothing while a dialog is showing. Otherwise it shows a new one with a transparent
     * background and the progress_bar layout, which the user cannot cancel.
     */
    public void showProgressDialog() {
        if (!progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(YoutubeActivity.this, null, null, false, false);
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            progressDialog.getWindow().setBackgroundDrawable(colorDrawable);
            progressDialog.setContentView(R.layout.progress_bar);
        }
    }

    /**
     * The field is cleared first. With nothing on the clipboard, it stays blank with no warning; a
     * plain-text clip fills it with the first item's text; any other type shows the copy_link
     * hint.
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
     * ButterKnife.bind must follow setContentView and come before fbAdViewLayout or any other
     * bound field is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        ButterKnife.bind(this);
        loadBannerAd(fbAdViewLayout);

        progressDialog = new ProgressDialog(YoutubeActivity.this);

        // Lets the content root take focus in touch mode.
        findViewById(android.R.id.content).setFocusableInTouchMode(true);

        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        imagesList.setHasFixedSize(true);
        imagesList.setLayoutManager(new LinearLayoutManager(YoutubeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        imagesAdapter = new ImageAdapter();
        imagesList.setAdapter(imagesAdapter);

        ArrayList<Integer> ids = new ArrayList<>();

        ids.add(R.drawable.youtube_screenshot_1);
        ids.add(R.drawable.youtube_screenshot_2);

        imagesAdapter.setImageIds(ids);
    }
}
