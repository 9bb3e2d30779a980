/*
 * Creates the main screen's interstitial with the resource unit id, requests the first ad at once
 * and a fresh one from onAdClosed, so after each showing another is loading for the next
 * isLoaded() check.
 */
package app.gujarati.video.status.core.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.i.love.india.gujarativideostatus.R;
import com.i.love.india.gujarativideostatus.activity.MainActivity;

/**
 * The main screen's interstitial, requested again each time it closes.
 */
public class AdHelper {
    public final InterstitialAd interstitialAd;

    public AdHelper(MainActivity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.Google_Interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A loaded interstitial can be shown only once, hence the new request.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
