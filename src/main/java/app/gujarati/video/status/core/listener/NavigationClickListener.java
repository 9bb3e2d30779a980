/*
 * Opens or closes the drawer on the start edge, depending on whether it is open now.
 */
package app.gujarati.video.status.core.listener;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.i.love.india.gujarativideostatus.activity.MainActivity;

/**
 * The title bar's navigation button: opens the drawer, or closes it when open.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // START follows layout direction: the left edge in left-to-right layouts, the right edge
        // in right-to-left ones.
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
