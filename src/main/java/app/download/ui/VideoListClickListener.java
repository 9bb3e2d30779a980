/*
 * Tap handler for LikedFragment's in-memory videos list: the tapped entry's fields become string
 * extras on a VideoViewActivity intent, and a tap count in the given preferences picks the route.
 * Even counts pass the progress dialog to AppUtils.showProgressHandler and post VideoListAdTask to
 * run 1000 ms later; odd counts open the video at once.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.adapter.VideoListAdapter2;
import app.util.AppUtils;

public final class VideoListClickListener implements VideoListAdapter2.VideoListItemListener {
    public final LikedFragment owner;
    public final SharedPreferences prefs;

    public VideoListClickListener(LikedFragment owner, SharedPreferences prefs) {
        this.owner = owner;
        this.prefs = prefs;
    }

    @Override
    public final void onItemClick(int i) {
        Intent intent = new Intent(owner.activity, VideoViewActivity.class);
        // String.valueOf stores each field as text, and a null object field becomes the string
        // "null".
        intent.putExtra("VideoID", String.valueOf(owner.videos.get(i).videoId));
        intent.putExtra("VideoPath", String.valueOf(owner.videos.get(i).videoPath));
        intent.putExtra("ImagePath", String.valueOf(owner.videos.get(i).imagePath));
        intent.putExtra("VideoTitle", String.valueOf(owner.videos.get(i).title));
        intent.putExtra("VideoView", String.valueOf(owner.videos.get(i).views));
        intent.putExtra("VideoDownload", String.valueOf(owner.videos.get(i).downloads));
        intent.putExtra("Videoliked", String.valueOf(owner.videos.get(i).likes));
        // Every other tap goes through the ad path after a short delay
        int count = prefs.getInt(null, 0);
        // The count defaults to 0 here, so the first tap (0) takes the delayed ad path, the second
        // (1) opens directly, and the third (2) waits again.
        if (count % 2 == 0) {
            AppUtils.showProgressHandler(owner.progressDialog).postDelayed(new VideoListAdTask(owner, intent), 1000L);
        } else {
            owner.startActivity(intent);
        }
        count++;
        AppUtils.putInt(prefs, null, count);
    }
}
