/*
 * Carries out one share-menu action on the video VideoViewActivity is showing, reading the id,
 * path, title and counts from the activity's fields when it runs. The action code picks the
 * branch: 0 downloads, 1 and 2 send text to one named app, and any other value opens the system
 * chooser. Afterwards it shows the interstitial if loaded and dismisses the activity's progress
 * dialog.
 */
package app.gujarati.video.status.core.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.i.love.india.gujarativideostatus.activity.VideoViewActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The delayed step of the share menu: carries out its action on the current video, then shows
 * the interstitial when loaded and ends the progress dialog.
 */
public class DelayedPlayRunnable implements Runnable {
    /**
     * run() tests 0, 1 and 2 and sends every other value, 3 included, to the chooser.
     */
    public static final int DOWNLOAD = 0;
    public static final int WHATSAPP = 1;
    public static final int INSTAGRAM = 2;
    public static final int SHARE = 3;

    public final VideoViewActivity activity;
    public final int action;

    public DelayedPlayRunnable(VideoViewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == DOWNLOAD) {
            download();
        } else if (action == WHATSAPP) {
            send("com.whatsapp", "WhatsApp");
        } else if (action == INSTAGRAM) {
            send("com.instagram.android", "Instagram");
        } else {
            activity.startActivity(Intent.createChooser(sendIntent(), "Share via"));
        }
        // Runs right after the action starts, not after it ends: for a download the copy is still
        // going on its own thread.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
        activity.progressDialog.dismiss();
    }

    private Intent sendIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the title, a line break, then the video path.
        intent.putExtra(Intent.EXTRA_TEXT, activity.videoTitle + "\n" + activity.videoPath);
        return intent;
    }

    private void send(String packageName, String appName) {
        try {
            // setPackage limits the send to that one app; if it isn't installed startActivity
            // throws ActivityNotFoundException, caught below.
            activity.startActivity(sendIntent().setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the video off the main thread into the folder MainActivity creates, then records
     * it for the Download page.
     */
    private void download() {
        // Copied to locals before the thread starts, so the row written later describes the video
        // shown at tap time even if the activity's fields change meanwhile.
        String id = activity.videoId, url = activity.videoPath, image = activity.imagePath, title = activity.videoTitle;
        String views = activity.viewCount, downloads = activity.downloadCount, likes = activity.likeCount;
        File folder = new File(Environment.getExternalStorageDirectory(), "Gujarati Video Status");
        // The name is the URL's last path segment, so two videos with the same segment share one
        // file and the later download replaces it.
        File file = new File(folder, Uri.parse(url).getLastPathSegment());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message = "Video downloaded";
                // Any IOException from connecting, reading or writing, including a copy into a
                // folder mkdirs couldn't create, ends in the failure message.
                try (InputStream in = new URL(url).openStream()) {
                    folder.mkdirs();
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    // Written only after the copy completes, with the local file path in place of
                    // the remote URL, so the downloads row points at the saved file.
                    activity.likeStore.addVideo(id, file.getPath(), image, title, views, downloads, likes);
                } catch (IOException e) {
                    message = "Download failed";
                }
                // A final copy for the inner runnable, since message is reassigned and so can't be
                // captured.
                String shown = message;
                // The toast is shown from the UI thread, so the result goes back through
                // runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
