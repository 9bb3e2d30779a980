/*
 * Ad callbacks for the download screen's interstitial: the loaded and opened events do nothing,
 * and closing an ad queues a fresh load on the fragment's interstitialAd.
 */
package app.download.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class DownloadAdListener extends AdListener {
    public final DownloadFragment fragment;

    public DownloadAdListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    /**
     * An interstitial is shown once per load, so without this reload the screen would have no ad
     * ready for its next ad-path tap.
     */
    @Override
    public void onAdClosed() {
        // Requests the next interstitial
        fragment.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
