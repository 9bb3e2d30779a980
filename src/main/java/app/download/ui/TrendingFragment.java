package app.download.ui;

import android.app.Activity;
import android.app.ProgressDialog;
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

import app.download.adapter.ApiVideoAdapter;
import app.download.api.ApiClient;
import app.download.api.VideoApi;
import app.model.VideoListResponse;
import g.n.b.l_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the server's trending list. It is fetched again on every view creation and every
 * loadTrendingVideos call.
 */
public class TrendingFragment extends l_2 {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Activity activity;
    public ProgressDialog progressDialog;
    public h.c.b.c.a.k_2 interstitialAd;
    public View rootView;

    @Override
    public View K(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_trendings, container, false);

        g.v.a.B(activity, x(R.string.Google_App_ID));

        //Load Ads One By One
        interstitialAd = new h.c.b.c.a.k_2(activity);
        interstitialAd.d(x(R.string.Google_Interstitial));
        interstitialAd.c(new TrendingAdListener(this));

        progressBar = (ProgressBar) rootView.findViewById(R.id.progrss_trending);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_trending);

        // Final so the anonymous callback below can capture it.
        final SharedPreferences prefs = activity.getPreferences(0);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new g.v.c.k_2());

        VideoApi apiService = ApiClient.getClient().create(VideoApi.class);
        // Token and app id come from string resources and go with every request.
        Call<VideoListResponse> callback = apiService.getVideos(x(R.string.token), x(R.string.App_Id));
        // enqueue is asynchronous, so K returns rootView before the list arrives.
        callback.enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                // A null body, as Retrofit gives for non-2xx responses, leaves the progress bar
                // showing and shows no message.
                if (response.body() != null) {
                    // Only success == 1 counts as data. Any other value shows a toast but leaves
                    // the progress bar visible.
                    if (response.body().getSuccess() == 1) {
                        progressBar.setVisibility(View.GONE);

                        // The listener keeps the whole response so a click can look up its item by
                        // position.
                        ApiVideoAdapter adapter = new ApiVideoAdapter(activity, response.body().getVideoData(), new ApiVideoClickListener(this, response, prefs));
                        recyclerView.setAdapter(adapter);
                    } else {
                        Toast.makeText(activity, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {

            }
        });

        return rootView;
    }

    @Override
    public void Y() {
        super.E = true;
        // Each Y call requests another ad.
        interstitialAd.b(new h.c.b.c.a.e(new h.c.b.c.a.e.a()));
    }

    @Override
    public void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);

        // K reads activity, so this has to run first.
        activity = g();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait Show Ads.....");
    }

    /**
     * Repeats the fetch from K against the existing view. It needs rootView and progressBar from
     * K, and taps go to ApiVideoTapListener.
     */
    public void loadTrendingVideos() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_trending);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        final SharedPreferences prefs = activity.getPreferences(0);
        recyclerView.setItemAnimator(new g.v.c.k_2());

        VideoApi apiService = ApiClient.getClient().create(VideoApi.class);
        Call<VideoListResponse> callback = apiService.getVideos(x(R.string.token), x(R.string.App_Id));
        callback.enqueue(new Callback<VideoListResponse>() {

            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        progressBar.setVisibility(View.GONE);

                        ApiVideoAdapter adapter = new ApiVideoAdapter(activity, response.body().getVideoData(), new ApiVideoTapListener(this, response, prefs));
                        recyclerView.setAdapter(adapter);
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


}
