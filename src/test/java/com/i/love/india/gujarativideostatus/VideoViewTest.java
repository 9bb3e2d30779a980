/*
 * Tests VideoViewActivity started from an intent shaped like a list tap's, with VideoPath on this
 * test's server. The tests cover the shown counts and playing path, and related videos swapped in
 * on tap, with the third pick held behind a progress dialog. They also cover the like toggle as
 * the Favourite page sees it, downloading into external storage for the Download page, the two
 * share intents, and the player's full-screen and back controls.
 */
package com.i.love.india.gujarativideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import androidx.recyclerview.widget.RecyclerView;

import com.i.love.india.gujarativideostatus.activity.MainActivity;
import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.download.ui.LikedFragment;
import app.download.ui.DownloadFragment;

/**
 * The video screen, opened as a list tap opens it.
 */
public class VideoViewTest extends AppTestCase {

    private VideoViewActivity open(String id, String title, String file) {
        // Uses the same extra keys the list pages put, with counts of 10 views, 2 downloads and 5
        // likes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("VideoID", id).putExtra("VideoPath", server.url() + "files/" + file)
                .putExtra("ImagePath", "").putExtra("VideoTitle", title)
                .putExtra("VideoView", "10").putExtra("VideoDownload", "2").putExtra("Videoliked", "5");
        return Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
    }

    private static String playing(VideoViewActivity video) {
        // The shadow VideoView keeps the last path it was given, which tells what is playing
        // without real playback.
        return shadowOf(video.player.videoView).getVideoPath();
    }

    @Test
    public void showsTheVideoAndSwapsInRelatedOnes() throws Exception {
        VideoViewActivity video = open("1", "Garba Night", "garba-night.mp4");
        assertEquals("Garba Night", video.titleText.getText().toString());
        assertEquals("10", video.viewCountText.getText().toString());
        assertEquals("2", video.downloadCountText.getText().toString());
        assertEquals("5", video.likeCountText.getText().toString());
        assertEquals(server.url() + "files/garba-night.mp4", playing(video));
        RecyclerView related = video.findViewById(R.id.recyclerview_random);
        // The related list arrives from another thread; it holds the same four videos Home lists.
        waitFor(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 4);
        // Row 2 is Prem Status with 77 likes; the tap swaps the title, counts and player path in
        // this activity and starts no new one.
        PagesTest.tap(related, 2);
        assertEquals("Prem Status", video.titleText.getText().toString());
        assertEquals("77", video.likeCountText.getText().toString());
        assertEquals(server.url() + "files/prem-status.mp4", playing(video));
        // Made only to reach the third pick.
        PagesTest.tap(related, 3);
        // the third pick plays after the 1000 ms behind the progress dialog
        PagesTest.tap(related, 1);
        // The title changes at once, while the player keeps row 3's morning-aarti file until the
        // clock moves 1000 ms.
        assertEquals("Navratri Steps", video.titleText.getText().toString());
        assertEquals(server.url() + "files/morning-aarti.mp4", playing(video));
        assertTrue(video.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(server.url() + "files/navratri-steps.mp4", playing(video));
        assertFalse(video.progressDialog.isShowing());
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() {
        VideoViewActivity video = open("4", "Morning Aarti", "morning-aarti.mp4");
        // With nothing stored for id 4, the tap stores the favourite and fills the heart.
        video.likeLayout.performClick();
        assertEquals(R.drawable.ic_icon_like_selected, shadowOf(video.likeIcon.getDrawable()).getCreatedFromResId());
        // a liked video opens with the filled heart
        assertEquals(R.drawable.ic_icon_like_selected, shadowOf(open("4", "Morning Aarti", "morning-aarti.mp4").likeIcon.getDrawable()).getCreatedFromResId());
        MainActivity main = PagesTest.main();
        // Selecting page 2 makes the Favourite page read the store.
        main.viewPager.setCurrentItem(2);
        LikedFragment liked = (LikedFragment) main.pagerAdapter.fragments.get(2);
        assertEquals(1, liked.videos.size());
        assertEquals("Morning Aarti", liked.videos.get(0).title);
        // The second tap removes the favourite; the page sees this only when it is selected again,
        // hence the switch away and back.
        video.likeLayout.performClick();
        assertEquals(R.drawable.ic_icon_like_unselected, shadowOf(video.likeIcon.getDrawable()).getCreatedFromResId());
        main.viewPager.setCurrentItem(0);
        main.viewPager.setCurrentItem(2);
        assertEquals(0, liked.videos.size());
    }

    @Test
    public void downloadSavesTheFileForTheDownloadPage() throws Exception {
        VideoViewActivity video = open("3", "Prem Status", "prem-status.mp4");
        video.findViewById(R.id.download_share).performClick();
        // The clock moves 1000 ms for the held step, and the done toast comes later from another
        // thread, hence waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> "Video downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // Saved under a Gujarati Video Status folder in external storage, keeping the server
        // file's name.
        File saved = new File(Environment.getExternalStorageDirectory(), "Gujarati Video Status/prem-status.mp4");
        // The saved bytes match what the server sends for that path, so the file came from the
        // request.
        assertEquals("stand-in video /files/prem-status.mp4", new String(Files.readAllBytes(saved.toPath())));
        MainActivity main = PagesTest.main();
        main.viewPager.setCurrentItem(3);
        DownloadFragment download = (DownloadFragment) main.pagerAdapter.fragments.get(3);
        // The Download page's url is the saved file's local path, not the server link.
        assertEquals(saved.getPath(), download.videos.get(0).url);
        assertEquals("Prem Status", download.videos.get(0).title);
    }

    @Test
    public void sharesSendTheTitleAndLinkAndAMissingAppIsTold() {
        VideoViewActivity video = open("2", "Navratri Steps", "navratri-steps.mp4");
        // Shares after the held 1000 ms; the text is the title, a newline, then VideoPath.
        video.findViewById(R.id.whatsapp_share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent sent = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Navratri Steps\n" + server.url() + "files/navratri-steps.mp4", sent.getStringExtra(Intent.EXTRA_TEXT));
        // With checkActivities on, a start that no activity resolves throws, as when the app is
        // missing; the share then shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        video.findViewById(R.id.whatsapp_share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        // Turned off again so that the chooser start is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        video.findViewById(R.id.fabshare).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent chooser = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent that carries the same text under EXTRA_INTENT.
        assertEquals(sent.getStringExtra(Intent.EXTRA_TEXT), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playerControlsGoBackAndTurnTheScreen() {
        VideoViewActivity video = open("1", "Garba Night", "garba-night.mp4");
        video.player.fullScreenControl.performClick();
        // The full-screen control toggles the requested orientation between landscape and
        // portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        video.player.fullScreenControl.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        video.player.backControl.performClick();
        // The player's back control ends the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
