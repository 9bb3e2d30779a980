/*
 * Checks the Home, Trending, Favourite and Download pages through the fragments held by
 * MainActivity's pagerAdapter, with the server answering list requests. The static helpers main,
 * list, count, tap and nextStarted are shared with MainScreenTest and VideoViewTest. Each test
 * waits for an adapter to fill, taps a row and reads the started intent's extras. Several tests
 * also show that selecting a page again reloads it with a new adapter, and that a failed or empty
 * answer is reported by toast.
 */
package com.i.love.india.gujarativideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.gujarativideostatus.activity.MainActivity;
import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.download.ui.DownloadFragment;
import app.download.ui.HomeFragment;
import app.download.ui.LikedFragment;
import app.download.ui.TrendingFragment;
import app.gujarati.video.status.core.db.FavouriteStore;
import app.util.AppConfig;

/**
 * The four pages of the main screen, through MainActivity's own pager.
 */
public class PagesTest extends AppTestCase {

    /**
     * Storage write permission is granted before setup, so the activity is created with it in
     * place; the activity comes back created, started and resumed.
     */
    static MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static RecyclerView list(MainActivity main, int page, int id) {
        // Throws if that page's fragment has no view yet, so it can read only pages the pager has
        // already created.
        return main.pagerAdapter.fragments.get(page).getView().findViewById(id);
    }

    static int count(RecyclerView list) {
        // -1 marks a list with no adapter yet, which keeps it apart from an adapter with no rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps row i as the screen lays it out: the list is scrolled to the row first. */
    static void tap(RecyclerView list, int i) {
        // Without the scroll and idle, a row off screen has no view holder, and
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static Intent nextStarted(Activity activity) {
        // The idle lets a start that was posted to the looper happen first; getNextStartedActivity
        // removes the intent it returns, so each call yields the next start.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeListsAllVideosAndATapOpensTheVideo() throws Exception {
        MainActivity main = main();
        RecyclerView home = list(main, 0, R.id.recyclerview_home);
        // Four videos come back in all; row 2 is the one with id 3.
        waitFor(() -> count(home) == 4);
        tap(home, 2);
        Intent opened = nextStarted(main);
        assertEquals(VideoViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("VideoID"));
        assertEquals("Prem Status", opened.getStringExtra("VideoTitle"));
        // VideoPath is the server url plus files/ and the file name, so the opened video is
        // fetched from this test's server.
        assertEquals(server.url() + "files/prem-status.mp4", opened.getStringExtra("VideoPath"));
        assertEquals("love song", opened.getStringExtra("VideoTag"));
        assertEquals("310", opened.getStringExtra("VideoView"));
        assertEquals("40", opened.getStringExtra("VideoDownload"));
        assertEquals("77", opened.getStringExtra("Videoliked"));
        // the second tap waits 1000 ms behind the progress dialog, then opens and shows the ad
        HomeFragment fragment = (HomeFragment) main.pagerAdapter.fragments.get(0);
        tap(home, 0);
        assertTrue(fragment.progressDialog.isShowing());
        // Null here shows the open is held back, not merely posted for the next idle.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Row 0 is id 1; the dialog is gone once the held step has run.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("VideoID"));
        assertFalse(fragment.progressDialog.isShowing());
        // the interstitial was shown, and requested again when it closed
        assertTrue(fragment.interstitialAd.isLoaded());
        // selecting Home again reloads the featured list
        RecyclerView.Adapter<?> first = home.getAdapter();
        // Leaving page 0 and coming back counts as selecting it; the captured adapter lets the
        // wait tell the reload from the first list, which had the same four rows.
        main.viewPager.setCurrentItem(1);
        main.viewPager.setCurrentItem(0);
        waitFor(() -> home.getAdapter() != first && count(home) == 4);
        // After the reload, row 3 (id 4) opens after a plain idle, with no clock advance.
        tap(home, 3);
        assertEquals("4", nextStarted(main).getStringExtra("VideoID"));
    }

    @Test
    public void homeListsTheChosenCategoryAndReloadsWhenSelected() throws Exception {
        // Set before the activity is built, so the first request asks for Garba's two videos;
        // changing it while on page 1 makes the reselection load Love's one video.
        AppConfig.category = "Garba";
        MainActivity main = main();
        RecyclerView home = list(main, 0, R.id.recyclerview_home);
        waitFor(() -> count(home) == 2);
        main.viewPager.setCurrentItem(1);
        AppConfig.category = "Love";
        main.viewPager.setCurrentItem(0);
        waitFor(() -> count(list(main, 0, R.id.recyclerview_home)) == 1);
        tap(list(main, 0, R.id.recyclerview_home), 0);
        assertEquals("3", nextStarted(main).getStringExtra("VideoID"));
    }

    @Test
    public void noMatchShowsNoDataFound() throws Exception {
        // A category with no videos on the server.
        AppConfig.category = "Nothing";
        MainActivity main = main();
        waitFor(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
        // On an empty answer the Home spinner stays visible, unlike after a failed request, as the
        // next test shows.
        assertEquals(View.VISIBLE, main.pagerAdapter.fragments.get(0).getView().findViewById(R.id.progrss_home).getVisibility());
    }

    @Test
    public void aFailedRequestStopsTheSpinnerAndTellsTheUser() throws Exception {
        // Stopped before the activity exists, so every request it makes fails.
        server.stop();
        MainActivity main = main();
        // Two toasts come after the first loads fail, and Home's and Trending's spinners are both
        // hidden.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Could not load the videos", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.pagerAdapter.fragments.get(0).getView().findViewById(R.id.progrss_home).getVisibility());
        assertEquals(View.GONE, main.pagerAdapter.fragments.get(1).getView().findViewById(R.id.progrss_trending).getVisibility());
        // Home's reloads, of all videos and of a category, tell it too
        main.viewPager.setCurrentItem(2);
        main.viewPager.setCurrentItem(0);
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        AppConfig.category = "Love";
        main.viewPager.setCurrentItem(2);
        main.viewPager.setCurrentItem(0);
        waitFor(() -> ShadowToast.shownToastCount() == 4);
    }

    @Test
    public void trendingListsAndReloadsWhenSelected() throws Exception {
        MainActivity main = main();
        TrendingFragment trending = (TrendingFragment) main.pagerAdapter.fragments.get(1);
        // Trending fills at start even though page 1 has not been selected yet.
        waitFor(() -> count(trending.recyclerView) == 4);
        RecyclerView.Adapter<?> first = trending.recyclerView.getAdapter();
        // Selecting page 1 sets the title and reloads, which shows as a new adapter holding the
        // same four rows.
        main.viewPager.setCurrentItem(1);
        assertEquals("Trending", main.titleText.getText().toString());
        waitFor(() -> trending.recyclerView.getAdapter() != first && count(trending.recyclerView) == 4);
        tap(trending.recyclerView, 1);
        assertEquals("2", nextStarted(main).getStringExtra("VideoID"));
    }

    @Test
    public void favouriteAndDownloadListTheStoreAndOpenIt() throws Exception {
        MainActivity main = main();
        // Rows are written straight into FavouriteStore before either page is selected; the pages
        // read the store when selected.
        FavouriteStore store = new FavouriteStore(main);
        store.addFavourite("7", "http://x/7.mp4", "http://x/7.jpg", "Liked one", "1", "2", "3");
        // addVideo takes a file path as its url, and the Download page passes it on as VideoPath.
        store.addVideo("8", "/sdcard/8.mp4", "http://x/8.jpg", "Saved one", "4", "5", "6");
        main.viewPager.setCurrentItem(2);
        LikedFragment liked = (LikedFragment) main.pagerAdapter.fragments.get(2);
        assertEquals(1, count(liked.recyclerView));
        // the reloaded list's first tap waits behind the dialog (its count starts at 0)
        tap(liked.recyclerView, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("Liked one", opened.getStringExtra("VideoTitle"));
        assertEquals("http://x/7.mp4", opened.getStringExtra("VideoPath"));
        main.viewPager.setCurrentItem(3);
        assertEquals("Download", main.titleText.getText().toString());
        DownloadFragment download = (DownloadFragment) main.pagerAdapter.fragments.get(3);
        assertEquals(1, count(download.videoList));
        // Unlike the Favourite tap, this one opens after a plain idle.
        tap(download.videoList, 0);
        opened = nextStarted(main);
        assertEquals("Saved one", opened.getStringExtra("VideoTitle"));
        assertEquals("/sdcard/8.mp4", opened.getStringExtra("VideoPath"));
    }
}
