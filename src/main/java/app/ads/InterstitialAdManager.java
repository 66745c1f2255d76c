/*
 * Keeps one lazily created shared manager that builds an Audience Network interstitial, attaches a
 * listener that shows it once loaded, and starts the load.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public InterstitialAd interstitialAd;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void loadAd(Context context) {
        // Each call replaces any earlier ad object held by the manager.
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd();
    }

    public void showAd() {
        // Does nothing before loadAd has run; exceptions thrown by show are printed and swallowed.
        try {
            if (this.interstitialAd != null) {
                interstitialAd.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
