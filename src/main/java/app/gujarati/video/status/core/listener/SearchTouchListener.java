/*
 * Runs on every touch event, down, move and up alike, so the swap repeats within one tap; setting
 * the same visibility again has no further effect.
 */
package app.gujarati.video.status.core.listener;

import android.view.MotionEvent;
import android.view.View;

import com.i.love.india.gujarativideostatus.activity.MainActivity;

/**
 * Touching the search field shows the results in place of the pager. It returns false, so the
 * field still takes the touch and the focus.
 */
public class SearchTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public SearchTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.searchResults.setVisibility(View.VISIBLE);
        activity.viewPager.setVisibility(View.GONE);
        return false;
    }
}
