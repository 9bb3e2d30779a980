/*
 * Runs after the one-second delay scheduled by FavoriteVideoClickListener: opens the video intent
 * from TrendingFragment, shows its interstitial only if it exists and is loaded, then dismisses
 * the progress dialog.
 */
package app.download.ui;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

public final class FavoritePlayTask implements Runnable {
    public final TrendingFragment.FavoriteAdHost owner;
    public final Intent intent;

    public FavoritePlayTask(TrendingFragment.FavoriteAdHost owner, Intent intent) {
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
