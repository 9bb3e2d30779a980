/*
 * Sends the player's back control through the activity's onBackPressed, so any override there
 * applies to this button as well.
 */
package app.gujarati.video.status.core.listener;

import android.view.View;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

/**
 * The player's back control leaves as Back does.
 */
public class PlayerBackListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public PlayerBackListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
