/*
 * Fetches the video list from the remote API and shows it in a RecyclerView, with an interstitial
 * ad loaded alongside. onCreate captures the activity and builds the progress dialog. onCreateView
 * inflates the layout, sets up the ad with a TrendingAdListener and enqueues an asynchronous
 * Retrofit call whose callback fills the list; onStart requests the ad. Each callback is an
 * anonymous subclass of an inner FavoriteAdHost type and builds a tap listener from itself, the
 * response and the activity preferences.
 */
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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.i.love.india.gujarativideostatus.R;

import app.adapter.ApiVideoAdapter;
import app.gujarati.video.status.core.api.ApiClient;
import app.gujarati.video.status.core.api.VideoApi;
import app.model.VideoListResponse;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingFragment extends Fragment {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Activity activity;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_trendings, container, false);

        // activity comes from onCreate, which runs before this method.
        MobileAds.initialize(activity, getString(R.string.Google_App_ID));

        //Load Ads One By One
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.Google_Interstitial));
        // Loading is left to onStart and to the listener after each close.
        interstitialAd.setAdListener(new TrendingAdListener(this));

        progressBar = (ProgressBar) rootView.findViewById(R.id.progrss_trending);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_trending);

        // Declared final so the anonymous callback can capture it; mode 0 is MODE_PRIVATE.
        final SharedPreferences prefs = activity.getPreferences(0);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        VideoApi apiService = ApiClient.getClient().create(VideoApi.class);
        // The token and app id come from string resources. enqueue returns at once, and the
        // callback fires when the request completes.
        Call<VideoListResponse> callback = apiService.getVideos(getString(R.string.token), getString(R.string.App_Id));
        callback.enqueue(new FavoriteAdHost() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                // A null body changes nothing and leaves the progress bar visible. A body whose
                // success flag is not 1 only shows a toast, so the bar also stays up in that case.
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        progressBar.setVisibility(View.GONE);

                        // Here this is the anonymous callback, not the fragment, and the listener
                        // reaches the fragment through the callback's fragment field. It gets the
                        // full response so it can index the same list that the adapter shows.
                        ApiVideoAdapter adapter = new ApiVideoAdapter(activity, response.body().getVideoData(), new FavoriteVideoClickListener(this, response, prefs));
                        recyclerView.setAdapter(adapter);
                    } else {
                        Toast.makeText(activity, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // On a network or conversion failure, the bar is hidden and a load-failed toast is
                // shown without setting an adapter.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_LONG).show();

            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs interstitialAd from onCreateView; each start requests another ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait Show Ads.....");
    }

    /**
     * Repeats the fetch from K against the existing view. It needs rootView and progressBar from
     * K, and taps go to FavoriteAdClickListener.
     */
    public void loadTrendingVideos() {
        // Re-finds the view and gives it a new layout manager and item animator before the new
        // request is sent.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_trending);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        final SharedPreferences prefs = activity.getPreferences(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        VideoApi apiService = ApiClient.getClient().create(VideoApi.class);
        Call<VideoListResponse> callback = apiService.getVideos(getString(R.string.token), getString(R.string.App_Id));
        // Success and failure handling match onCreateView; only the callback type and the tap
        // listener differ.
        callback.enqueue(new FavoriteAdReadyHost() {

            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                if (response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        progressBar.setVisibility(View.GONE);

                        ApiVideoAdapter adapter = new ApiVideoAdapter(activity, response.body().getVideoData(), new FavoriteAdClickListener(this, response, prefs));
                        recyclerView.setAdapter(adapter);
                    } else {
                        Toast.makeText(activity, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A list callback that hands its fragment to the tap listeners it builds.
     */
    public abstract class FavoriteAdHost implements Callback<VideoListResponse> {
        /**
         * As a non-static inner class it captures the enclosing fragment, so it can only be
         * created from a TrendingFragment instance.
         */
        public final TrendingFragment fragment = TrendingFragment.this;
    }

    /**
     * The reload's callback, for FavoriteAdClickListener.
     */
    public abstract class FavoriteAdReadyHost extends FavoriteAdHost {
    }
}
