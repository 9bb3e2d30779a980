/*
 * Shows the liked VideoItem list with ApiVideoAdapter's rows and taps, overriding only binding and
 * item count.
 */
package app.adapter;

import android.content.Context;

import java.util.ArrayList;

import app.model.VideoItem;

/**
 * Lists the liked videos from the local store, in ApiVideoAdapter's rows.
 */
public class VideoListAdapter2 extends ApiVideoAdapter {
    public interface VideoListItemListener extends ApiItemClickListener {
    }

    public final ArrayList<VideoItem> items;

    public VideoListAdapter2(Context context, ArrayList<VideoItem> items, VideoListItemListener listener) {
        // The base list is null; both methods that read it are overridden below, so the adapter
        // works from items alone.
        super(context, null, listener);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        VideoItem video = items.get(position);
        holder.bind(video.title, video.views, video.downloads, video.likes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
