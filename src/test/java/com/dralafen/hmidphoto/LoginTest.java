/*
 * Robolectric tests that drive the app's login screen against the stub server and check both what
 * the screen shows and what the server recorded. Each test enters the app and opens the login
 * screen through LoginSteps, then types codes the server hands out, or deliberately wrong ones.
 * Every test uses its own phone number, because the server's image codes, SMS codes and uids are
 * looked up by phone, so one test's codes cannot satisfy another's.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import app.databinding.FragmentMineBinding;
import app.databinding.LoginBinding;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Logging in with the codes the server sends; the refusals on the way. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    /**
     * Started once for the class, before any test enters the app, since every code and account
     * lookup goes through this server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * With nobody logged in, LoginSteps.open finds no login screen started and so reaches it
     * through the mine tab's login entry on the main screen.
     */
    private static LoginActivity openLogin() throws Exception {
        AppHost.enterApp();
        return LoginSteps.open();
    }

    /**
     * Every login button refuses while this box is unchecked, as everyLoginWayNeedsTheAgreementBox
     * shows.
     */
    private static void tick(LoginActivity login, boolean on) {
        ((CheckBox) login.findViewById(R.id.agreement_check_box)).setChecked(on);
    }

    @Test
    public void smsLoginStoresTheAccountAndShowsItOnTheMineTab() throws Exception {
        Activity main = AppHost.enterApp();
        String phone = "13800000001";
        assertSame(main, LoginSteps.login(phone));
        // The uid must land both as its own preference and inside the stored user info.
        assertEquals(StubServer.uidForPhone(phone), PrefsUtils.getStringPref(main, "uid"));
        assertEquals(StubServer.uidForPhone(phone), PrefsUtils.getUserInfo(main).getUid());
        FragmentMineBinding mine = (FragmentMineBinding) ((MainActivity) main).mineFragment.binding;
        // Once logged in, the mine tab hides its login entry and shows the nickname instead.
        assertEquals(View.GONE, mine.loginText.getVisibility());
        assertEquals(View.VISIBLE, mine.nicknameText.getVisibility());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndNothingIsStored() throws Exception {
        LoginActivity login = openLogin();
        String phone = "13800000003";
        LoginSteps.requestSms(login, phone);
        // Picks a code that can never match: if the server sent "111111", "222222" is typed,
        // otherwise "111111".
        String wrong = StubServer.smsCodeFor(phone).equals("111111") ? "222222" : "111111";
        // The field names are crossed: img_code_input takes the SMS code.
        LoginSteps.type(login, R.id.img_code_input, wrong);
        tick(login, true);
        login.findViewById(R.id.sms_login_button).performClick();
        assertTrue(AppHost.waitFor(() -> "短信验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertFalse(PrefsUtils.isLoggedIn(login));
        assertFalse(login.isFinishing());
        // No uid means the server never created an account for this phone.
        assertNull(StubServer.uidForPhone(phone));
    }

    @Test
    public void wrongImageCodeSendsNoSms() throws Exception {
        LoginActivity login = openLogin();
        String phone = "13800000004";
        LoginSteps.type(login, R.id.login_phone_input, phone);
        login.findViewById(R.id.captcha_image).performClick();
        assertTrue(AppHost.waitFor(() -> login.imgCodeRequired, 10));
        // Same trick for the four-digit image code, typed into sms_code_input because of the
        // crossed names.
        String wrong = StubServer.imageCodeFor(phone).equals("1111") ? "2222" : "1111";
        LoginSteps.type(login, R.id.sms_code_input, wrong);
        login.findViewById(R.id.login_button).performClick();
        assertTrue(AppHost.waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10));
        // captchaMode stays 0; requestSms waits for it to turn 1 once an SMS is really sent.
        assertEquals(0, login.captchaMode);
        assertNull(StubServer.smsCodeFor(phone));
    }

    @Test
    public void badPhoneIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = openLogin();
        // Seven digits, short of the eleven a phone needs.
        LoginSteps.type(login, R.id.login_phone_input, "1380000");
        login.findViewById(R.id.captcha_image).performClick();
        // Checked right after the click with no wait, so the refusal happens on the click itself,
        // before any request.
        assertEquals(login.getString(2131690064), ShadowToast.getTextOfLatestToast());
        // Gives any request that did go out a second to land before checking that none did.
        AppHost.waitFor(() -> false, 1);
        assertFalse(login.imgCodeRequired);
        assertNull(StubServer.imageCodeFor("1380000"));
    }

    @Test
    public void everyLoginWayNeedsTheAgreementBox() throws Exception {
        LoginActivity login = openLogin();
        String phone = "13800000005";
        LoginSteps.requestSms(login, phone);
        LoginSteps.type(login, R.id.img_code_input, StubServer.smsCodeFor(phone));
        String tip = login.getString(2131690100);
        tick(login, false);
        for (int id : new int[] {R.id.sms_login_button, R.id.wechat_login_button, R.id.one_click_button}) {
            // Cleared per button so each button's own toast is checked, not one left by the
            // previous button.
            ShadowToast.reset();
            login.findViewById(id).performClick();
            assertEquals(tip, ShadowToast.getTextOfLatestToast());
        }
        // Waits so that a login started late would have shown up in the checks below.
        AppHost.waitFor(() -> false, 2);
        assertFalse(PrefsUtils.isLoggedIn(login));
        assertNull(StubServer.uidForPhone(phone));
    }

    @Test
    public void oneTapLoginFallsBackToSmsWhereTheCarrierCannotAuthorise() throws Exception {
        LoginActivity login = openLogin();
        AppHost.waitFor(() -> false, 1);
        assertEquals(View.GONE, ((LoginBinding) login.binding).loadingView.getVisibility());
        tick(login, true);
        login.findViewById(R.id.one_click_button).performClick();
        // After the toast, authReady stays false and the SMS login button stays visible, so the
        // user can still log in by SMS.
        assertEquals(login.getString(2131690084), ShadowToast.getTextOfLatestToast());
        assertFalse(login.authReady);
        assertEquals(View.VISIBLE, login.findViewById(R.id.sms_login_button).getVisibility());
    }

    @Test
    public void albumExportAsksForLoginFirst() throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_nav))
                .setSelectedItemId(R.id.fragment_notifications);
        AppHost.waitFor(() -> false, 1);
        ((FragmentMineBinding) main.mineFragment.binding).albumLayout.performClick();
        AlbumActivity album = (AlbumActivity) AppHost.followStarted(5).get();
        AppHost.waitFor(() -> false, 2);
        // While logged out, export opens the login gate; LoginSteps.login follows it and comes
        // back to this same album screen.
        album.findViewById(R.id.tv_export).performClick();
        assertSame(album, LoginSteps.login("13800000006"));
        assertTrue(PrefsUtils.isLoggedIn(album));
        assertNotNull(StubServer.uidForPhone("13800000006"));
    }
}
