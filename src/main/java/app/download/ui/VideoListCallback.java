/*
 * Retrofit callback for the video list that writes into a HomeFragment's public fields. On a body
 * whose success is 1 it hides the fragment's progress bar and binds an ApiVideoAdapter whose tap
 * listener is a StatusVideoClickListener made from this callback, the response and the stored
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

public class VideoListCallback implements Callback<VideoListResponse> {
    /**
     * progressBar, recyclerView and activity are assigned in the fragment's onCreate and
     * onCreateView, so the request must not finish before those have run.
     */
    public final HomeFragment homeFragment;
    public final SharedPreferences preferences;

    @Override
    public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
        // A null body changes nothing: the progress bar stays visible and no message is shown.
        if (response.body() != null) {
            if (response.body().getSuccess() == 1) {
                homeFragment.progressBar.setVisibility(View.GONE);

                // This callback itself is handed to the tap listener as its source, together with
                // the whole response.
                ApiVideoAdapter apiVideoAdapter = new ApiVideoAdapter(homeFragment.activity, response.body().getVideoData(), new StatusVideoClickListener(this, response, preferences));
                homeFragment.recyclerView.setAdapter(apiVideoAdapter);
            } else {
                Toast.makeText(homeFragment.activity, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<VideoListResponse> call, Throwable t) {
        // Any transport or parsing failure hides the bar and shows load_failed.
        homeFragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(homeFragment.activity, R.string.load_failed, Toast.LENGTH_LONG).show();

    }

    public VideoListCallback(HomeFragment homeFragment, SharedPreferences preferences) {
        this.homeFragment = homeFragment;
        this.preferences = preferences;
    }
}
