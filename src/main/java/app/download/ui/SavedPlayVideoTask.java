/*
 * Delayed step posted by SavedVideoClickListener: opens the video intent from the callback's
 * HomeFragment, hands that fragment to HomeFragment.showAdIfLoaded, then dismisses its progress
 * dialog.
 */
package app.download.ui;

import android.content.Intent;

public final class SavedPlayVideoTask implements Runnable {
    public final VideoListRetryCallback owner;
    public final Intent intent;

    public SavedPlayVideoTask(VideoListRetryCallback owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void run() {
        owner.homeFragment.startActivity(intent);
        HomeFragment.showAdIfLoaded(owner.homeFragment);
        owner.homeFragment.progressDialog.dismiss();
    }
}
