package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ad network SDK, which is not rebuilt: a banner that shows the word "Ad" on
 * grey, and loads nothing.
 */
public class AdView extends TextView {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setText("Ad");
        setBackgroundColor(0xFFE0E0E0);
    }

    /**
     * Empty here, whereas the SDK's loadAd requests a banner over the network.
     */
    public void loadAd() {
    }
}
