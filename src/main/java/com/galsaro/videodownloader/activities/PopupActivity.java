/*
 * Title-less popup that GeneralActivity and YoutubeActivity open after a successful download. It
 * loads the download_screenshot drawable into mainImageView through a request built from e.c.a
 * classes.
 */
package com.galsaro.videodownloader.activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galsaro.videodownloader.R;

import e.c.a.b_2;
import e.c.a.c.b.r;
import e.c.a.g.f_2;
import e.c.a.l_2;
import e.c.a.n;

public class PopupActivity extends Activity {

    public ImageView mainImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_popup);
        ButterKnife.bind(this);

        n requestManager = b_2.b(this).b(this);
        Drawable drawable = getDrawable(R.drawable.download_screenshot);
        l_2 request = requestManager.c();
        request.F = drawable;
        request.L = true;
        request.a(f_2.b(r.a)).a(mainImageView);
    }
}
