/*
 * Lists the videos held in FavouriteStore in a vertical RecyclerView and sets up an interstitial
 * ad for the screen. onCreate must run first: it captures the host activity, opens the store and
 * builds the progress dialog that the click listeners later dismiss. onCreateView inflates the
 * layout, initializes Mobile Ads, creates the interstitial with DownloadAdListener and binds the
 * list, and onStart then requests the first ad. reloadVideos rebuilds the list from the store
 * later, and it works only once the view exists.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.i.love.india.gujarativideostatus.R;

import app.download.adapter.VideoListAdapter;
import app.gujarati.video.status.core.db.FavouriteStore;
import app.model.VideoEntry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class DownloadFragment extends Fragment {
    public Activity activity;
    public View rootView;
    public FavouriteStore videoStore;
    public ArrayList<VideoEntry> videos;
    public RecyclerView videoList;
    /**
     * Created in onCreateView and reloaded by DownloadAdListener after each close; task classes
     * check it for null and isLoaded before showing it.
     */
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    public DownloadFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_download, container, false);

        // The activity's private preferences are passed to the click listener, which keeps its tap
        // count in them.
        final SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);

        // Runs on every view creation, before the interstitial is built.
        MobileAds.initialize(activity, getString(R.string.Google_App_ID));
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.Google_Interstitial));
        interstitialAd.setAdListener(new DownloadAdListener(DownloadFragment.this));

        // Empties any list kept from an earlier view creation before the field is replaced by what
        // the store returns.
        if (videos != null)
            videos.clear();

        videoList = (RecyclerView) rootView.findViewById(R.id.recyclerview_download);
        videos = videoStore.getVideos();
        videoList.setNestedScrollingEnabled(true);
        videoList.setHasFixedSize(true);
        videoList.setLayoutManager(new LinearLayoutManager(activity));
        // On this first binding, taps go to TrendingVideoClickListener with this fragment and the
        // preferences.
        VideoListAdapter adapter = new VideoListAdapter(activity, videos, new TrendingVideoClickListener(DownloadFragment.this, prefs));
        videoList.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView, so interstitialAd already exists; each start of the fragment
        // requests one ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView and reloadVideos read this field, so it has to be set here before any view
        // is built.
        activity = getActivity();
        videoStore = new FavouriteStore(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait Show Ads.....");
    }

    /**
     * Rebinds the list from the store; rootView must already be set by onCreateView, and unlike
     * the first binding, taps go to LikedVideoClickListener.
     */
    public void reloadVideos() {
        videoList = (RecyclerView) rootView.findViewById(R.id.recyclerview_download);
        videos = videoStore.getVideos();
        videoList.setNestedScrollingEnabled(true);
        videoList.setHasFixedSize(true);
        final SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        videoList.setLayoutManager(new LinearLayoutManager(activity));
        VideoListAdapter adapter = new VideoListAdapter(activity, videos, new LikedVideoClickListener(DownloadFragment.this, prefs));
        videoList.setAdapter(adapter);
    }
}
