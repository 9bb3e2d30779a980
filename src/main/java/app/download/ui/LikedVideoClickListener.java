/*
 * Handles taps in DownloadFragment's list. It copies the tapped video's fields into an intent for
 * VideoViewActivity. A click counter in the given preferences then alternates between opening the
 * player at once and a delayed launch through LikedVideoLaunch.
 */
package app.download.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import app.download.adapter.VideoListAdapter;
import app.util.AppUtils;

public final class LikedVideoClickListener implements VideoListAdapter.ListItemClickListener {
    public final DownloadFragment fragment;
    public final SharedPreferences prefs;

    public LikedVideoClickListener(DownloadFragment fragment, SharedPreferences prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, VideoViewActivity.class);
        // Every extra is sent as text via String.valueOf, so the player receives strings even for
        // counts. Each line indexes fragment.videos, so position must be a valid index there.
        intent.putExtra("VideoID", String.valueOf(fragment.videos.get(position).id));
        intent.putExtra("VideoPath", String.valueOf(fragment.videos.get(position).url));
        intent.putExtra("ImagePath", String.valueOf(fragment.videos.get(position).image));
        intent.putExtra("VideoTitle", String.valueOf(fragment.videos.get(position).title));
        intent.putExtra("VideoView", String.valueOf(fragment.videos.get(position).views));
        intent.putExtra("VideoDownload", String.valueOf(fragment.videos.get(position).downloads));
        intent.putExtra("Videoliked", String.valueOf(fragment.videos.get(position).liked));
        // Starts at 1 when unset, so taps 1, 3 and 5 open directly and taps 2, 4 and 6 go through
        // the delay.
        int mPosition = prefs.getInt(null, 1);
        // Every second click opens the video after a delay and shows the interstitial
        if (mPosition % 2 == 0) {
            // showProgressHandler returns the Handler used for the 1000 ms delay. LikedVideoLaunch
            // dismisses the fragment's progress dialog when it runs.
            AppUtils.showProgressHandler(fragment.progressDialog).postDelayed(new LikedVideoLaunch(fragment, intent), 1000L);
        } else {
            fragment.startActivity(intent);
        }
        // Saved after both branches so the next tap takes the other path.
        AppUtils.putInt(prefs, null, mPosition + 1);
    }
}
