/*
 * Flips the player's portrait flag and locks the activity to the matching orientation.
 */
package app.gujarati.video.status.core.listener;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

/**
 * The player's full-screen control: turns the screen to landscape, and back to portrait.
 */
public class PlayerOrientationListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public PlayerOrientationListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.player.setPortrait(!activity.player.portrait);
        // Reads the flag after setPortrait(!portrait), so the request follows the player's state
        // as that call leaves it; a fixed request keeps the sensor from rotating the screen.
        activity.setRequestedOrientation(activity.player.portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
