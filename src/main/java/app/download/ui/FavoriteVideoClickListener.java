/*
 * Tap handler for a retrofit-backed list in TrendingFragment, reached through FavoriteAdHost. The
 * tapped item's fields are copied into a VideoViewActivity intent, and a tap count in the given
 * preferences picks the route: odd counts start the activity at once, and even counts post
 * FavoritePlayTask to run 1000 ms later, which also offers the interstitial. The incremented count
 * is stored after every tap.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.adapter.ApiVideoAdapter;
import app.model.VideoListResponse;
import app.util.AppUtils;

import retrofit2.Response;

public final class FavoriteVideoClickListener implements ApiVideoAdapter.ApiItemClickListener {
    public final TrendingFragment.FavoriteAdHost owner;
    public final Response response;
    public final SharedPreferences prefs;

    public FavoriteVideoClickListener(TrendingFragment.FavoriteAdHost owner, Response response, SharedPreferences prefs) {
        this.owner = owner;
        this.response = response;
        this.prefs = prefs;
    }

    @Override
    public final void onItemClick(int i) {
        Intent intent = new Intent(owner.fragment.activity, VideoViewActivity.class);
        // Each helper puts one extra and hands back the response body
        VideoListResponse body = (VideoListResponse) AppUtils.putIdExtra((VideoListResponse.Item) ((VideoListResponse) response.body()).getVideos().get(i), intent, "VideoID", response);
        // Every call indexes position i in the body returned by the previous helper, so i must be
        // a valid item index there.
        body = (VideoListResponse) AppUtils.putPathExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoPath", response);
        body = (VideoListResponse) AppUtils.putImageExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "ImagePath", response);
        body = (VideoListResponse) AppUtils.putTitleExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoTitle", response);
        body = (VideoListResponse) AppUtils.putTagExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoTag", response);
        body = (VideoListResponse) AppUtils.putViewsExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoView", response);
        body = (VideoListResponse) AppUtils.putDownloadsExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "VideoDownload", response);
        AppUtils.putLikesExtra((VideoListResponse.Item) body.getVideos().get(i), intent, "Videoliked");
        // Every other tap goes through the ad path after a short delay
        int count = prefs.getInt(null, 1);
        // The count starts at 1 when nothing is stored: tap one (1) opens directly, tap two (2)
        // waits and goes through the ad, tap three (3) opens directly.
        if (count % 2 == 0) {
            AppUtils.showProgressHandler(owner.fragment.progressDialog).postDelayed(new FavoritePlayTask(owner, intent), 1000L);
        } else {
            owner.fragment.startActivity(intent);
        }
        // Written whichever branch ran, so the next tap always lands on the other route.
        AppUtils.putInt(prefs, null, count + 1);
    }
}
