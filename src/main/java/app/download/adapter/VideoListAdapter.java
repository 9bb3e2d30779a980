/*
 * Shows the downloaded VideoEntry list with ApiVideoAdapter's rows and taps, overriding only
 * binding and item count.
 */
package app.download.adapter;

import android.content.Context;

import java.util.ArrayList;

import app.adapter.ApiVideoAdapter;
import app.model.VideoEntry;

/**
 * Lists the downloaded videos from the local store, in ApiVideoAdapter's rows.
 */
public class VideoListAdapter extends ApiVideoAdapter {
    public interface ListItemClickListener extends ApiItemClickListener {
    }

    public final ArrayList<VideoEntry> entries;

    public VideoListAdapter(Context context, ArrayList<VideoEntry> entries, ListItemClickListener listener) {
        // The base list is null; both base methods that read it are overridden below, and the
        // entry's liked field supplies the likes count.
        super(context, null, listener);
        this.entries = entries;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        VideoEntry video = entries.get(position);
        holder.bind(video.title, video.views, video.downloads, video.liked);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
