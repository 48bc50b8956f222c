/*
 * Robolectric tests that drive a fully set-up MainActivity: they feed load results into the shadow
 * of its soundPool, dispatch touches to its angklung ImageViews, then read back played resources,
 * animations and private fields of the ad stub and the pool. The tests reach fields such as
 * soundPool and adRequest directly, so those must stay visible to the package.
 */
package bueh.realangklung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import com.google.android.gms.ads.AdRequest;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * MainActivity as the splash screens start it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The eight raw note samples; ShadowSoundPool keys its load and playback records by these
     * resource IDs.
     */
    private static final int[] NOTES = {R.raw.long_do1, R.raw.long_re, R.raw.long_mi,
            R.raw.long_fa, R.raw.long_sol, R.raw.long_la, R.raw.long_si, R.raw.long_do2};
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // each test gets fresh views and a fresh pool.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void touchBeforeEverySampleHasLoadedWellDoesNothing() {
        touch(activity.angklung_satu);
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        for (int note : NOTES) {
            // Every sample reports done but long_re reports failure, so the test requires that one
            // failed load keeps even long_do1 silent and unanimated.
            pool.notifyResourceLoaded(note, note != R.raw.long_re);
        }
        touch(activity.angklung_satu);

        assertFalse(pool.wasResourcePlayed(R.raw.long_do1));
        assertNull(activity.angklung_satu.getAnimation());
    }

    @Test
    public void touchOnceLoadedBouncesEachAngklungAndPlaysItsOwnNote() {
        ImageView[] angklungs = {activity.angklung_satu, activity.angklung_dua,
                activity.angklung_tiga, activity.angklung_empat, activity.angklung_lima,
                activity.angklung_enam, activity.angklung_tujuh, activity.angklung_delapan};
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        for (int note : NOTES) {
            pool.notifyResourceLoaded(note, true);
        }

        for (ImageView angklung : angklungs) {
            touch(angklung);
            assertNotNull(angklung.getAnimation());
        }

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The expected volume is the music stream's level over its maximum, e.g. 5 of 15 gives
        // about 0.333, and the zero delta demands exactly that value.
        float volume = (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        for (int note : NOTES) {
            // One playback for each note shows every angklung maps to a different sample.
            assertEquals(1, pool.getResourcePlaybacks(note).size());
            assertEquals(volume, pool.getResourcePlaybacks(note).get(0).leftVolume, 0f);
        }
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
    }

    @Test
    public void adViewGetsTheEmulatorRequestAndWithTheSoundPoolFollowsTheLifecycle() {
        View adView = activity.findViewById(R.id.adView);
        // getField reads the AdView stub's private fields by name, so renaming request, listener,
        // paused or destroyed there breaks these checks.
        assertSame(activity.adRequest, getField(adView, "request"));
        assertTrue(((Set<?>) getField(activity.adRequest, "testDevices"))
                .contains(AdRequest.DEVICE_ID_EMULATOR));
        assertNotNull(getField(adView, "listener"));

        controller.pause();
        assertTrue((Boolean) getField(adView, "paused"));
        controller.resume();
        assertFalse((Boolean) getField(adView, "paused"));
        controller.pause().stop().destroy();
        assertTrue((Boolean) getField(adView, "destroyed"));
        // After the full teardown the framework SoundPool's mState must read as the released
        // player state.
        assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                (int) getField(activity.soundPool, "mState"));
    }

    private static void touch(View view) {
        // A single ACTION_DOWN at time and position zero, never followed by ACTION_UP, is all the
        // touch handling receives.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }
}
