/*
 * Ad listener bound to one HomeFragment: after an interstitial is closed it starts the next load
 * on that fragment's ad, so showAdIfLoaded can find a ready one later; load and open events are
 * ignored.
 */
package app.download.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

public class InterstitialListener extends AdListener {
    public final HomeFragment homeFragment;

    @Override
    public void onAdClosed() {
        // Requests the next interstitial ad
        homeFragment.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    public InterstitialListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
