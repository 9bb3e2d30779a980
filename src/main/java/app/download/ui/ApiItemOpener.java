/*
 * Opens the video player for a tapped item of an API video list. Given an AdHost, the Retrofit
 * response that filled the list and the activity preferences, onItemClick builds an intent for
 * VideoViewActivity from the item at the tapped position. A stored click counter then decides
 * whether the activity starts at once or a PlayVideoTask is posted after a one-second delay. The
 * count persists between taps in the preferences it was given.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.adapter.ApiVideoAdapter;
import app.download.ui.HomeFragment.AdHost;
import app.model.VideoListResponse;
import app.util.AppUtils;
import retrofit2.Response;

public final class ApiItemOpener implements ApiVideoAdapter.ApiItemClickListener {
    public final AdHost callbackHolder;
    /**
     * The whole response is kept, not just its list; its body is cast to VideoListResponse on each
     * tap, so that body's video list must still cover the tapped position.
     */
    public final Response response;
    public final SharedPreferences prefs;

    public ApiItemOpener(AdHost callbackHolder, Response response, SharedPreferences prefs) {
        this.callbackHolder = callbackHolder;
        this.response = response;
        this.prefs = prefs;
    }

    @Override
    public final void onItemClick(int n) {
        AdHost adHost = this.callbackHolder;
        Response response = this.response;
        SharedPreferences sharedPreferences = this.prefs;
        Intent intent = new Intent(adHost.fragment.activity, VideoViewActivity.class);
        // The nested calls run innermost first. Each AppUtils helper gets item n, the intent and
        // an extra key, in the order VideoID, VideoPath, ImagePath, VideoTitle, VideoTag,
        // VideoView, VideoDownload, Videoliked. Each result except the outermost is cast back to
        // VideoListResponse to fetch item n again.
        AppUtils.putLikesExtra((VideoListResponse.VideoItem) ((VideoListResponse) AppUtils.putDownloadsExtra((VideoListResponse.VideoItem) ((VideoListResponse) AppUtils.putViewsExtra((VideoListResponse.VideoItem) ((VideoListResponse) AppUtils.putTagExtra((VideoListResponse.VideoItem) ((VideoListResponse) AppUtils.putTitleExtra((VideoListResponse.VideoItem) ((VideoListResponse) AppUtils.putImageExtra((VideoListResponse.VideoItem) ((VideoListResponse) AppUtils.putPathExtra((VideoListResponse.VideoItem) ((VideoListResponse) AppUtils.putIdExtra((VideoListResponse.VideoItem) ((VideoListResponse) response.body()).getVideoData().get(n), intent, "VideoID", response)).getVideoData().get(n), intent, "VideoPath", response)).getVideoData().get(n), intent, "ImagePath", response)).getVideoData().get(n), intent, "VideoTitle", response)).getVideoData().get(n), intent, "VideoTag", response)).getVideoData().get(n), intent, "VideoView", response)).getVideoData().get(n), intent, "VideoDownload", response)).getVideoData().get(n), intent, "Videoliked");
        // The counter defaults to 1 when nothing is stored, so the first tap is odd and opens at
        // once. It is saved as 2, which sends the second tap down the delayed path.
        int mPosition = sharedPreferences.getInt(null, 1);
        // Every second click opens the video after a delay and shows the interstitial
        if (mPosition % 2 == 0) {
            AppUtils.showProgressHandler(adHost.fragment.progressDialog).postDelayed(new PlayVideoTask(adHost, intent), 1000L);
        } else {
            adHost.fragment.startActivity(intent);
        }
        // The counter is bumped after either branch, so taps alternate strictly between the two
        // paths.
        AppUtils.putInt(sharedPreferences, null, mPosition + 1);
    }
}
