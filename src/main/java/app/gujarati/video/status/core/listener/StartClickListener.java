/*
 * Sets the shared category to "0" before either path, so the main screen opens with it already
 * set.
 */
package app.gujarati.video.status.core.listener;

import android.content.Intent;
import android.view.View;

import com.i.love.india.gujarativideostatus.activity.MainActivity;
import com.i.love.india.gujarativideostatus.activity.SplashActivity;

import app.util.AppConfig;

/**
 * The splash's Start button: all videos ("0"), then the interstitial when loaded (its close opens
 * the main screen, SplashAdListener), else the main screen at once.
 */
public class StartClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public StartClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppConfig.category = "0";
        // With no ad ready there is no close event to wait for, so the main screen starts at once;
        // otherwise the screen opens only if SplashAdListener is this ad's listener.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }
}
