/*
 * Closes the floating menu with its animation, then passes DelayedPlayRunnable's INSTAGRAM code to
 * the activity's runDelayed.
 */
package app.gujarati.video.status.core.listener;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;
import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

/**
 * The Instagram button: closes the menu and hands the action to the activity's delayed step.
 */
public class InstagramShareListener implements View.OnClickListener {
    public final VideoViewActivity activity;
    public final FloatingActionMenu menu;

    public InstagramShareListener(VideoViewActivity activity, FloatingActionMenu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.close(true);
        // INSTAGRAM is 2, the branch that targets the Instagram package and toasts if it's
        // missing.
        activity.runDelayed(DelayedPlayRunnable.INSTAGRAM);
    }
}
