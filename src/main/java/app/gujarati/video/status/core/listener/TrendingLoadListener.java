/*
 * Handles a tap on a search result, taking the item by position from the response body the
 * listener was built with and copying its fields into extras through AppUtils helpers. A counter
 * kept in the activity's preferences picks the path: immediate start on odd counts, the delayed
 * one on even counts.
 */
package app.gujarati.video.status.core.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.MainActivity;
import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.adapter.ApiVideoAdapter;
import app.model.VideoListPayload;
import app.model.VideoListResponse;
import app.util.AppUtils;
import retrofit2.Response;

/**
 * Opens a search result in VideoViewActivity, with the same extras and the same alternation as
 * the list taps: every other tap waits 1000 ms behind the progress dialog and the interstitial.
 */
public class TrendingLoadListener implements ApiVideoAdapter.ApiItemClickListener {
    public final MainActivity activity;
    public final Response<VideoListPayload> response;

    public TrendingLoadListener(MainActivity activity, Response<VideoListPayload> response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onItemClick(int i) {
        // The position must index this same response list; NO_POSITION (-1) from a row being
        // removed would throw here.
        VideoListResponse.VideoItem video = response.body().getVideoData().get(i);
        Intent intent = new Intent(activity, VideoViewActivity.class);
        AppUtils.putIdExtra(video, intent, "VideoID", response);
        AppUtils.putPathExtra(video, intent, "VideoPath", response);
        AppUtils.putImageExtra(video, intent, "ImagePath", response);
        AppUtils.putTitleExtra(video, intent, "VideoTitle", response);
        AppUtils.putTagExtra(video, intent, "VideoTag", response);
        AppUtils.putViewsExtra(video, intent, "VideoView", response);
        AppUtils.putDownloadsExtra(video, intent, "VideoDownload", response);
        AppUtils.putLikesExtra(video, intent, "Videoliked");
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        // Starts at 1 when nothing is stored: the first tap (1) opens at once, the second (2)
        // waits, the third opens at once, and so on.
        int count = prefs.getInt(null, 1);
        if (count % 2 == 0) {
            // The delayed start is posted 1000 ms later on the Handler the helper returns.
            AppUtils.showProgressHandler(activity.progressDialog).postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(intent);
                    // Without a loaded ad the video screen simply opens and the dialog is
                    // dismissed.
                    if (activity.adHelper.interstitialAd.isLoaded()) {
                        activity.adHelper.interstitialAd.show();
                    }
                    activity.progressDialog.dismiss();
                }
            }, 1000L);
        } else {
            activity.startActivity(intent);
        }
        // Written right after the branch is chosen, so the count moves on before the delayed start
        // runs; a second tap within that second gets the next value.
        AppUtils.putInt(prefs, null, count + 1);
    }
}
