/*
 * Checks SplashActivity. The start button resets the category to "0" and opens MainActivity,
 * through the interstitial when one is loaded or at once when not. A store page reporting another
 * version raises an Update dialog whose positive button opens the store page for this package.
 * NetworkUtils.isNetworkConnected reports a connection when Wi-Fi or mobile is connected and none
 * when both are down.
 */
package com.i.love.india.gujarativideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.i.love.india.gujarativideostatus.activity.MainActivity;
import com.i.love.india.gujarativideostatus.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.util.AppConfig;
import app.util.NetworkUtils;

public class SplashTest extends AppTestCase {

    private SplashActivity start() {
        // Builds the splash to resumed; its version check answers on another thread, so tests that
        // look for the dialog wait or sleep.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void startGoesThroughTheInterstitialToAllVideos() {
        // Null first, so the "0" seen after the tap can only come from the start button.
        AppConfig.category = null;
        SplashActivity splash = start();
        // The ad is loaded once setup ends, so the tap takes the ad path; isLoaded then turns
        // false.
        assertTrue(splash.interstitialAd.isLoaded());
        splash.findViewById(R.id.lout_start).performClick();
        assertEquals("0", AppConfig.category);
        assertFalse(splash.interstitialAd.isLoaded());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithoutAnInterstitialOpensMainAtOnce() {
        SplashActivity splash = start();
        // A new InterstitialAd that was never loaded replaces the splash's, so the tap must start
        // MainActivity without the ad.
        splash.interstitialAd = new InterstitialAd(splash);
        splash.findViewById(R.id.lout_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherStoreVersionAsksForTheUpdate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The installed versionName is set to 0.9 so that it differs from the version the store
        // page reports.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        SplashActivity splash = start();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void theSameVersionOrNoPageAsksNothing() throws Exception {
        start();
        // The first start checks the usual store page, which reports the same version; the second
        // checks a path the server lacks.
        AppConfig.storeUrl = server.url() + "missing?id=";
        start();
        // A real sleep, because waitFor cannot wait for nothing to happen: 1.5 s gives both checks
        // time to answer before the last idle.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void onlyWifiOrMobileCountsAsConnected() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types start disconnected; then mobile alone and Wi-Fi alone are connected in turn,
        // and each setNetworkInfo replaces that type's earlier state.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(NetworkUtils.isNetworkConnected(app));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtils.isNetworkConnected(app));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtils.isNetworkConnected(app));
    }
}
