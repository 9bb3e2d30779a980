/*
 * Shows the start screen in full screen. It starts the ad SDK, loads an interstitial whose events
 * go to SplashAdListener, hands the start button to StartClickListener, and runs VersionCheckTask
 * on the thread pool.
 */
package com.i.love.india.gujarativideostatus.activity;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.i.love.india.gujarativideostatus.R;

import app.gujarati.video.status.core.listener.SplashAdListener;
import app.gujarati.video.status.core.listener.StartClickListener;
import app.util.VersionCheckTask;

public class SplashActivity extends AppCompatActivity {
    /**
     * Given its message but not shown here. Other classes that receive this activity can reach it
     * through the public field.
     */
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, getString(R.string.Google_App_ID));
        RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.ads);
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks
        // instead of waiting on the default serial executor.
        new VersionCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        ProgressDialog dialog = new ProgressDialog(this);
        this.progressDialog = dialog;
        dialog.setMessage("Please Wait Show Ads.....");
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.Google_Interstitial));
        // The listener is attached before loadAd, so it receives the outcome of this load.
        this.interstitialAd.setAdListener(new SplashAdListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        ((TextView) findViewById(R.id.txt_action_title)).setTypeface(Typeface.createFromAsset(getAssets(), "Montserrat-SemiBold.ttf"));
        ((RelativeLayout) findViewById(R.id.lout_start)).setOnClickListener(new StartClickListener(this));
        new VersionCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
