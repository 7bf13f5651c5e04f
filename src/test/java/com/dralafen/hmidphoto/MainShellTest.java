/*
 * Drives the main screen under Robolectric against a stub server that starts once for the class
 * and is reset before each test. Each test enters the app through AppHost, then waits on
 * background work by polling with AppHost.waitFor. It checks what the version check, the session
 * refresh and the boot-up client leave behind: shown dialogs, shared preferences and the static
 * BaseApplication.ossClient. StubServer.release sets what the version check answers, and it is set
 * back with nulls after every test.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.order.viewmodel.PayViewModel;
import app.order.viewmodel.UploadViewModel;
import app.ui.dialog.UpdateDialog;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.UploadImageBean;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

import io.reactivex.Observable;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The main shell: update check, session refresh, OSS client. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * One server process serves every test in the class, so per-test state has to be cleared
     * through reset and release instead.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void clean() {
        // Returns the stub server to its starting state; the server process itself stays up from
        // the class setup.
        StubServer.reset();
    }

    @After
    public void noRelease() {
        StubServer.release(null, null);
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE on the same file name PrefsUtils uses, so the test reads exactly
        // what the app stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences(PrefsUtils.PREF_NAME, 0);
    }

    private static UpdateDialog newUpdateDialog(Dialog previous) {
        // The dialog must differ from previous, otherwise the second launch would match the first,
        // already-closed dialog that is still the latest one; null matches any.
        assertTrue("update dialog shown", AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing(), 10));
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndClosingItLeavesTheApp() throws Exception {
        // The second argument becomes the update type the check answers: with "2" the dialog
        // cannot be cancelled, with "1" it can.
        StubServer.release("030002", "2");
        Activity main = AppHost.enterApp();
        UpdateDialog forced = newUpdateDialog(null);
        assertFalse(Shadows.shadowOf(forced).isCancelable());
        forced.findViewById(R.id.close_image).performClick();
        assertFalse(forced.isShowing());
        // Closing the forced dialog finishes the main activity rather than only hiding the dialog.
        assertTrue("forced update closed: the app leaves", main.isFinishing());

        StubServer.release("030002", "1");
        // A new MainActivity is needed because the first one is finishing; forced is passed so its
        // stale dialog is not taken for the new one.
        Activity again = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        UpdateDialog optional = newUpdateDialog(forced);
        assertTrue(Shadows.shadowOf(optional).isCancelable());
        optional.findViewById(R.id.close_image).performClick();
        assertFalse(optional.isShowing());
        assertFalse("optional update closed: the app stays", again.isFinishing());
    }

    @Test
    public void noUpdateDialogWhenTheAppIsCurrent() throws Exception {
        Activity main = AppHost.enterApp();
        // With no release set, the check still answers, and its update type "0" means no dialog.
        assertTrue(AppHost.waitFor(() -> ((MainActivity) main).checkVersionResponse != null, 10));
        assertEquals("0", ((MainActivity) main).checkVersionResponse.getUptype());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sessionRefreshStoresTheServersUserWhenLoggedIn() throws Exception {
        AppHost.enterApp();
        // The condition is never true, so this is a fixed pause that gives a session refresh time
        // to be sent if one were due.
        AppHost.waitFor(() -> false, 2);
        assertNull("logged out: no session refresh", StubServer.wireForm("/v2base/user/qryuserallinfo"));

        FragmentActivity main = (FragmentActivity) LoginSteps.login("13900000031");
        String uid = prefs().getString("uid", "");
        assertEquals(StubServer.uidForPhone("13900000031"), uid);
        // a VIP month bought and paid elsewhere: the stored user still says "not VIP"
        PayViewModel pay = ServerProtocolTest.viewModel(main, PayViewModel.class);
        // await runs the call and returns the value payData then holds, whose crgid is the order
        // to mark paid.
        String crgid = ServerProtocolTest.await(pay.payData, () -> pay.createVipOrder(main, "1", "", "2", "1", "")).getCrgid();
        assertTrue(StubServer.markPaid(crgid));
        assertFalse(PrefsUtils.isVip(main));
        // Set to "1" so the assertion below can see the refresh overwrite it with "0".
        prefs().edit().putString("user_active", "1").commit();

        // the next start of the main screen refreshes the session
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // main is the earlier screen, but isVip reads shared preferences, so it sees what the new
        // screen's refresh stored.
        assertTrue("VIP picked up", AppHost.waitFor(() -> PrefsUtils.isVip(main), 10));
        assertEquals("0", prefs().getString("user_active", ""));
        assertEquals(uid, prefs().getString("uid", ""));
        assertTrue(prefs().getString("user_info", "").contains(uid));
    }

    @Test
    public void ossClientFromBootUpUploadsToTheServer() throws Exception {
        // Cleared so the assertion proves enterApp builds the client now, not that an earlier test
        // in the same JVM left one.
        BaseApplication.ossClient = null;
        Activity main = AppHost.enterApp();
        assertNotNull("OSS client built from boot-up's end_point", BaseApplication.ossClient);
        byte[] png = ServerProtocolTest.get(StubServer.baseUrl() + "/static/icon/update.png");
        File file = new File(main.getCacheDir(), "oss-test.png");
        Files.write(file.toPath(), png);

        UploadViewModel upload = ServerProtocolTest.viewModel(main, UploadViewModel.class);
        // Observable.create turns the emitter-based upload into a blocking call; the 30-second
        // timeout makes a missing answer fail the test instead of hanging it.
        UploadImageBean bean = Observable.<UploadImageBean>create(e -> upload.uploadImage(file.getPath(), "test", 3, e))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(3, bean.getIndex());
        assertTrue(bean.getUrl().startsWith(PrefsUtils.getEndPoint() + "idphoto/"));
        // Downloading the returned URL gives back the same bytes, so the upload really reached
        // storage under the end point.
        assertArrayEquals(png, ServerProtocolTest.get(bean.getUrl()));
    }
}
