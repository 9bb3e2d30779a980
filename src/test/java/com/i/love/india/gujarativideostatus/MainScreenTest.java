/*
 * Drives MainActivity as a user would: drawer rows are clicked through views built by the menu
 * adapter, search results are awaited as the server answers each edit, and Back is pressed through
 * its three stages. Drawer slides are finished by hand in settle, and leaving the app is detected
 * through ShadowProcess.wasKilled.
 */
package com.i.love.india.gujarativideostatus;

import static com.i.love.india.gujarativideostatus.PagesTest.count;
import static com.i.love.india.gujarativideostatus.PagesTest.main;
import static com.i.love.india.gujarativideostatus.PagesTest.nextStarted;
import static com.i.love.india.gujarativideostatus.PagesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.i.love.india.gujarativideostatus.activity.MainActivity;
import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import app.util.AppConfig;

/**
 * The main screen's drawer, search and Back.
 */
public class MainScreenTest extends AppTestCase {

    /**
     * Builds the row's view from the adapter, so no laid-out child is needed, and passes the
     * position as the id too. It then settles, so the drawer has finished closing before any
     * assert.
     */
    private static void option(MainActivity main, int position) {
        ListView menu = main.menuView;
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        settle(main);
    }

    /** Lets the drawer's slide run to its end: nothing draws here, which would drive it. */
    private static void settle(MainActivity main) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Each round moves the clock 10 ms and steps the drawer's scroller, so 100 rounds give
            // the slide one second.
            main.drawerLayout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerOptionsSwitchThePageAndExitEndsTheApp() {
        MainActivity main = main();
        // The same button opens the drawer and, pressed again, closes it.
        main.findViewById(R.id.lout_navigation).performClick();
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.lout_navigation).performClick();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Rows map to pages with an offset: row 3 shows page 2, row 4 page 3 and row 2 page 1,
        // while row 1 opens the language dialog and row 5 exits.
        option(main, 3);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals("Favourite", main.titleText.getText().toString());
        // selected holds the row, not the page, so it reads 3 while the pager is on 2.
        assertEquals(3, main.menuAdapter.selected);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        option(main, 4);
        assertEquals(3, main.viewPager.getCurrentItem());
        option(main, 2);
        assertEquals(1, main.viewPager.getCurrentItem());
        option(main, 0);
        assertEquals("Home", main.titleText.getText().toString());
        // The first view with this id in the layout moves the pager to page 1.
        main.findViewById(R.id.lout_menu_item).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        // Checked first, so the kill can only come from row 5.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        option(main, 5);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void languageListsTheChosenCategoryOnHome() throws Exception {
        MainActivity main = main();
        option(main, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 2 of the dialog's list is the Love category.
        dialog.getListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Love", AppConfig.category);
        // Choosing a category restarts MainActivity and finishes this one, so a fresh activity is
        // built to load the new choice.
        Intent again = nextStarted(main);
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(main.isFinishing());
        MainActivity fresh = main();
        // Love has one video on the server, as PagesTest also relies on.
        waitFor(() -> count(PagesTest.list(fresh, 0, R.id.recyclerview_home)) == 1);
    }

    @Test
    public void searchListsResultsOverThePagerAndOpensOne() throws Exception {
        MainActivity main = main();
        // A touch down, not a click, swaps the pager for the result list.
        main.searchEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, main.searchResults.getVisibility());
        assertEquals(View.GONE, main.viewPager.getVisibility());
        // each edit searches the text as it now stands
        main.searchEdit.setText("garba");
        // Two videos match "garba" but only one matches "garba n", so the second count shows the
        // list was rebuilt for the longer text.
        waitFor(() -> count(main.searchResults) == 2);
        main.searchEdit.setText("garba n");
        waitFor(() -> count(main.searchResults) == 1);
        tap(main.searchResults, 0);
        Intent opened = nextStarted(main);
        assertEquals(VideoViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Garba Night", opened.getStringExtra("VideoTitle"));
    }

    @Test
    public void backClosesTheResultsThenGoesHomeThenLeaves() {
        MainActivity main = main();
        // Results are shown over page 2 so that each Back stage can be seen: the first hides the
        // results and keeps page 2, the second returns to page 0, the third ends the process.
        main.searchResults.setVisibility(View.VISIBLE);
        main.viewPager.setVisibility(View.GONE);
        main.viewPager.setCurrentItem(2);
        main.onBackPressed();
        assertEquals(View.GONE, main.searchResults.getVisibility());
        assertEquals(View.VISIBLE, main.viewPager.getVisibility());
        assertEquals(2, main.viewPager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
