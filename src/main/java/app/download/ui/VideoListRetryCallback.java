/*
 * Retrofit callback for the video list that, like VideoListCallback, fills a HomeFragment's list
 * when the body's success is 1 and shows a toast otherwise. The difference is that each adapter it
 * builds gets a SavedVideoClickListener created from this callback, the response and the
 * preferences.
 */
package app.download.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.i.love.india.gujarativideostatus.R;

import app.adapter.ApiVideoAdapter;
import app.model.VideoListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListRetryCallback implements Callback<VideoListResponse> {
    /**
     * Reads the fragment's progressBar, recyclerView and activity, which must already be set by
     * its onCreate and onCreateView.
     */
    public final HomeFragment homeFragment;
    public final SharedPreferences preferences;

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        if (response.body() != null) {
            // Only 1 counts as success; a body with another value toasts "No Data Found" and keeps
            // the bar showing.
            if (response.body().getSuccess() == 1) {
                homeFragment.progressBar.setVisibility(View.GONE);

                // The response is passed whole, so the listener can read any item by position from
                // it.
                ApiVideoAdapter apiVideoAdapter = new ApiVideoAdapter(homeFragment.activity, response.body().getVideoData(), new SavedVideoClickListener(this, response, preferences));
                homeFragment.recyclerView.setAdapter(apiVideoAdapter);
            } else {
                Toast.makeText(homeFragment.activity, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {
        // On failure the bar is hidden before the load_failed message appears.
        homeFragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(homeFragment.activity, R.string.load_failed, Toast.LENGTH_LONG).show();

    }

    public VideoListRetryCallback(HomeFragment homeFragment, SharedPreferences preferences) {
        this.homeFragment = homeFragment;
        this.preferences = preferences;
    }
}
