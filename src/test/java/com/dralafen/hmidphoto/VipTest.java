/*
 * Drives VIP purchase end to end under Robolectric against StubServer: each test enters the app,
 * logs in, opens the VIP page, picks a plan, goes through the pay-way sheet, has the server mark
 * the order paid, then checks the screen underneath once it is back in front. The helpers are
 * chained in a fixed order: plans must report four laid-out rows before a row is clicked or pay is
 * called, and resume is needed because Robolectric does not bring the lower screen forward by
 * itself. The server is started once for the class, and screens are tracked before each test and
 * closed after it.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentMineBinding;
import app.databinding.HeaderFooterListBinding;
import app.databinding.StorePageBinding;
import app.ui.dialog.PayWayDialogFragment;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;

import stubserver.StubServer;

/** Buy or renew VIP (OpenVipActivity + PayWayDialogFragment), and what VIP unlocks (buying and exporting the electronic photo). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest {

    /**
     * Runs once before any test, so every test talks to the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Each test records the screens it starts from here on, which followStarted and nextStarted
     * read.
     */
    @Before
    public void trackScreens() {
        ExportSteps.trackScreens();
    }

    /**
     * Closes whatever the test left open, so the next test starts with no screens.
     */
    @After
    public void closeScreens() {
        ExportSteps.closeAll();
    }

    /** Mine tab -> 开通VIP. */
    static OpenVipActivity openVipFromMine(MainActivity main) throws Exception {
        AccountJobsTest.showMine(main);
        AccountJobsTest.mine(main).openVipView.performClick();
        // Waits up to 5 for the activity the click started; the cast fails if it was some other
        // screen.
        return (OpenVipActivity) AppHost.followStarted(5).get();
    }

    /** The plans from the server (which replace those of boot-up and preselect the first), laid out in the grid. */
    static RecyclerView plans(OpenVipActivity vip) {
        RecyclerView plans = ((StorePageBinding) vip.binding).productList;
        // The plans count as shown only when the view model has prices, the adapter holds exactly
        // four plans and the grid has laid out four children, since the tests read rows through
        // getChildAt.
        assertTrue("plans shown", AppHost.waitFor(() -> vip.vipViewModel.vipPrices.getValue() != null
                && vip.vipAdapter.getData().size() == 4 && plans.getChildCount() == 4, 10));
        return plans;
    }

    /** 立即开通 -> the pay-way sheet -> WeChat (footer) or Alipay (header). */
    static void pay(OpenVipActivity vip, boolean wechat) {
        vip.findViewById(R.id.third_text).performClick();
        // The condition never holds, so this only lets one unit of time pass for the sheet to be
        // attached before it is looked up by tag; the false result is ignored.
        AppHost.waitFor(() -> false, 1);
        PayWayDialogFragment sheet = (PayWayDialogFragment) vip.getSupportFragmentManager().findFragmentByTag("PayWayFragment");
        assertNotNull("pay-way sheet shown", sheet);
        HeaderFooterListBinding b = (HeaderFooterListBinding) sheet.binding;
        (wechat ? b.footerLayout : b.headerLayout).performClick();
    }

    /** The screen under a closed one comes back to the front, as on a device. */
    static void resume(Activity activity) {
        // Calls performPause and then performResume by reflection, as the framework does when the
        // screen above closes; with the looper paused, no posted work runs between the two calls.
        Shadows.shadowOf(Looper.getMainLooper()).runPaused(() -> {
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                    ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume"));
        });
        // Gives work posted by the resume time to run before the caller asserts.
        AppHost.waitFor(() -> false, 1);
    }

    @Test
    public void vipBoughtFromTheMineTabShowsThereWithItsExpiry() throws Exception {
        String phone = "13900000091";
        MainActivity main = (MainActivity) AppHost.enterApp();
        LoginSteps.login(phone);
        OpenVipActivity vip = openVipFromMine(main);
        RecyclerView plans = plans(vip);
        String[] lengths = {"1个月", "3个月", "1年", "永久"};
        for (int i = 0; i < lengths.length; i++) {
            assertEquals(lengths[i], ((TextView) plans.getChildAt(i).findViewById(R.id.type_tv)).getText().toString());
        }
        // The first plan is preselected, which leaves vipType at "1".
        assertEquals("1", vip.vipType);

        // Alipay: the stand-in answers unpaid; the user stays without VIP
        pay(vip, false);
        // orderNo is set only once the order has been created on the server.
        assertTrue(AppHost.waitFor(() -> vip.orderNo != null, 10));
        AppHost.waitFor(() -> false, 1);
        ExportSteps.assertToast(vip.getString(R.string.pay_cancel));
        // The page's order must be the last VIP payment order the server recorded for this user.
        assertEquals(vip.orderNo, StubServer.lastPayOrderId(StubServer.uidForPhone(phone), "vip"));
        assertFalse(PrefsUtils.isVip(vip));

        // WeChat: a new unpaid order; the server confirms it; WeChat comes back
        String first = vip.orderNo;
        pay(vip, true);
        // A second payment creates a new order number, which differs from the unpaid first one.
        assertTrue(AppHost.waitFor(() -> !first.equals(vip.orderNo), 10));
        assertTrue(StubServer.markPaid(vip.orderNo));
        // 0 is WeChat's success code, so the page goes on to confirm the order with the server.
        AppHost.wechatAnswers(0);
        assertTrue("page closed", AppHost.waitFor(vip::isFinishing, 10));
        ExportSteps.assertToast(vip.getString(R.string.pay_success));

        // the mine tab: VIP until a month from today
        resume(main);
        FragmentMineBinding mine = AccountJobsTest.mine(main);
        // The one-month plan expires a month from today; LocalDate prints as yyyy-MM-dd after the
        // label.
        String until = main.getString(R.string.vip_expire_date) + LocalDate.now().plusMonths(1);
        assertTrue("mine shows the expiry", AppHost.waitFor(() -> until.equals(mine.vipStatusText.getText().toString()), 10));
        assertEquals(View.VISIBLE, mine.renewVipView.getVisibility());
        assertEquals(View.GONE, mine.openVipView.getVisibility());
    }

    @Test
    public void vipBoughtFromThePayPageHidesItsPayControlsAndOpensExport() throws Exception {
        Activity main = AppHost.enterApp();
        PayEleActivity payPage = BuyElectronicTest.openPayPage(main, "13900000092");
        assertTrue(payPage.bindingView.payButton.isEnabled());
        payPage.findViewById(R.id.open_vip_text).performClick();
        OpenVipActivity vip = (OpenVipActivity) AppHost.followStarted(5).get();

        // choose 12 months, pay by WeChat, the server confirms, WeChat comes back
        plans(vip).getChildAt(2).performClick();
        // Choosing the third row, 1年, sets vipType to "3".
        assertEquals("3", vip.vipType);
        pay(vip, true);
        assertTrue(AppHost.waitFor(() -> vip.orderNo != null, 10));
        assertTrue(StubServer.markPaid(vip.orderNo));
        AppHost.wechatAnswers(0);
        assertTrue(AppHost.waitFor(vip::isFinishing, 10));
        // The VIP page finishes with RESULT_OK, which the pay page it came from receives.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(vip).getResultCode());
        assertEquals("3", PrefsUtils.getUserRich(vip).getViptype());

        // back on the pay page: nothing left to pay
        resume(payPage);
        // After resuming, the pay page finds the user is VIP, so the button is disabled and both
        // pay ways are hidden.
        assertFalse(payPage.bindingView.payButton.isEnabled());
        assertEquals(View.GONE, payPage.bindingView.wechatLayout.getVisibility());
        assertEquals(View.GONE, payPage.bindingView.alipayLayout.getVisibility());
        assertEquals(View.VISIBLE, payPage.bindingView.vipTipView.getVisibility());
        assertEquals("1", payPage.isColors);

        // and the album's 生成电子版 goes straight to export
        AlbumActivity album = ExportSteps.openAlbum(main);
        album.findViewById(R.id.tv_export).performClick();
        // nextStarted gives the class name of the next activity started, here ExportActivity with
        // no pay step in between.
        assertEquals(ExportActivity.class.getName(), ExportSteps.nextStarted());
    }
}
