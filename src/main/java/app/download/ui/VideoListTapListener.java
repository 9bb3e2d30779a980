/*
 * Tap handler for LikedFragment's in-memory videos list: the tapped entry's fields are copied as
 * strings into a VideoViewActivity intent, and a tap count in the given preferences alternates the
 * route. Even counts post VideoListPlayTask to run 1000 ms later through
 * AppUtils.showProgressHandler; odd counts start the activity immediately.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.adapter.VideoListAdapter2;
import app.util.AppUtils;

public final class VideoListTapListener implements VideoListAdapter2.VideoListItemListener {
    public final LikedFragment owner;
    public final SharedPreferences prefs;

    public VideoListTapListener(LikedFragment owner, SharedPreferences prefs) {
        this.owner = owner;
        this.prefs = prefs;
    }

    @Override
    public final void onItemClick(int i) {
        Intent intent = new Intent(owner.activity, VideoViewActivity.class);
        // i must be a valid index into owner.videos; each field goes through String.valueOf, so a
        // null object field is stored as "null".
        intent.putExtra("VideoID", String.valueOf(owner.videos.get(i).videoId));
        intent.putExtra("VideoPath", String.valueOf(owner.videos.get(i).videoPath));
        intent.putExtra("ImagePath", String.valueOf(owner.videos.get(i).imagePath));
        intent.putExtra("VideoTitle", String.valueOf(owner.videos.get(i).title));
        intent.putExtra("VideoView", String.valueOf(owner.videos.get(i).views));
        intent.putExtra("VideoDownload", String.valueOf(owner.videos.get(i).downloads));
        intent.putExtra("Videoliked", String.valueOf(owner.videos.get(i).likes));
        // Every other tap goes through the ad path after a short delay
        int count = prefs.getInt(null, 0);
        // With nothing stored the count is 0, so the first tap takes the delayed ad path, the
        // second (1) opens directly, and the pattern repeats.
        if (count % 2 == 0) {
            AppUtils.showProgressHandler(owner.progressDialog).postDelayed(new VideoListPlayTask(owner, intent), 1000L);
        } else {
            owner.startActivity(intent);
        }
        count++;
        AppUtils.putInt(prefs, null, count);
    }
}
