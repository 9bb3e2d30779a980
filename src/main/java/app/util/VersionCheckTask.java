/*
 * Checks in the background whether the installed version matches the one on the store page.
 * doInBackground fetches AppConfig.storeUrl plus the package name with jsoup and returns the text
 * of the first element matched by a fixed selector, or null. onPostExecute runs on the main
 * thread, compares that text with the installed versionName ignoring case, and on a mismatch shows
 * a dialog wired to UpdateClickListener and DismissClickListener.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class VersionCheckTask extends AsyncTask {
    /**
     * Assigned 0 in the static block below and read by DismissClickListener.
     */
    public static final int DEFAULT_CODE;

    /**
     * Written on the background thread and also returned, so onPostExecute gets it as its
     * parameter.
     */
    public String latestVersion;
    public Context context;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        try {
            // Reads the version shown on the app's store page
            Connection connection = Jsoup.connect(AppConfig.storeUrl + context.getPackageName());
            // The timeout is in milliseconds, so 30000 allows 30 seconds for the fetch.
            connection.timeout(30000);
            connection.header("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
            connection.header("Referer", "http://www.google.com");

            // select returns jsoup Elements, which extends ArrayList, so the raw type holds it.
            ArrayList elements = connection.get().select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)");
            // No match yields null, which onPostExecute treats as no update to offer.
            this.latestVersion = elements.isEmpty() ? null : ((Element) elements.get(0)).text();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Log.v("UPDATE............", "" + latestVersion);
        return latestVersion;
    }


    @Override
    public void onPostExecute(Object o) {

        // This local shadows the field and holds the value doInBackground returned.
        String latestVersion = (String) o;
        Log.v("WOW", "" + latestVersion);
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        String currentVersion = info.versionName;
        if (latestVersion != null) {
            Log.v("Splash", "|| " + latestVersion + " || " + currentVersion);
            // Any difference prompts, not only a newer one: installed "1.2" against store "1.1"
            // still shows the dialog, while "1.0a" against "1.0A" does not.
            if (!currentVersion.equalsIgnoreCase(latestVersion)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Update");
                // Not cancelable, so back presses and outside taps leave it open until a button is
                // chosen.
                builder.setCancelable(false);
                builder.setMessage("A new version of Gujarati Video Status is available. Please update to version");

                builder.setPositiveButton("Update",
                        new UpdateClickListener(this));
                builder.setNegativeButton("Not Now",
                        DismissClickListener.INSTANCE);

                builder.show();
            }
        }
        super.onPostExecute(latestVersion);
    }

    public VersionCheckTask(Context context) {
        this.context = context;
    }
}
