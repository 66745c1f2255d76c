/*
 * Sets up app-wide state before any activity runs: it creates the shared SettingsStore if absent
 * and gives it the application context, configures and commits a builder from ab, initializes
 * Audience Network, and starts loading an interstitial ad.
 */
package com.galsaro.videodownloader;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

import e.f.ab;
import app.ads.InterstitialAdManager;
import app.ads.SettingsStore;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // MainActivity.updateYoutubeVisibility reads SettingsStore.instance without a null check,
        // so it must exist first.
        if (SettingsStore.instance == null) {
            SettingsStore.instance = new SettingsStore();
        }
        SettingsStore.appContext = this;

        ab.b_2 pushBuilder = ab.e(App.this);
        pushBuilder.i = false;
        pushBuilder.j = ab.j_2.Notification;
        pushBuilder.g = true;
        pushBuilder.a();

        AudienceNetworkAds.initialize(this);

        InterstitialAdManager.getInstance().loadAd(this);
    }
}
