/*
 * When ButterKnife.bind runs, looks up main_image_view in the inflated layout and stores it in
 * PopupActivity.mainImageView.
 */
package com.galsaro.videodownloader.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.galsaro.videodownloader.R;

import d.a.c_2;

public class PopupActivity_ViewBinding implements Unbinder {
  public PopupActivity_ViewBinding(PopupActivity target, View source) {
    target.mainImageView = c_2.b(source, R.id.main_image_view, "field 'mainImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
