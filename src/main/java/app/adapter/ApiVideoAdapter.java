/*
 * Binds a list of API video items to RecyclerView rows: onBindViewHolder takes the item at the
 * position and hands four strings to RowHolder.bind, which sets the title and joins the counts
 * into one line. Subclasses keep the holder and click path but override binding and getItemCount
 * to read their own lists. A tap passes the row's adapter position to the listener, so the
 * listener must index the same list this adapter shows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.gujarativideostatus.R;

import java.util.List;

import app.model.VideoListResponse;

/**
 * Lists the API's videos, a row each: the title and the view, download and like counts. A tap
 * hands the row's position to the listener.
 */
public class ApiVideoAdapter extends RecyclerView.Adapter<ApiVideoAdapter.RowHolder> {
    public interface ApiItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    public final List<VideoListResponse.VideoItem> videos;
    public final ApiItemClickListener listener;

    /**
     * The list is held by reference; edits to it show only after the adapter is notified.
     */
    public ApiVideoAdapter(Context context, List<VideoListResponse.VideoItem> videos, ApiItemClickListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the row gets the parent's layout params while RecyclerView
        // attaches it itself.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        VideoListResponse.VideoItem video = videos.get(position);
        holder.bind(video.getTitle(), video.getViews(), video.getDownload(), video.getLiked());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleText;
        public final TextView countsText;

        public RowHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            countsText = view.findViewById(R.id.txt_counts);
            view.setOnClickListener(this);
        }

        public void bind(String title, String views, String downloads, String likes) {
            titleText.setText(title);
            // Views "12", downloads "3", likes "5" give "12 views · 3 downloads · 5 likes"; a null
            // count shows as "null".
            countsText.setText(views + " views · " + downloads + " downloads · " + likes + " likes");
        }

        @Override
        public void onClick(View view) {
            // While the row is being removed or the data changed before layout, getAdapterPosition
            // is RecyclerView.NO_POSITION (-1), passed on unchanged.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
