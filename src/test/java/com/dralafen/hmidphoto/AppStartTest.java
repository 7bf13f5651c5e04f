/*
 * Drives the app's start-up under Robolectric: the launch screen's consent dialog, the move to the
 * main screen and its bottom tabs, and the launch records kept in the app's preferences. Each test
 * reads those preferences through prefs() and finds dialogs and tab fragments by fragment-manager
 * tag. So the keys and tags used here must match what the screens store. Started screens are only
 * recorded on the application's shadow, so a test starts the next one itself with AppHost.start.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.home.callbacks.HomeFragment;
import app.home.callbacks.HomeFragment2;
import app.home.callbacks.MineFragment;
import app.util.PrefsUtils;
import app.util.TimeFormat;
import app.util2.BackgroundColorRepository;

import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The app starts from its launcher, asks for consent, and opens its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs once, before the first test of the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the file name must be the app's own, or every read here
        // would return its default.
        return RuntimeEnvironment.getApplication().getSharedPreferences(PrefsUtils.PREF_NAME, 0);
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        // Returns null when no fragment has the tag, which is how absent dialogs are checked; the
        // cast requires a FragmentActivity.
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Fragment fragment(Activity activity, Class<?> cls) {
        // Tab fragments are found by their class's full name, so this only works while the main
        // screen tags them that way.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    @Test
    public void freshInstallAsksConsentThenOpensTheMainTabs() throws Exception {
        Activity splash = AppHost.launch().get();
        DialogFragment privacy = dialog(splash, "AgreementDialogFragment");
        assertNotNull("privacy dialog on a fresh install", privacy);
        assertTrue(privacy.getDialog().isShowing());

        privacy.getDialog().findViewById(R.id.btn_modify).performClick();
        // getBoolean defaults to true here, so false can only come from the app writing the flag
        // when btn_modify is tapped.
        assertFalse("consent stored", prefs().getBoolean("first_launch", true));
        Application app = RuntimeEnvironment.getApplication();
        // The next screen is recorded but not run, so the shadow is polled for an intent before it
        // is started by hand.
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 10));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = AppHost.start(next).get();
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        BottomNavigationView nav = main.findViewById(2131230855);
        nav.setSelectedItemId(R.id.fragment_dashboard);
        // The condition never holds, so this is a plain pause of the full limit while the tab
        // switch takes effect.
        AppHost.waitFor(() -> false, 1);
        assertTrue(fragment(main, HomeFragment2.class).isVisible());
        assertFalse(fragment(main, HomeFragment.class).isVisible());
        nav.setSelectedItemId(R.id.fragment_notifications);
        AppHost.waitFor(() -> false, 1);
        assertTrue(fragment(main, MineFragment.class).isVisible());
    }

    @Test
    public void decliningTwiceLeavesTheApp() throws Exception {
        Activity splash = AppHost.launch().get();
        dialog(splash, "AgreementDialogFragment").getDialog().findViewById(R.id.btn_cancel).performClick();
        AppHost.waitFor(() -> false, 1);
        DialogFragment again = dialog(splash, "AgreementAgainFragment");
        assertNotNull("second prompt after a decline", again);
        // Still true because nothing was written: a single decline stores no consent.
        assertTrue(prefs().getBoolean("first_launch", true));

        again.getDialog().findViewById(R.id.title_text).performClick();
        AppHost.waitFor(() -> false, 1);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void applicationStoresVersionCodeAndDefaultChannel() {
        // No launch happens in this test, so these values come from the application's own
        // start-up.
        assertEquals("030001", prefs().getString("app_version", ""));
        assertEquals("122510", prefs().getString("channel", ""));
    }

    @Test
    public void laterLaunchCountsItselfAndTurnsYesterdaysActiveFlags() throws Exception {
        // commit() writes at once, so the launch below sees a returning user with 3 launches whose
        // last launch fell on an earlier day.
        prefs().edit().putBoolean("first_launch", false).putInt("app_launch_times", 3)
                .putString("last_launch_time", "2000-01-01").putString("app_active", "0")
                .putString("user_active", "1").commit();
        Activity splash = AppHost.launch().get();
        assertEquals(null, dialog(splash, "AgreementDialogFragment"));
        // The stored 3 plus this launch gives 4.
        assertEquals(4, prefs().getInt("app_launch_times", 0));
        // The last launch is rewritten to today, in the same ONLY_DAY format the app stores.
        assertEquals(BackgroundColorRepository.formatCurrentTime(TimeFormat.ONLY_DAY), prefs().getString("last_launch_time", ""));
        assertEquals("1", prefs().getString("user_active", ""));
        assertTrue(AppHost.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10));
    }
}
