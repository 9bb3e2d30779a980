/*
 * Listens to TrendingFragment's interstitial ad and asks for a new one whenever the shown ad is
 * closed; load and open events do nothing.
 */
package app.download.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

public class TrendingAdListener extends AdListener {

    public final TrendingFragment fragment;

    public TrendingAdListener(TrendingFragment fragment) {
        this.fragment = fragment;
    }

    // Requests a new interstitial ad
    @Override
    public void onAdClosed() {
        // Relies on interstitialAd having been created in onCreateView before an ad could be shown
        // and closed.
        fragment.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }
}
