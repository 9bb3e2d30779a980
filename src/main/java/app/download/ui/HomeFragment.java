/*
 * Loads a list of videos into a vertical RecyclerView and runs an interstitial ad alongside it.
 * onCreate caches the host activity. onCreateView then builds the ad, the list and one Retrofit
 * request: for every video, or for those of AppConfig.category. When the reply's success is 1, the
 * callback hides the progress bar and binds an ApiVideoAdapter whose tap listener is built from
 * the callback, the response and the activity's preferences. onStart loads an ad on each start,
 * and showAdIfLoaded shows it only once it is ready.
 */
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.i.love.india.gujarativideostatus.R;

import app.adapter.ApiVideoAdapter;
import app.gujarati.video.status.core.api.ApiClient;
import app.gujarati.video.status.core.api.VideoApi;
import app.model.VideoListResponse;
import app.util.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    /**
     * Set in onCreate, which the Fragment lifecycle runs before onCreateView, so the context is
     * ready when the ads, preferences, layout manager, adapter and toasts use it.
     */
    public Activity activity;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Preferences are private to this activity and are captured by the anonymous callbacks,
        // which hand them to the tap listeners.
        SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        MobileAds.initialize(activity, getString(R.string.Google_App_ID));
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.Google_Interstitial));
        // The listener keeps this fragment so it can start the next load on interstitialAd after
        // each close.
        interstitialAd.setAdListener(new InterstitialListener(this));
        progressBar = rootView.findViewById(R.id.progrss_home);
        recyclerView = rootView.findViewById(R.id.recyclerview_home);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        VideoApi videoApi = ApiClient.getClient().create(VideoApi.class);
        Call<VideoListResponse> videoListCall;
        // "0" means no category is selected, so all videos are listed
        if (AppConfig.category.equalsIgnoreCase("0")) {
            videoListCall = videoApi.getVideos(getString(R.string.token), getString(R.string.App_Id));
            // Inside this callback `this` is the callback, not the fragment, so the tap listener
            // reaches the fragment through AdHost's field.
            videoListCall.enqueue(new AdHost() {
                @Override
                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                    // A null body, as Retrofit gives for a non-2xx status, leaves the progress bar
                    // visible and shows no message.
                    if (response.body() != null) {
                        if (response.body().getSuccess() == 1) {
                            // Only a success value of 1 hides the bar; any other value shows a
                            // toast and leaves the bar visible.
                            progressBar.setVisibility(View.GONE);

                            ApiVideoAdapter apiVideoAdapter = new ApiVideoAdapter(activity, response.body().getVideoData(), new ApiItemOpener(this, response, sharedPreferences));
                            recyclerView.setAdapter(apiVideoAdapter);
                        } else {
                            Toast.makeText(activity, "No Data Found", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<VideoListResponse> call, Throwable t) {
                    // Network or parsing failures land here: the bar is hidden and the load_failed
                    // text is shown.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_LONG).show();

                }
            });
        } else {
            videoListCall = videoApi.getVideosByCategory(getString(R.string.token), AppConfig.category, getString(R.string.App_Id));
            videoListCall.enqueue(new AdReadyHost() {
                @Override
                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getSuccess() == 1) {
                            progressBar.setVisibility(View.GONE);

                            // The category list gives PlayVideoClickListener, not ApiItemOpener,
                            // to the adapter, with the same response and preferences.
                            ApiVideoAdapter apiVideoAdapter = new ApiVideoAdapter(activity, response.body().getVideoData(), new PlayVideoClickListener(this, response, sharedPreferences));
                            recyclerView.setAdapter(apiVideoAdapter);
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
        return rootView;
    }

    /**
     * Runs after onCreateView, so interstitialAd already exists here; each start, including a
     * return from the background, issues a new load.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Requests a fresh interstitial ad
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
     * Static and tolerant: does nothing while the ad is null or still loading, so callers may call
     * it at any time.
     */
    public static void showAdIfLoaded(HomeFragment homeFragment) {
        if (homeFragment.interstitialAd != null && homeFragment.interstitialAd.isLoaded()) {
            homeFragment.interstitialAd.show();
        }
    }

    /**
     * A list callback that hands its fragment to the tap listeners it builds.
     */
    public abstract class AdHost implements Callback<VideoListResponse> {
        /**
         * HomeFragment.this is captured when the callback is built, which ties each callback to
         * the fragment that enqueued it.
         */
        public final HomeFragment fragment = HomeFragment.this;
    }

    /**
     * The category list's callback, for PlayVideoClickListener.
     */
    public abstract class AdReadyHost extends AdHost {
    }

}
