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

        // The settings singleton is created only if absent, and it gets the application context
        // before anything below reads it.
        if (SettingsStore.instance == null) {
            SettingsStore.instance = new SettingsStore();
        }
        SettingsStore.appContext = this;
        SettingsStore settings = SettingsStore.instance;

        ab.b_2 stb = ab.e(App.this);
        ab.j_2 dn = ab.j_2.Notification;
        stb.i = false;
        stb.j = dn;
        stb.g = true;
        stb.a();

        AudienceNetworkAds.initialize(this);

        InterstitialAdManager.getInstance().loadAd(this);
    }
}
