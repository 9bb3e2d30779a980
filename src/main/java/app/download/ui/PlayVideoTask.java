/*
 * Opens the held video intent from the HomeFragment reached through AdHost, passes that fragment
 * to HomeFragment.showAdIfLoaded, then dismisses its progress dialog.
 */
package app.download.ui;

import android.content.Intent;

public final class PlayVideoTask implements Runnable {
    public final HomeFragment.AdHost owner;
    public final Intent intent;

    public PlayVideoTask(HomeFragment.AdHost owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void run() {
        owner.fragment.startActivity(intent);
        HomeFragment.showAdIfLoaded(owner.fragment);
        owner.fragment.progressDialog.dismiss();
    }
}
