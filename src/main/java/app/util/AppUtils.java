/*
 * Static helpers that fill the Intent opening a video from a tapped list row, show a progress
 * dialog together with a main-thread handler, and write one int preference.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.model.VideoListResponse;
import retrofit2.Response;

/**
 * Helpers of the list taps. Each put...Extra puts one extra of the item into the intent and hands
 * back the response body, so the caller can read the same item again for the next key.
 */
public class AppUtils {

    /**
     * The id is converted with String.valueOf, so the opened screen reads it as a String with
     * getStringExtra, as the tests do for VideoID.
     */
    public static Object putIdExtra(VideoListResponse.Item item, Intent intent, String key, Response response) {
        intent.putExtra(key, String.valueOf(item.getVideoId()));
        // The body is only handed back; nothing here reads or changes the response.
        return response.body();
    }

    public static Object putPathExtra(VideoListResponse.Item item, Intent intent, String key, Response response) {
        intent.putExtra(key, item.getVideoUrl());
        return response.body();
    }

    public static Object putImageExtra(VideoListResponse.Item item, Intent intent, String key, Response response) {
        intent.putExtra(key, item.getThumbUrl());
        return response.body();
    }

    public static Object putTitleExtra(VideoListResponse.Item item, Intent intent, String key, Response response) {
        intent.putExtra(key, item.getTitle());
        return response.body();
    }

    public static Object putTagExtra(VideoListResponse.Item item, Intent intent, String key, Response response) {
        intent.putExtra(key, item.getTag());
        return response.body();
    }

    public static Object putViewsExtra(VideoListResponse.Item item, Intent intent, String key, Response response) {
        intent.putExtra(key, item.getViews());
        return response.body();
    }

    public static Object putDownloadsExtra(VideoListResponse.Item item, Intent intent, String key, Response response) {
        intent.putExtra(key, item.getDownload());
        return response.body();
    }

    /**
     * Unlike the other put...Extra helpers, this one takes no response and returns nothing.
     */
    public static void putLikesExtra(VideoListResponse.Item item, Intent intent, String key) {
        intent.putExtra(key, item.getLiked());
    }

    /**
     * Shows the dialog and returns a main-thread handler, on which the caller posts the step that
     * ends it.
     */
    public static Handler showProgressHandler(ProgressDialog dialog) {
        // The dialog is shown before the handler exists, so it is already up when the caller posts
        // its closing step.
        dialog.show();
        // Bound to the main looper whichever thread calls this, so posted steps run on the thread
        // that drives the dialog and views.
        return new Handler(Looper.getMainLooper());
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        // apply() queues the disk write and returns at once; later reads from the same preferences
        // see the new value immediately.
        prefs.edit().putInt(key, value).apply();
    }
}
