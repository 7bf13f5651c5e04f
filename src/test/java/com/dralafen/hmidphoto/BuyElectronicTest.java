/*
 * Drives the purchase of the electronic photo. The path runs from the album's export button
 * through the pay page and the payment result to the order detail page, for a logged-in user with
 * one saved picture. LoginSteps and ExportSteps set up the user, the album and the tracking of
 * opened screens. StubServer reports and changes the pay orders the server holds, and
 * AppHost.wechatAnswers feeds a WeChat payment result back to the app. In these tests the app only
 * moves on as paid once the server has the pay order marked paid. A WeChat success alone ends in
 * repeated queries and the unknown-result toast.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.databinding.OrderEleDetailsBinding;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Buying the electronic photo (order 0/01) and the order's detail page for subtype 01. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyElectronicTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void trackScreens() {
        // Called before each test; closeScreens undoes it after each one.
        ExportSteps.trackScreens();
    }

    @After
    public void closeScreens() {
        ExportSteps.closeAll();
    }

    /** Logged in, one picture in the album: album -> 生成电子版 -> the pay page (no order yet, not VIP). */
    static PayEleActivity openPayPage(Activity main, String phone) throws Exception {
        // An empty clothes name means none are chosen, so the price carries no clothes surcharge.
        return openPayPage(main, phone, "");
    }

    static PayEleActivity openPayPage(Activity main, String phone, String clothes) throws Exception {
        // The order matters: log in, save a picture to the album, open the album, then tap its
        // export button.
        LoginSteps.login(phone);
        ExportSteps.saveToAlbum((FragmentActivity) main, clothes);
        AlbumActivity album = ExportSteps.openAlbum(main);
        album.findViewById(R.id.tv_export).performClick();
        PayEleActivity pay = (PayEleActivity) AppHost.followStarted(5).get();
        // The price text depends on these spec details, so the page is only returned once they
        // have loaded.
        assertTrue("spec details loaded", AppHost.waitFor(() -> pay.specDetails != null, 10));
        return pay;
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The pay page opened the main screen's third tab, whose OrderInfoEvent opened the order's detail page. */
    static void assertMovedOnToTheOrder(String orderNo) {
        // The detail page's intent is read before the main screen's, matching the order in which
        // the two come back from the shadow; position 2 is the third tab.
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderEleDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderNo, detail.getStringExtra("order_id"));
        Intent main = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("position", -1));
    }

    @Test
    public void buyTheElectronicPhotoStaysUnpaidUntilThePaymentIsConfirmed() throws Exception {
        String phone = "13900000071";
        PayEleActivity pay = openPayPage(AppHost.enterApp(), phone);
        // 一寸: picprice 9.9, no clothes chosen, so no clothes surcharge
        assertEquals("9.90", text(pay, R.id.price_view));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_pay).getVisibility());

        // WeChat (the default) is not installed: the order and its pay order exist, nothing is paid
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue("pay order created", AppHost.waitFor(() -> pay.orderId != null, 10));
        assertNotNull(pay.orderNo);
        // The page's pay order must be the last cash pay order the server recorded for this
        // phone's user.
        assertEquals(pay.orderId, StubServer.lastPayOrderId(StubServer.uidForPhone(phone), "cash"));
        AppHost.waitFor(() -> false, 1);
        // After a one-step pause nothing has started, so the page is still waiting for the
        // payment.
        assertNull("still on the pay page", ExportSteps.nextStarted());

        // The user pays in WeChat; the payment platform tells the server; WeChat comes back
        assertTrue(StubServer.markPaid(pay.orderId));
        AppHost.wechatAnswers(0);
        assertTrue("moves on", AppHost.waitFor(() -> ExportSteps.nextStarted() != null, 10));
        ExportSteps.assertToast(pay.getString(R.string.toast_payment_success));
        assertMovedOnToTheOrder(pay.orderNo);
    }

    @Test
    public void wechatSayingPaidIsNotEnoughWithoutTheServer() throws Exception {
        PayEleActivity pay = openPayPage(AppHost.enterApp(), "13900000072");
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(AppHost.waitFor(() -> pay.orderId != null, 10));

        // WeChat answers "paid" but the server never confirms: three more queries, then the unknown-result toast
        AppHost.wechatAnswers(0);
        assertTrue(AppHost.waitFor(() -> ExportSteps.nextStarted() != null, 15));
        // clickState counts the follow-up queries: 3 here, each answered unpaid.
        assertEquals(3, pay.clickState);
        ExportSteps.assertToast(pay.getString(R.string.toast_payment_unknown));
        assertMovedOnToTheOrder(pay.orderNo);
    }

    @Test
    public void clothesCostExtraAndTheAlipayStandInAnswersUnpaid() throws Exception {
        PayEleActivity pay = openPayPage(AppHost.enterApp(), "13900000073", "man_suit_black");
        // 一寸 9.9 + clothes 5
        assertEquals("14.90", text(pay, R.id.price_view));
        // The clothes row is shown only because clothes were chosen.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.clothes_view).getVisibility());
        pay.findViewById(R.id.layout_alipay).performClick();
        // Tapping the Alipay row selects its check mark.
        assertTrue(pay.findViewById(R.id.pay_type1_check).isSelected());
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(AppHost.waitFor(() -> ExportSteps.nextStarted() != null, 10));
        // This path ends with the error_wx_pay toast and still moves on to the order.
        ExportSteps.assertToast(pay.getString(R.string.error_wx_pay));
        assertMovedOnToTheOrder(pay.orderNo);
    }

    @Test
    public void unpaidOrderDetailShowsThePayUiAndUnlocksOncePaid() throws Exception {
        Activity main = AppHost.enterApp();
        PayEleActivity pay = openPayPage(main, "13900000074");
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue(AppHost.waitFor(() -> pay.orderId != null, 10));
        String orderNo = pay.orderNo;

        // Album again: the picture now has an unpaid order, so 生成电子版 opens its detail page
        AlbumActivity album = ExportSteps.openAlbum(main);
        // The album now holds the picture's order number, which makes export open the order detail
        // page instead of the pay page.
        assertEquals(orderNo, album.orderId);
        album.findViewById(R.id.tv_export).performClick();
        OrderEleDetailsActivity detail = (OrderEleDetailsActivity) AppHost.followStarted(5).get();
        assertTrue(AppHost.waitFor(() -> detail.price != null, 10));
        OrderEleDetailsBinding b = (OrderEleDetailsBinding) detail.binding;
        // 9.9 shown to two decimal places, as on the pay page.
        assertEquals("9.90", detail.price);
        assertEquals(View.VISIBLE, b.llPayMode.getVisibility());
        // Until payment, the pay-mode area shows and the paid area stays hidden.
        assertEquals(View.GONE, b.llPayTure.getVisibility());

        // Alipay (the default here): the stand-in answers unpaid, the page stays locked
        detail.findViewById(R.id.btn_save).performClick();
        assertTrue(AppHost.waitFor(() -> detail.orderNumber != null, 10));
        AppHost.waitFor(() -> false, 1);
        ExportSteps.assertToast(detail.getString(2131690089));
        assertEquals(View.VISIBLE, b.llPayMode.getVisibility());

        // WeChat, not installed: unpaid; the server confirms; WeChat comes back; the page unlocks
        String alipayOrder = detail.orderNumber;
        detail.findViewById(R.id.ll_wx_pay).performClick();
        detail.findViewById(R.id.btn_save).performClick();
        // Each pay attempt makes a new pay order, so the number moves away from the Alipay one.
        assertTrue(AppHost.waitFor(() -> !alipayOrder.equals(detail.orderNumber), 10));
        assertTrue(StubServer.markPaid(detail.orderNumber));
        AppHost.wechatAnswers(0);
        assertTrue("unlocked", AppHost.waitFor(() -> b.llPayTure.getVisibility() == View.VISIBLE, 10));
        assertEquals(View.GONE, b.llPayMode.getVisibility());
        // vipState "1" is what this page holds once the order is paid.
        assertEquals("1", detail.vipState);

        detail.findViewById(R.id.btn_download).performClick();
        // Once unlocked, the download button opens the export screen.
        assertEquals(ExportActivity.class.getName(), ExportSteps.nextStarted());
    }
}
