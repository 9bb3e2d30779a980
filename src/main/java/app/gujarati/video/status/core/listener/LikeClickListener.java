/*
 * Toggles the current video in the liked table, asking the store each time, so the icon matches
 * what was just written rather than a cached flag. Adding stores the activity's current path,
 * image, title and counts, replacing any earlier row with that id.
 */
package app.gujarati.video.status.core.listener;

import android.view.View;

import com.i.love.india.gujarativideostatus.R;
import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

/**
 * The heart: adds the current video to the liked ones in the local store, or removes it, and the
 * icon follows.
 */
public class LikeClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public LikeClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // One tap removes a stored video, the next adds it back.
        if (activity.likeStore.isFavourite(activity.videoId)) {
            activity.likeStore.removeFavourite(activity.videoId);
            activity.likeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_icon_like_unselected));
        } else {
            activity.likeStore.addFavourite(activity.videoId, activity.videoPath, activity.imagePath, activity.videoTitle, activity.viewCount, activity.downloadCount, activity.likeCount);
            activity.likeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_icon_like_selected));
        }
    }
}
