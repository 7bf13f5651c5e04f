/*
 * Runs the app from its launcher on a fixed 360×640 dp xhdpi screen with native graphics, and
 * saves what each screen shows as PNG files. It clicks through the privacy dialog when one is
 * shown, starts the activity that agreeing leads to, and then selects two bottom tabs in turn.
 * main runs it outside a test runner and exits with its outcome.
 */
package com.dralafen.hmidphoto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stand-in server, then the app from its launcher as a
 * user would on a fresh install, and writes what shows as PNGs into target/screens: the splash
 * with the privacy dialog, then (after agreeing) the main screen's three tabs.
 * Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreens {
    /**
     * Set with the screens.dir system property; otherwise target/screens, relative to the working
     * directory.
     */
    static final String DIR = System.getProperty("screens.dir", "target/screens");

    @BeforeClass
    public static void server() throws Exception {
        System.out.println("stand-in server on port " + AppHost.startServer());
    }

    @Test
    public void start() throws Exception {
        Activity splash = AppHost.launch().get();
        AppHost.waitFor(() -> false, 1);
        AppHost.screenshot(splash, DIR + "/1-splash.png");
        DialogFragment privacy = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag("AgreementDialogFragment");
        // A stored consent means no dialog, so the run goes on without clicking.
        if (privacy == null) {
            System.out.println("no privacy dialog (consent already given)");
        } else {
            privacy.getDialog().findViewById(R.id.btn_modify).performClick();
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Agreeing only queues an intent, so it is awaited for up to 10, then taken off the queue
        // and started through AppHost.
        AppHost.waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 10);
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        System.out.println("next: " + next);
        Activity main = AppHost.start(next).get();
        AppHost.waitFor(() -> false, 5);
        AppHost.screenshot(main, DIR + "/2-home.png");
        BottomNavigationView nav = main.findViewById(2131230855);
        int[] tabs = {R.id.fragment_dashboard, R.id.fragment_notifications};
        // i = 0 writes 3-tools.png and i = 1 writes 4-mine.png, each after a fixed wait for its
        // tab.
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            AppHost.waitFor(() -> false, 2);
            AppHost.screenshot(main, DIR + "/" + (3 + i) + (i == 0 ? "-tools.png" : "-mine.png"));
        }
        System.out.println("screens written to " + new java.io.File(DIR).getAbsolutePath());
    }

    /**
     * Failure traces are printed first, then the exit status is 0 only if every test in the class
     * passed, so a script can check it.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartScreens.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
