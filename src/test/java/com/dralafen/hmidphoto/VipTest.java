package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeaderFooterListBinding;
import app.databinding.StorePageBinding;
import app.ui.dialog.PayWayDialogFragment;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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

import stubserver.StubServer;

/** J17: buy or renew VIP (OpenVipActivity + PayWayDialogFragment), and what VIP unlocks (J7, J8). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void trackScreens() {
        ExportSteps.trackScreens();
    }

    @After
    public void closeScreens() {
        ExportSteps.closeAll();
    }

    /** Mine tab -> 开通会员. */
    static OpenVipActivity openVipFromMine(Activity main) throws Exception {
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.fragment_notifications);
        AppHost.waitFor(() -> false, 1);
        main.findViewById(R.id.vip_entry_image).performClick();
        return (OpenVipActivity) AppHost.followStarted(5).get();
    }

    /** 立即开通 -> the pay-way sheet -> WeChat (footer) or Alipay (header). */
    static void pay(OpenVipActivity vip, boolean wechat) {
        vip.findViewById(R.id.third_text).performClick();
        AppHost.waitFor(() -> false, 1);
        PayWayDialogFragment sheet = (PayWayDialogFragment) vip.getSupportFragmentManager().findFragmentByTag("PayWayFragment");
        assertNotNull("pay-way sheet shown", sheet);
        HeaderFooterListBinding b = (HeaderFooterListBinding) sheet.binding;
        (wechat ? b.footerLayout : b.headerLayout).performClick();
    }

    /** The screen under a closed one comes back to the front, as on a device. */
    static void resume(Activity activity) {
        Shadows.shadowOf(Looper.getMainLooper()).runPaused(() -> {
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                    ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume"));
        });
        AppHost.waitFor(() -> false, 1);
    }

    @Test
    public void buyVipStaysUnpaidUntilThePaymentIsConfirmed() throws Exception {
        String phone = "13900000091";
        Activity main = AppHost.enterApp();
        OpenVipActivity vip = openVipFromMine(main);
        // the plans come from the server: 1, 3, 12 months and lifetime; the first is chosen
        assertTrue(AppHost.waitFor(() -> vip.vipAdapter.getData().size() == 4, 10));
        assertEquals("12.9", vip.priceList.get(0).getRmb());
        assertEquals("1", vip.vipType);

        // logged out: 立即开通 asks for a login first
        vip.findViewById(R.id.third_text).performClick();
        assertEquals(LoginActivity.class.getName(), ExportSteps.nextStarted());
        LoginSteps.login(phone);
        assertFalse(PrefsUtils.isVip(vip));

        // Alipay: the stand-in answers unpaid
        pay(vip, false);
        assertTrue(AppHost.waitFor(() -> vip.orderNo != null, 10));
        AppHost.waitFor(() -> false, 1);
        ExportSteps.assertToast(vip.getString(R.string.pay_cancel));
        assertEquals(vip.orderNo, StubServer.lastPayOrderId(StubServer.uidForPhone(phone), "vip"));

        // WeChat: not installed, a new unpaid order; the server confirms; WeChat comes back
        String first = vip.orderNo;
        pay(vip, true);
        assertTrue(AppHost.waitFor(() -> !first.equals(vip.orderNo), 10));
        assertFalse(PrefsUtils.isVip(vip));
        assertTrue(StubServer.markPaid(vip.orderNo));
        ExportSteps.wechatAnswers(0);
        assertTrue("VIP stored", AppHost.waitFor(() -> PrefsUtils.isVip(vip), 10));
        ExportSteps.assertToast(vip.getString(R.string.pay_success));
        assertEquals("1", PrefsUtils.getUserRich(vip).getViptype());
        assertTrue("page closed", vip.isFinishing());
    }

    @Test
    public void vipBoughtFromThePayPageHidesItsPayControlsAndOpensExport() throws Exception {
        Activity main = AppHost.enterApp();
        PayEleActivity payPage = BuyElectronicTest.openPayPage(main, "13900000092");
        assertTrue(payPage.bindingView.payButton.isEnabled());
        payPage.findViewById(R.id.open_vip_text).performClick();
        OpenVipActivity vip = (OpenVipActivity) AppHost.followStarted(5).get();
        assertTrue(AppHost.waitFor(() -> vip.vipAdapter.getData().size() == 4, 10));

        // choose 12 months, pay by WeChat, the server confirms, WeChat comes back
        RecyclerView plans = ((StorePageBinding) vip.binding).productList;
        AppHost.waitFor(() -> plans.getChildCount() == 4, 5);
        plans.getChildAt(2).performClick();
        assertEquals("3", vip.vipType);
        pay(vip, true);
        assertTrue(AppHost.waitFor(() -> vip.orderNo != null, 10));
        assertTrue(StubServer.markPaid(vip.orderNo));
        ExportSteps.wechatAnswers(0);
        assertTrue(AppHost.waitFor(vip::isFinishing, 10));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(vip).getResultCode());
        assertEquals("3", PrefsUtils.getUserRich(vip).getViptype());

        // back on the pay page: nothing left to pay
        resume(payPage);
        assertFalse(payPage.bindingView.payButton.isEnabled());
        assertEquals(View.GONE, payPage.bindingView.wechatLayout.getVisibility());
        assertEquals(View.GONE, payPage.bindingView.alipayLayout.getVisibility());
        assertEquals(View.VISIBLE, payPage.bindingView.vipTipView.getVisibility());
        assertEquals("1", payPage.isColors);

        // and the album's 生成电子版 goes straight to export
        AlbumActivity album = ExportSteps.openAlbum(main);
        album.findViewById(R.id.tv_export).performClick();
        assertEquals(ExportActivity.class.getName(), ExportSteps.nextStarted());
    }

    @Test
    public void lifetimeVipIsNotOfferedAgain() throws Exception {
        Activity main = AppHost.enterApp();
        LoginSteps.login("13900000093");
        OpenVipActivity vip = openVipFromMine(main);
        assertTrue(AppHost.waitFor(() -> vip.vipAdapter.getData().size() == 4, 10));
        RecyclerView plans = ((StorePageBinding) vip.binding).productList;
        AppHost.waitFor(() -> plans.getChildCount() == 4, 5);
        plans.getChildAt(3).performClick();
        assertEquals("4", vip.vipType);
        pay(vip, true);
        assertTrue(AppHost.waitFor(() -> vip.orderNo != null, 10));
        assertTrue(StubServer.markPaid(vip.orderNo));
        ExportSteps.wechatAnswers(0);
        assertTrue(AppHost.waitFor(vip::isFinishing, 10));
        assertEquals("4", PrefsUtils.getUserRich(vip).getViptype());

        // Mine tab: the VIP entry only says so
        main.findViewById(R.id.vip_entry_image).performClick();
        ExportSteps.assertToast(main.getString(2131690030));
        assertEquals(null, ExportSteps.nextStarted());
    }
}
