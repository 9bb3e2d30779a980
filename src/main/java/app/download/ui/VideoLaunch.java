/*
 * Performs the deferred launch for a DownloadFragment tap. It opens the prepared intent, shows the
 * interstitial only when one exists and is loaded, then dismisses the progress dialog.
 */
package app.download.ui;

import android.content.Intent;

public final class VideoLaunch implements Runnable {
    public final DownloadFragment fragment;
    public final Intent intent;

    public VideoLaunch(DownloadFragment fragment, Intent intent) {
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
