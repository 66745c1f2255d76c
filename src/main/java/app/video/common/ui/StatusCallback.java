/*
 * Turns the Config sheet's reply into stored settings. Only status 0 is parsed, two known row
 * names update SettingsStore.instance, and MainActivity.refreshYoutubeVisibility then applies the
 * result to the held activity.
 */
package app.video.common.ui;

import com.galsaro.videodownloader.activities.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.SettingsStore;
import app.network.ResultReceiver;

/**
 * Receives the Config sheet. Status 0 carries the sheet's values JSON, whose rows are
 * [name, value]; 1 (HTTP 400), 2 (failure) and 3 (empty body) change nothing.
 */
public class StatusCallback implements ResultReceiver {
    public final MainActivity activity;

    public StatusCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onStatus(int status, String body) {
        // Returning here also skips the visibility refresh, so every non-zero status keeps what
        // was stored.
        if (status != 0) {
            return;
        }
        try {
            JSONArray rows = new JSONObject(body).optJSONArray("values");
            // A reply without a values array writes nothing but still refreshes.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONArray row = rows.getJSONArray(i);
                if (row.getString(0).equals("youtube")) {
                    SettingsStore.instance.setYoutubeEnabled(Boolean.parseBoolean(row.getString(1)));
                } else if (row.getString(0).equals("interstitial_ad_count")) {
                    SettingsStore.instance.setInterstitialAdCount(Integer.parseInt(row.getString(1)));
                }
            }
        } catch (JSONException | NumberFormatException e) {
            // A bad row, such as a count of "abc", stops the loop; rows before it stay applied and
            // the refresh below still runs.
            e.printStackTrace();
        }
        MainActivity.refreshYoutubeVisibility(activity);
    }
}
