/*
 * Walks the real launch chain: resolve the package's launch intent, build the activity it names,
 * then advance the main looper's clock and read the next intent the shadow recorded. Delays come
 * from the static splashInterval fields, so the tests follow any change to them.
 */
package bueh.realangklung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app started from its launcher activity, as the manifest names it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsFullScreenThenStartsSplashScreenAfterItsInterval() throws Exception {
        Activity before = start(launchIntent());
        assertTrue(before instanceof BeforeSplashscreen);
        // The fullscreen flag must already be in the window attributes when setup() returns.
        assertTrue((before.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // setup() has already moved the clock on a little, so stop well short of the interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BeforeSplashscreen.splashInterval - 100));
        // Nothing started and not finishing yet, because the delayed task has not run.
        assertNull(shadowOf(before).getNextStartedActivity());
        assertFalse(before.isFinishing());

        // The remaining 100 ms carries the clock past the interval, so the posted task runs.
        assertEquals(SplashScreen.class.getName(), next(before, 100).getComponent().getClassName());
        assertTrue(before.isFinishing());
    }

    @Test
    public void splashScreenStartsMainActivityAndFinishes() throws Exception {
        // Reaches the splash by letting BeforeSplashscreen's whole interval pass, then builds the
        // activity that intent names.
        Activity splash = start(next(start(launchIntent()), BeforeSplashscreen.splashInterval));

        assertEquals(MainActivity.class.getName(),
                next(splash, SplashScreen.splashInterval).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets millis pass and returns the intent the activity started then. */
    private static Intent next(Activity activity, int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
