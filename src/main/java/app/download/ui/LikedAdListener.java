/*
 * Listens to LikedFragment's interstitial ad and requests a fresh one each time the shown ad is
 * closed; load and open events are ignored.
 */
package app.download.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

public class LikedAdListener extends AdListener {

    public final LikedFragment fragment;

    public LikedAdListener(LikedFragment fragment) {
        this.fragment = fragment;
    }

    // Requests a new interstitial ad
    @Override
    public void onAdClosed() {
        // Relies on fragment.interstitialAd having been created in onCreateView before any ad
        // could be shown and closed.
        fragment.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }
}
