/*
 * Binds MainActivity's banner container, YouTube card and version label to its fields. It also
 * gives each of the five platform cards a listener built from this binding and the target, named
 * after the handler in its label. It runs from ButterKnife.bind after setContentView.
 */
package com.galsaro.videodownloader.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.galsaro.videodownloader.R;

import d.a.c_2;

import app.video.common.ui.YoutubeLayoutClickListener;
import app.video.common.ui.FacebookLayoutClickListener;
import app.video.common.ui.InstagramLayoutClickListener;
import app.video.common.ui.TiktokLayoutClickListener;
import app.video.common.ui.TwitterLayoutClickListener;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.fbAdViewLayout = c_2.b(source, R.id.fb_ad_view_layout, "field 'fbAdViewLayout'", LinearLayout.class);

    // youtube_layout serves both as the youtubeLayout field and as the click target for
    // youtubeButtonClicked.
    View youtubeView = c_2.a(source, R.id.youtube_layout, "field 'youtubeLayout' and method 'youtubeButtonClicked'");
    // The same view is cast to CardView for the field, while the click listener is set on the
    // plain View reference.
    target.youtubeLayout = c_2.a(youtubeView, R.id.youtube_layout, "field 'youtubeLayout'", CardView.class);
    youtubeView.setOnClickListener(new YoutubeLayoutClickListener(this, target));

    target.versionTextView = c_2.b(source, R.id.version_text_view, "field 'versionTextView'", TextView.class);

    // The Facebook, Instagram, TikTok and Twitter cards are bound only as click targets and have
    // no field.
    c_2.a(source, R.id.facebook_layout, "method 'facebookButtonClicked'").setOnClickListener(new FacebookLayoutClickListener(this, target));

    c_2.a(source, R.id.instagram_layout, "method 'instagramButtonClicked'").setOnClickListener(new InstagramLayoutClickListener(this, target));

    c_2.a(source, R.id.tiktok_layout, "method 'tiktokButtonClicked'").setOnClickListener(new TiktokLayoutClickListener(this, target));

    c_2.a(source, R.id.twitter_layout, "method 'twitterButtonClicked'").setOnClickListener(new TwitterLayoutClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
