/*
 * Tap handler for a video list reached through VideoListCallback, acting on that callback's
 * HomeFragment. The tapped item's fields are copied into a VideoViewActivity intent, and a tap
 * count in the given preferences alternates the route: odd counts open the video immediately, and
 * even counts post StatusPlayVideoTask to run one second later, which opens it, offers the ad and
 * dismisses the dialog. The count is stored after every tap.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.adapter.ApiVideoAdapter;
import app.model.VideoListResponse;
import app.util.AppUtils;

import retrofit2.Response;

public final class StatusVideoClickListener implements ApiVideoAdapter.ApiItemClickListener {
    public final VideoListCallback owner;
    public final Response response;
    public final SharedPreferences prefs;

    public StatusVideoClickListener(VideoListCallback owner, Response response, SharedPreferences prefs) {
        this.owner = owner;
        this.response = response;
        this.prefs = prefs;
    }

    @Override
    public final void onItemClick(int i) {
        Intent intent = new Intent(owner.homeFragment.activity, VideoViewActivity.class);
        // Each helper puts one extra and hands back the response body
        VideoListResponse body = (VideoListResponse) AppUtils.putIdExtra((VideoListResponse.Item) ((VideoListResponse) response.body()).getVideos().get(i), intent, "VideoID", response);
        // Each call reads position i from the body returned by the call before it, so i must be a
        // valid item index in that list.
        body = (VideoListResponse) AppUtils.putPathExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoPath", response);
        body = (VideoListResponse) AppUtils.putImageExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "ImagePath", response);
        body = (VideoListResponse) AppUtils.putTitleExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoTitle", response);
        body = (VideoListResponse) AppUtils.putTagExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoTag", response);
        body = (VideoListResponse) AppUtils.putViewsExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoView", response);
        body = (VideoListResponse) AppUtils.putDownloadsExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoDownload", response);
        AppUtils.putLikesExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "Videoliked");
        // Every other tap goes through the ad path after a short delay
        int count = prefs.getInt(null, 1);
        // Nothing stored means a count of 1: the first tap opens directly, the second (2) waits
        // and goes through the ad, the third opens directly again.
        if (count % 2 == 0) {
            AppUtils.showProgressHandler(owner.homeFragment.progressDialog).postDelayed(new StatusPlayVideoTask(owner, intent), 1000L);
        } else {
            owner.homeFragment.startActivity(intent);
        }
        // Written after both branches, so the route switches on every tap.
        AppUtils.putInt(prefs, null, count + 1);
    }
}
