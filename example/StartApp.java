// The README's start example, not part of the test run: starts the stand-in server (stubs/server)
// at AppConfig's default address, then the manifest's launcher activity under Robolectric, and
// prints the texts its screen shows.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Started before the activity is built, so it is already listening on 8080 when setup()
        // runs the launcher screen's start-up code.
        VideoServer server = new VideoServer(8080);
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Finds the activity through the manifest's MAIN and LAUNCHER entry for this package, so
        // the example needs no class name; with no match resolveActivity returns null and the next
        // line throws.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // setup() takes the activity through create, start, resume and visible; the unchecked cast
        // of the loaded class is why the method suppresses the warning.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launcher.activityInfo.name), main).setup().get();
        // the version check reads the store page in the background
        Thread.sleep(1000);
        // Robolectric's main looper is paused, so idle() runs whatever was posted to it while the
        // thread slept, and those results reach the views before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + launcher.activityInfo.name);
        print(activity.getWindow().getDecorView());
        // Reached only if nothing above threw.
        server.stop();
    }

    /**
     * Depth first from the decor view, in child order; only each view's own visibility is checked,
     * so a visible TextView inside a hidden group still prints.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
