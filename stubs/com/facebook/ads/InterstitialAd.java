package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad network SDK, which is not rebuilt: a load reports "loaded" to the listener
 * at once, and show displays nothing but logs "shown" under the tag InterstitialAd.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The callback runs inside loadAd on the caller's thread, whereas the SDK reports only
        // after a network load.
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void show() {
        Log.i("InterstitialAd", "shown " + placementId);
    }
}
