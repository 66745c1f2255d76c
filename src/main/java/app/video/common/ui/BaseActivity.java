/*
 * Screens extend this, call showInterstitialAd on button presses and call loadBannerAd with their
 * ad layout.
 */
package app.video.common.ui;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ads.InterstitialAdManager;
import app.ads.SettingsStore;

/**
 * Ads shared by the screens: a banner in each screen's ad layout, and an interstitial every Nth
 * button press, N being the stored interstitial count.
 */
public class BaseActivity extends Activity {
    /**
     * Static, so presses on every screen share one count for the life of the process.
     */
    public static int interstitialRequests;

    public void showInterstitialAd() {
        int every = SettingsStore.instance.getInterstitialAdCount();
        interstitialRequests++;
        // An every of 0 or less turns interstitials off and avoids dividing by zero; with 3,
        // presses 3, 6 and 9 each load one.
        if (every > 0 && interstitialRequests % every == 0) {
            // The listener that InterstitialAdManager registers shows the ad once it loads.
            InterstitialAdManager.getInstance().loadAd(this);
        }
    }

    public void loadBannerAd(LinearLayout layout) {
        AdView adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);
        adView.loadAd();
    }
}
