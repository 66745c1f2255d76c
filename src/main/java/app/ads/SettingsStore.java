/*
 * Persists an interstitial ad count and a youtube enable flag in two private SharedPreferences
 * files, AdsFrequency and youtube. Every method reads the static appContext, so it must be
 * assigned first or the call throws NullPointerException.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    public static SettingsStore instance;
    public static Context appContext;

    public void setInterstitialAdCount(int count) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("AdsFrequency", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("interstitial_ad_count", count);
        // commit writes synchronously, blocking the calling thread until the value is stored.
        editor.commit();
    }

    public int getInterstitialAdCount() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("AdsFrequency", Context.MODE_PRIVATE);
        // A missing key and the getInt default both give 1.
        if (sharedPreferences.contains("interstitial_ad_count"))
            return sharedPreferences.getInt("interstitial_ad_count", 1);
        return 1;
    }

    public void setYoutubeEnabled(boolean enabled) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("youtube", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("enable", enabled);
        editor.commit();
    }

    public Boolean getYoutubeEnabled() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("youtube", Context.MODE_PRIVATE);
        // A flag that was never written reads as false.
        Boolean value = false;
        if (sharedPreferences.contains("enable"))
            value = sharedPreferences.getBoolean("enable", false);
        return value;
    }
}
