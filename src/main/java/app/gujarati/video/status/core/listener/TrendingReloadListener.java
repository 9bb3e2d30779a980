/*
 * Selects page 1 of the main pager, the Trending fragment in FavouriteLoadListener's order;
 * selecting the page already shown fires no new selection.
 */
package app.gujarati.video.status.core.listener;

import android.view.View;

import com.i.love.india.gujarativideostatus.activity.MainActivity;

/**
 * The title bar's Trending button: shows the Trending page, which reloads when selected.
 */
public class TrendingReloadListener implements View.OnClickListener {
    public final MainActivity activity;

    public TrendingReloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(1);
    }
}
