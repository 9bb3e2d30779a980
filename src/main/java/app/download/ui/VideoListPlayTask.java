package app.download.ui;

import android.content.Intent;

import h.c.b.c.a.k_2;

/**
 * Delayed step for VideoListTapListener. A null interstitialAd skips the ad calls, but the dialog
 * is still dismissed.
 */
public final class VideoListPlayTask implements Runnable {
    public final LikedFragment owner;
    public final Intent intent;

    public VideoListPlayTask(LikedFragment owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void run() {
        owner.q0(intent);
        k_2 ad = owner.interstitialAd;
        if (ad != null && ad.a()) {
            owner.interstitialAd.f();
        }
        owner.progressDialog.dismiss();
    }
}
