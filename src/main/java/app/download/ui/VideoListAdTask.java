package app.download.ui;

import android.content.Intent;

import h.c.b.c.a.k_2;

/**
 * Delayed step for VideoListClickListener. If interstitialAd is null, the ad step is skipped and
 * the dialog is still dismissed.
 */
public final class VideoListAdTask implements Runnable {
    public final LikedFragment owner;
    public final Intent intent;

    public VideoListAdTask(LikedFragment owner, Intent intent) {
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
