package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network SDK, which is not rebuilt: initializing does nothing.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
