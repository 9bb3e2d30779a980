/*
 * Shared, stateless negative-button handler for the update dialog; an AlertDialog closes itself
 * after any button click, so declining needs nothing more here.
 */
package app.util;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
        super();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int code = VersionCheckTask.DEFAULT_CODE;
    }
}
