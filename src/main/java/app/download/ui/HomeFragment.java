package app.download.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.gujarativideostatus.R;

import app.adapter.ApiVideoAdapter;
import app.api.ApiClient;
import app.api.VideoApi;
import app.model.VideoListResponse;
import app.util.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the video list from the API, either all videos or one category's. It also owns an
 * interstitial ad that is requested in Y and shown only once it has loaded.
 */
public class HomeFragment extends g.n.b.l_2 {
    public h.c.b.c.a.k_2 interstitialAd;
    public ProgressDialog progressDialog;
    public Activity activity;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View rootView;
    @Override
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        g.v.a.B(activity, x(R.string.Google_App_ID));
        interstitialAd = new h.c.b.c.a.k_2(activity);
        interstitialAd.d(x(R.string.Google_Interstitial));
        interstitialAd.c(new InterstitialListener(this));
        progressBar = rootView.findViewById(R.id.progrss_home);
        recyclerView = rootView.findViewById(R.id.recyclerview_home);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new g.v.c.k_2());
        VideoApi videoApi = ApiClient.getClient().create(VideoApi.class);
        Call<VideoListResponse> videoListCall;
        // "0" means no category is selected, so all videos are listed
        if (AppConfig.category.equalsIgnoreCase("0")) {
            videoListCall = videoApi.getVideos(x(R.string.token), x(R.string.App_Id));
            videoListCall.enqueue(new Callback<VideoListResponse>() {
                @Override
                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                    // Retrofit gives a null body for a non-2xx status, and this leaves the screen
                    // unchanged.
                    if (response.body() != null) {
                        if (response.body().getSuccess() == 1) {
                            progressBar.setVisibility(View.GONE);

                            // Both branches build the same adapter. Only the click handler
                            // differs: ApiItemOpener here, PlayVideoClickListener when a category
                            // is set.
                            ApiVideoAdapter apiVideoAdapter = new ApiVideoAdapter(activity, response.body().getVideoData(), new ApiItemOpener(this, response, sharedPreferences));
                            recyclerView.setAdapter(apiVideoAdapter);
                        } else {
                            Toast.makeText(activity, "No Data Found", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VideoListResponse> call, Throwable t) {

                }
            });
        } else {
            // Any category value other than "0" is sent to the server as it stands, as a filter.
            videoListCall = videoApi.getVideosByCategory(x(R.string.token), AppConfig.category, x(R.string.App_Id));
            videoListCall.enqueue(new Callback<VideoListResponse>() {
                @Override
                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getSuccess() == 1) {
                            progressBar.setVisibility(View.GONE);

                            ApiVideoAdapter apiVideoAdapter = new ApiVideoAdapter(activity, response.body().getVideoData(), new PlayVideoClickListener(this, response, sharedPreferences));
                            recyclerView.setAdapter(apiVideoAdapter);
                        } else {
                            Toast.makeText(activity, "No Data Found", Toast.LENGTH_LONG).show();

                        }
                    }
                }

                @Override
                public void onFailure(Call<VideoListResponse> call, Throwable t) {

                }
            });
        }
        return rootView;
    }

    @Override
    public void Y() {
        // Each run of Y makes a new ad request, not only the first one.
        E = true;
        // Requests a fresh interstitial ad
        interstitialAd.b(new h.c.b.c.a.e(new h.c.b.c.a.e.a()));
    }

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        // K reads this field, so this step must come before K.
        activity = g();

        // The dialog gets its message here, but this class never shows it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait Show Ads.....");
    }

    /**
     * Does nothing unless the ad exists and a() returns true, so callers may invoke it at any
     * time.
     */
    public static void showAdIfLoaded(HomeFragment homeFragment) {
        if (homeFragment.interstitialAd != null && homeFragment.interstitialAd.a()) {
            homeFragment.interstitialAd.f();
        }
    }

}
