/*
 * Binds GeneralActivity's views by id in the ButterKnife style. Each c_2.b call takes a view id, a
 * field label and a type, and the result is stored in the matching target field. The download and
 * paste buttons get listener objects built from this binding and the target. It runs from
 * ButterKnife.bind, so the fields are filled only after setContentView.
 */
package com.galsaro.videodownloader.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsaro.videodownloader.R;

import d.a.c_2;

import app.video.common.ui.GeneralDownloadClickListener;
import app.video.common.ui.GeneralPasteClickListener;

public class GeneralActivity_ViewBinding implements Unbinder {
  public GeneralActivity_ViewBinding(GeneralActivity target, View source) {
    target.mainLayout = c_2.b(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.urlEditText = c_2.b(source, R.id.url_edit_text, "field 'urlEditText'", EditText.class);
    c_2.b(source, R.id.download_image_view, "field 'downloadImageView'", ImageView.class);
    target.mainImageView = c_2.b(source, R.id.main_image_view, "field 'mainImageView'", ImageView.class);
    target.warningTextView = c_2.b(source, R.id.warning_text_view, "field 'warningTextView'", TextView.class);
    target.imagesList = c_2.b(source, R.id.images_list, "field 'imagesList'", RecyclerView.class);
    target.fbAdViewLayout = c_2.b(source, R.id.fb_ad_view_layout1, "field 'fbAdViewLayout'", LinearLayout.class);

    // Per the c_2.a labels, these listeners lead to downloadButtonClicked and pasteButtonClicked
    // on the target.
    c_2.a(source, R.id.download_button, "method 'downloadButtonClicked'").setOnClickListener(new GeneralDownloadClickListener(this, target));

    c_2.a(source, R.id.paste_button, "method 'pasteButtonClicked'").setOnClickListener(new GeneralPasteClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
