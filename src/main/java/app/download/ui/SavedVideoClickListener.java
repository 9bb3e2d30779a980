/*
 * Tap handler for a video list whose response reaches it through VideoListRetryCallback, acting on
 * that callback's HomeFragment. The tapped item's fields fill a VideoViewActivity intent, and a
 * tap count in the given preferences decides the route: odd counts start the activity directly,
 * and even counts post SavedPlayVideoTask to run 1000 ms later, which opens it, offers the ad and
 * dismisses the dialog. The count is written back after every tap.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.adapter.ApiVideoAdapter;
import app.model.VideoListResponse;
import app.util.AppUtils;

import retrofit2.Response;

public final class SavedVideoClickListener implements ApiVideoAdapter.ApiItemClickListener {
    public final VideoListRetryCallback owner;
    public final Response response;
    public final SharedPreferences prefs;

    public SavedVideoClickListener(VideoListRetryCallback owner, Response response, SharedPreferences prefs) {
        this.owner = owner;
        this.response = response;
        this.prefs = prefs;
    }

    @Override
    public final void onItemClick(int i) {
        Intent intent = new Intent(owner.homeFragment.activity, VideoViewActivity.class);
        // Each helper puts one extra and hands back the response body
        VideoListResponse body = (VideoListResponse) AppUtils.putIdExtra((VideoListResponse.Item) ((VideoListResponse) response.body()).getVideos().get(i), intent, "VideoID", response);
        // i must index an item in the body's video list; each helper reads that same position from
        // the body handed back by the previous one.
        body = (VideoListResponse) AppUtils.putPathExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoPath", response);
        body = (VideoListResponse) AppUtils.putImageExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "ImagePath", response);
        body = (VideoListResponse) AppUtils.putTitleExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoTitle", response);
        body = (VideoListResponse) AppUtils.putTagExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoTag", response);
        body = (VideoListResponse) AppUtils.putViewsExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoView", response);
        body = (VideoListResponse) AppUtils.putDownloadsExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoDownload", response);
        AppUtils.putLikesExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "Videoliked");
        // Every other tap goes through the ad path after a short delay
        int count = prefs.getInt(null, 1);
        // The stored count defaults to 1, so the first tap (1) opens at once and the second (2)
        // takes the delayed ad path.
        if (count % 2 == 0) {
            AppUtils.showProgressHandler(owner.homeFragment.progressDialog).postDelayed(new SavedPlayVideoTask(owner, intent), 1000L);
        } else {
            owner.homeFragment.startActivity(intent);
        }
        // Saved after either route, so successive taps keep switching between them.
        AppUtils.putInt(prefs, null, count + 1);
    }
}
