/*
 * Tap handler for the home screen's retrofit-backed video list. The tapped item's fields go into a
 * VideoViewActivity intent, and a tap count in the given preferences alternates the route: odd
 * counts open the video at once, and even counts post AdPlayVideoTask to run one second later,
 * which opens the video, offers the ad and dismisses the dialog. The count is saved after every
 * tap.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.adapter.ApiVideoAdapter;
import app.model.VideoListResponse;
import app.util.AppUtils;

import retrofit2.Response;

public final class PlayVideoClickListener implements ApiVideoAdapter.ApiItemClickListener {
    public final HomeFragment.AdReadyHost owner;
    public final Response response;
    public final SharedPreferences prefs;

    public PlayVideoClickListener(HomeFragment.AdReadyHost owner, Response response, SharedPreferences prefs) {
        this.owner = owner;
        this.response = response;
        this.prefs = prefs;
    }

    @Override
    public final void onItemClick(int i) {
        Intent intent = new Intent(owner.fragment.activity, VideoViewActivity.class);
        // Each helper puts one extra and hands back the response body
        VideoListResponse body = (VideoListResponse) AppUtils.putIdExtra((VideoListResponse.Item) ((VideoListResponse) response.body()).getVideos().get(i), intent, "VideoID", response);
        // Each helper call reads position i from the body returned by the call before it, so i
        // must be a valid index into that list.
        body = (VideoListResponse) AppUtils.putPathExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoPath", response);
        body = (VideoListResponse) AppUtils.putImageExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "ImagePath", response);
        body = (VideoListResponse) AppUtils.putTitleExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoTitle", response);
        body = (VideoListResponse) AppUtils.putTagExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoTag", response);
        body = (VideoListResponse) AppUtils.putViewsExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoView", response);
        body = (VideoListResponse) AppUtils.putDownloadsExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoDownload", response);
        AppUtils.putLikesExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "Videoliked");
        // Every other tap goes through the ad path after a short delay
        int count = prefs.getInt(null, 1);
        // With the default of 1, taps numbered 1, 3, 5 open immediately, while taps 2, 4, 6 go
        // through the delayed ad path.
        if (count % 2 == 0) {
            AppUtils.showProgressHandler(owner.fragment.progressDialog).postDelayed(new AdPlayVideoTask(owner, intent), 1000L);
        } else {
            owner.fragment.startActivity(intent);
        }
        // Stored after both branches, so scheduling the delayed task still advances the count.
        AppUtils.putInt(prefs, null, count + 1);
    }
}
