/*
 * Shows the user's favourite videos in a vertical list and keeps an interstitial ad loaded.
 * onCreate captures the activity, opens a FavouriteStore and prepares a progress dialog.
 * onCreateView then inflates the layout, initializes Mobile Ads, builds the interstitial with a
 * LikedAdListener and fills the RecyclerView from the store. onStart requests the ad, and
 * reloadVideos repeats the list setup against the already inflated view.
 */
package app.download.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.i.love.india.gujarativideostatus.R;

import java.util.ArrayList;

import app.adapter.VideoListAdapter2;
import app.gujarati.video.status.core.db.FavouriteStore;
import app.model.VideoItem;
import androidx.fragment.app.Fragment;

public class LikedFragment extends Fragment {

    public FavouriteStore favouriteStore;

    public ArrayList<VideoItem> videos;

    public RecyclerView recyclerView;
    public Activity activity;
    public View rootView;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_liked, container, false);

        // Uses activity from onCreate, which the fragment lifecycle runs before onCreateView.
        MobileAds.initialize(activity, getString(R.string.Google_App_ID));

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_favourite);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        //Load Ads One By One
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.Google_Interstitial));
        // The ad is only configured here; load requests come from onStart and from the listener
        // after each close.
        interstitialAd.setAdListener(new LikedAdListener(this));

        // Mode 0 is MODE_PRIVATE, and getPreferences gives a file private to the hosting activity.
        SharedPreferences prefs = activity.getPreferences(0);
        // Empties any list kept from an earlier view creation before the field is replaced by a
        // fresh list from the store.
        if (videos != null) {
            videos.clear();
        }
        videos = favouriteStore.getAllFavourites();
        VideoListAdapter2 adapter = new VideoListAdapter2(activity, videos, new VideoListClickListener(this, prefs));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start asks for another ad; interstitialAd must already have been set by
        // onCreateView.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();

        favouriteStore = new FavouriteStore(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait Show Ads.....");
    }

    /**
     * Needs rootView from onCreateView, since it finds the RecyclerView again and resets its
     * layout manager. Taps here go to VideoListTapListener rather than the listener used in
     * onCreateView, and no ad setup is repeated.
     */
    public void reloadVideos() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_favourite);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        if (videos != null) {
            videos.clear();
        }

        SharedPreferences prefs = activity.getPreferences(0);
        videos = favouriteStore.getAllFavourites();

        VideoListAdapter2 adapter = new VideoListAdapter2(activity, videos, new VideoListTapListener(this, prefs));
        recyclerView.setAdapter(adapter);
    }
}
