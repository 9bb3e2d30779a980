/*
 * Opens MainActivity once the splash interstitial is dismissed; the splash activity is not
 * finished here.
 */
package app.gujarati.video.status.core.listener;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.i.love.india.gujarativideostatus.activity.MainActivity;
import com.i.love.india.gujarativideostatus.activity.SplashActivity;

/**
 * When the splash interstitial closes, the main screen opens.
 */
public class SplashAdListener extends AdListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
