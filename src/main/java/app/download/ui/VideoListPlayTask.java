/*
 * Runs after the one-second delay scheduled by VideoListTapListener: opens the video intent from
 * LikedFragment, shows its interstitial only if it exists and has loaded, then dismisses the
 * progress dialog.
 */
package app.download.ui;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

public final class VideoListPlayTask implements Runnable {
    public final LikedFragment owner;
    public final Intent intent;

    public VideoListPlayTask(LikedFragment owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void run() {
        owner.startActivity(intent);
        InterstitialAd ad = owner.interstitialAd;
        if (ad != null && ad.isLoaded()) {
            owner.interstitialAd.show();
        }
        owner.progressDialog.dismiss();
    }
}
