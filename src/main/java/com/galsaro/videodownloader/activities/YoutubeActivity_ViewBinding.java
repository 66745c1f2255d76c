/*
 * Constructed with YoutubeActivity and its root view, it fills the activity's view fields and
 * routes both buttons through debounced listeners to the activity's handlers. It keeps no state of
 * its own.
 */
package com.galsaro.videodownloader.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsaro.videodownloader.R;

import d.a.c_2;

import app.video.common.ui.YoutubeDownloadClickListener;
import app.video.common.ui.YoutubePasteClickListener;

/**
 * Fills YoutubeActivity's view fields and attaches the download and paste listeners. unbind does
 * nothing.
 */
public class YoutubeActivity_ViewBinding implements Unbinder {
  public YoutubeActivity_ViewBinding(YoutubeActivity target, View source) {
    // Each field is set from a c_2 call given the root view, a layout id, a description string and
    // the expected class. Renaming an id or changing a view's type therefore means editing the
    // matching line here.
    target.urlEditText = c_2.b(source, R.id.url_edit_text, "field 'urlEditText'", EditText.class);
    target.warningTextView = c_2.b(source, R.id.warning_text_view, "field 'warningTextView'", TextView.class);
    target.imagesList = c_2.b(source, R.id.images_list, "field 'imagesList'", RecyclerView.class);
    target.fbAdViewLayout = c_2.b(source, R.id.fb_ad_view_layout, "field 'fbAdViewLayout'", LinearLayout.class);
    target.resolutionRadioGroup = c_2.b(source, R.id.resolution_radio_group, "field 'resolutionRadioGroup'", RadioGroup.class);

    c_2.a(source, R.id.download_button, "method 'downloadButtonClicked'").setOnClickListener(new YoutubeDownloadClickListener(this, target));

    c_2.a(source, R.id.paste_button, "method 'pasteButtonClicked'").setOnClickListener(new YoutubePasteClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
