/*
 * Runs the delayed step of a DownloadFragment tap. It starts the prepared video intent, shows the
 * fragment's interstitial only if it exists and has finished loading, then dismisses the progress
 * dialog.
 */
package app.download.ui;

import android.content.Intent;

public final class LikedVideoLaunch implements Runnable {
    public final DownloadFragment fragment;
    public final Intent intent;

    public LikedVideoLaunch(DownloadFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void run() {
        fragment.startActivity(this.intent);
        if (fragment.interstitialAd != null && fragment.interstitialAd.isLoaded()) {
            fragment.interstitialAd.show();
        }
        fragment.progressDialog.dismiss();
    }
}
