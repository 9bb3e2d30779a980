/*
 * Runs after a related video is picked: hands the media to the activity's player with true as the
 * second argument, then shows a loaded interstitial and dismisses the progress dialog.
 */
package app.gujarati.video.status.core.listener;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.gujarati.video.status.core.player.media.VideoMedia;

/**
 * The delayed step of a related-video pick: plays it, shows the interstitial when loaded and ends
 * the progress dialog.
 */
public class DelayedVideoRunnable implements Runnable {
    public final VideoViewActivity activity;
    public final VideoMedia videoMedia;

    public DelayedVideoRunnable(VideoViewActivity activity, VideoMedia videoMedia) {
        this.activity = activity;
        this.videoMedia = videoMedia;
    }

    @Override
    public void run() {
        activity.player.setVideo(videoMedia, true);
        // With no ad loaded yet the video just plays without one.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
        activity.progressDialog.dismiss();
    }
}
