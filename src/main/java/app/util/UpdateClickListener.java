package app.util;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final VersionCheckTask task;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String appPackageName = task.context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("market://details?id=").append(appPackageName).toString()));
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            task.context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // No store app installed, open the store page in a browser instead
            task.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("http://play.google.com/store/apps/details?id=").append(task.context.getPackageName()).toString())));
        }
    }

    public UpdateClickListener(VersionCheckTask task) {
        super();
        this.task = task;
    }
}
