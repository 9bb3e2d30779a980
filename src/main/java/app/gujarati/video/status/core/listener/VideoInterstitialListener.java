/*
 * Requests a new ad on the video screen's interstitial once the shown one closes, so a later
 * isLoaded() check in the delayed steps can pass again.
 */
package app.gujarati.video.status.core.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

/**
 * Requests the video screen's interstitial again after it closes.
 */
public class VideoInterstitialListener extends AdListener {
    public final VideoViewActivity activity;

    public VideoInterstitialListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
