/*
 * Runs after the one-second delay scheduled by FavoriteAdClickListener: opens the video intent
 * from TrendingFragment, shows its interstitial only when one exists and has finished loading,
 * then dismisses the fragment's progress dialog.
 */
package app.download.ui;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

public final class FavoriteAdPlayTask implements Runnable {
    public final TrendingFragment.FavoriteAdReadyHost owner;
    public final Intent intent;

    public FavoriteAdPlayTask(TrendingFragment.FavoriteAdReadyHost owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void run() {
        owner.fragment.startActivity(intent);
        TrendingFragment fragment = owner.fragment;
        InterstitialAd ad = fragment.interstitialAd;
        if (ad != null && ad.isLoaded()) {
            fragment.interstitialAd.show();
        }
        owner.fragment.progressDialog.dismiss();
    }
}
