/*
 * Delayed step of the home list's ad path: opens the prepared video intent from the fragment,
 * hands the fragment to HomeFragment.showAdIfLoaded, then dismisses its progress dialog.
 */
package app.download.ui;

import android.content.Intent;

public final class AdPlayVideoTask implements Runnable {
    public final HomeFragment.AdReadyHost owner;
    public final Intent intent;

    public AdPlayVideoTask(HomeFragment.AdReadyHost owner, Intent intent) {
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
