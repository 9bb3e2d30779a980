/*
 * Adds nothing to ApiVideoAdapter: results and listener pass straight through, so rows, binding
 * and taps are the base class's.
 */
package app.gujarati.video.status.core.adapter;

import android.content.Context;

import java.util.List;

import app.adapter.ApiVideoAdapter;
import app.model.VideoListResponse;

/**
 * The search results' adapter: ApiVideoAdapter's rows and taps.
 */
public class SearchAdapter extends ApiVideoAdapter {
    public SearchAdapter(Context context, List<VideoListResponse.VideoItem> videos, ApiItemClickListener listener) {
        super(context, videos, listener);
    }
}
