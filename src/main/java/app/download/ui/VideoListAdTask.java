/*
 * Runs after the one-second delay scheduled by VideoListClickListener: opens the video intent from
 * LikedFragment, shows the fragment's interstitial only when it exists and is loaded, then
 * dismisses the progress dialog.
 */
package app.download.ui;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

public final class VideoListAdTask implements Runnable {
    public final LikedFragment owner;
    public final Intent intent;

    public VideoListAdTask(LikedFragment owner, Intent intent) {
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
