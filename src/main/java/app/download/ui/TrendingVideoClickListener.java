/*
 * Turns a tap in DownloadFragment's list into an intent for VideoViewActivity. The intent carries
 * the tapped video's id, url, image, title, views, downloads and liked flag. A counter stored in
 * the given preferences then alternates between opening the player at once and posting a
 * VideoLaunch after a one-second delay.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.download.adapter.VideoListAdapter;
import app.util.AppUtils;

public final class TrendingVideoClickListener implements VideoListAdapter.ListItemClickListener {
    public final DownloadFragment fragment;
    public final SharedPreferences prefs;

    public TrendingVideoClickListener(DownloadFragment fragment, SharedPreferences prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, VideoViewActivity.class);
        // Each extra is stored as a string, and every line indexes fragment.videos again, so
        // position must be in range for that list.
        intent.putExtra("VideoID", String.valueOf(fragment.videos.get(position).id));
        intent.putExtra("VideoPath", String.valueOf(fragment.videos.get(position).url));
        intent.putExtra("ImagePath", String.valueOf(fragment.videos.get(position).image));
        intent.putExtra("VideoTitle", String.valueOf(fragment.videos.get(position).title));
        intent.putExtra("VideoView", String.valueOf(fragment.videos.get(position).views));
        intent.putExtra("VideoDownload", String.valueOf(fragment.videos.get(position).downloads));
        intent.putExtra("Videoliked", String.valueOf(fragment.videos.get(position).liked));
        // With nothing stored the count is 1, so the first tap is odd and opens directly. The
        // saved 2 sends the second tap through the delay.
        int mPosition = prefs.getInt(null, 1);
        // Every second click opens the video after a delay and shows the interstitial
        if (mPosition % 2 == 0) {
            // VideoLaunch later starts the intent, may show the interstitial, and closes the
            // dialog.
            AppUtils.showProgressHandler(fragment.progressDialog).postDelayed(new VideoLaunch(fragment, intent), 1000L);
        } else {
            fragment.startActivity(intent);
        }
        // Written after both branches, which keeps the alternation going.
        AppUtils.putInt(prefs, null, mPosition + 1);
    }
}
