package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderPaperDetailsBinding;
import app.databinding.PayPaperBinding;
import app.order.viewmodel.AlbumViewModel;
import app.order.viewmodel.PayViewModel;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.MoreSpecDialog;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** J9 (order ID-photo prints, 1/11) and its order screen (J13 subtype 11). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DeviceInetAddresses.class)
public class PrintOrderTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** Start, log in, one 一寸 picture in the album (saved as the make flow saves it): answers the main screen. */
    static MainActivity loggedInWithPicture(String phone) throws Exception {
        MainActivity main = (MainActivity) AppHost.enterApp();
        LoginSteps.login(phone);
        AlbumViewModel album = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory()).get(AlbumViewModel.class);
        String pic = StubServer.baseUrl() + "/static/avatar.png";
        album.savePic(main, "", "一寸", pic, pic, pic, pic, pic, pic, 1, "", "[25,35]", "[295,413]", "", "", "0", "", "0");
        assertTrue("picture saved", AppHost.waitFor(() -> album.album.getValue() != null, 10));
        return main;
    }

    /** Mine tab -> 相册: answers the album with its pictures loaded. */
    static AlbumActivity openAlbum(MainActivity main) throws Exception {
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.fragment_notifications);
        AppHost.waitFor(() -> false, 1);
        main.findViewById(2131230890).performClick();
        AlbumActivity album = (AlbumActivity) AppHost.followStarted(5).get();
        assertTrue("album loaded", AppHost.waitFor(() -> album.albumList.size() > 0, 10));
        return album;
    }

    /** The album's 冲印: answers the screen it opens (the print order page, or the print order's details). */
    static android.app.Activity print(AlbumActivity album) throws Exception {
        album.findViewById(R.id.tv_export_paper).performClick();
        return AppHost.followStarted(5).get();
    }

    static PayPaperActivity openPrintPage(MainActivity main) throws Exception {
        PayPaperActivity pay = (PayPaperActivity) print(openAlbum(main));
        assertTrue("prices loaded", AppHost.waitFor(() -> pay.specDetails != null && pay.totalPrice != null, 10));
        return pay;
    }

    static OrderPaperDetailsActivity openDetails(AlbumActivity album) throws Exception {
        OrderPaperDetailsActivity details = (OrderPaperDetailsActivity) print(album);
        assertTrue("order loaded", AppHost.waitFor(() -> details.orderDetails != null, 10));
        return details;
    }

    static PayPaperBinding views(PayPaperActivity pay) {
        return (PayPaperBinding) pay.binding;
    }

    static String money(PayPaperActivity pay) {
        return views(pay).tvMoney.getText().toString();
    }

    /** Adds an address on the address list the print page opens, picks it, and returns to the page. */
    static void chooseNewAddress(android.app.Activity page, int addressRow, String people, String detail) throws Exception {
        page.findViewById(addressRow).performClick();
        AddressActivity list = (AddressActivity) AppHost.followStarted(5).get();
        AppHost.waitFor(() -> false, 2);
        AddressTest.addAddress(list, people, "13912345678", 0, detail);
        AddressTest.row(list, people).performClick();
        AddressTest.returnResult(page, list);
    }

    /** 更多尺寸 -> tap the extra size at the position -> 确定. */
    static void addExtraSize(PayPaperActivity pay, int position) {
        pay.findViewById(2131230888).performClick();
        AppHost.waitFor(() -> false, 1);
        MoreSpecDialog dialog = (MoreSpecDialog) pay.getSupportFragmentManager().findFragmentByTag("MoreSpecFragment");
        RecyclerView rows = dialog.getDialog().findViewById(2131231326);
        AddressTest.layOut(rows).findViewHolderForAdapterPosition(position).itemView.performClick();
        dialog.getDialog().findViewById(2131231722).performClick();
        AppHost.waitFor(() -> false, 1);
    }

    /** WeChat hands its pay answer back to the app's WXPayEntryActivity, as it does on a device. */
    static void wechatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://pay";
        int sdk = 0x27000D00;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.dralafen.hmidphoto.wxapi.WXPayEntryActivity").putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        AppHost.start(intent);
        AppHost.waitFor(() -> false, 1);
    }

    /** The print page with an address, 2 copies, express 顺丰, WeChat pay pressed: answers it with its order made. */
    static PayPaperActivity orderTwoCopies(String phone) throws Exception {
        PayPaperActivity pay = openPrintPage(loggedInWithPicture(phone));
        chooseNewAddress(pay, 2131230889, "李四", "幸福路1号");
        pay.findViewById(2131231153).performClick();
        RecyclerView express = AddressTest.layOut(views(pay).recyclerViewExpress);
        express.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("19.90 + 5 + 12", "36.90", money(pay));
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue("cash order made", AppHost.waitFor(() -> pay.payOrderId != null, 10));
        return pay;
    }

    @Test
    public void printOrderNeedsAnAddressAndIsMadeOncePaid() throws Exception {
        PayPaperActivity pay = openPrintPage(loggedInWithPicture("13800000091"));
        assertEquals("19.90", money(pay));
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals(pay.getString(R.string.address_required), ShadowToast.getTextOfLatestToast());
        assertNull("no order without an address", StubServer.lastPayOrderId(StubServer.uidForPhone("13800000091"), null));

        chooseNewAddress(pay, 2131230889, "李四", "幸福路1号");
        assertEquals("李四", views(pay).tvName.getText().toString());
        pay.findViewById(2131231153).performClick();
        assertEquals("2", views(pay).copyNum.getText().toString());
        addExtraSize(pay, 0);
        assertEquals(View.VISIBLE, views(pay).secondSpecLayout.getVisibility());
        assertEquals("19.90 + 2 extra copies", "29.90", money(pay));

        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue("cash order made", AppHost.waitFor(() -> pay.payOrderId != null, 10));
        assertEquals(pay.payOrderId, StubServer.lastPayOrderId());
        assertTrue(StubServer.markPaid(pay.payOrderId));
        wechatAnswers(PayResp.ErrCode.ERR_OK);
        assertTrue("paid", AppHost.waitFor(() -> views(pay).statusLayout.getVisibility() == View.VISIBLE, 10));
        assertEquals(View.GONE, views(pay).payLayout.getVisibility());

        assertTrue("print files made", AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 30));
        assertEquals(pay.getString(R.string.alert_err_2), ((ConfirmDialog) ShadowDialog.getLatestDialog()).contentText);
        assertTrue("print layout saved", new File(pay.typesettingPath).exists());
    }

    @Test
    public void unpaidPrintOrderShowsInItsDetailsAndTakesANewAddress() throws Exception {
        PayPaperActivity pay = orderTwoCopies("13800000093");
        wechatAnswers(PayResp.ErrCode.ERR_OK);
        assertTrue("server says unpaid", AppHost.waitFor(() -> pay.getString(R.string.pay_unknown).equals(ShadowToast.getTextOfLatestToast()), 15));
        assertEquals(View.GONE, views(pay).statusLayout.getVisibility());
        // The page goes to the orders tab, which opens the order's details.
        android.app.Activity first = AppHost.followStarted(5).get();
        android.app.Activity second = AppHost.followStarted(5).get();
        MainActivity main = (MainActivity) (first instanceof MainActivity ? first : second);
        OrderPaperDetailsActivity details = (OrderPaperDetailsActivity) (first instanceof MainActivity ? second : first);
        assertTrue("order loaded", AppHost.waitFor(() -> details.orderDetails != null, 10));
        OrderPaperDetailsBinding v = details.binding;
        assertEquals(pay.orderNo, v.orderIdText.getText().toString());
        assertEquals("2", v.quantityText.getText().toString());
        assertEquals("顺丰快递", v.expressNameText.getText().toString());
        assertEquals("36.90", v.payAmountText.getText().toString());
        assertEquals("北京市北京市东城区幸福路1号", v.addressText.getText().toString());
        assertEquals("no logistics number yet", View.GONE, v.expressNoText.getVisibility());
        assertEquals(View.VISIBLE, v.payLayout.getVisibility());

        chooseNewAddress(details, 2131231120, "王五", "长安街2号");
        assertTrue("address changed", AppHost.waitFor(() -> "北京市北京市东城区长安街2号".equals(v.addressText.getText().toString()), 10));
        AppHost.waitFor(() -> false, 2);
        assertTrue(StubServer.markPaid(pay.orderNo));
        OrderPaperDetailsActivity again = openDetails(openAlbum(main));
        assertEquals("王五", again.orderDetails.getPeople());
        assertEquals("北京市北京市东城区长安街2号", again.binding.addressText.getText().toString());
        assertEquals("paid: nothing left to pay", View.GONE, again.binding.payLayout.getVisibility());
    }

    @Test
    public void vipPaysTwentyPercentLessForPrintsAndPostage() throws Exception {
        MainActivity main = loggedInWithPicture("13800000094");
        PayPaperActivity plain = openPrintPage(main);
        assertEquals("19.90", money(plain));
        assertEquals(View.VISIBLE, views(plain).linearSaveMoney.getVisibility());
        assertEquals(View.GONE, views(plain).tvSavePrice.getVisibility());

        // A VIP month bought with the app's own pay call (the VIP page is another job) and paid.
        PayViewModel payModel = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        payModel.createVipOrder(main, "1", "", "2", "1", "");
        assertTrue(AppHost.waitFor(() -> payModel.cashOrderResult.getValue() != null, 10));
        assertTrue(StubServer.markPaid(payModel.cashOrderResult.getValue().getCrgid()));
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.fragment_home);
        AppHost.waitFor(() -> false, 1);
        assertTrue("VIP known", AppHost.waitFor(() -> PrefsUtils.isVip(main), 1) || openMineAndWaitVip(main));

        PayPaperActivity pay = openPrintPage(main);
        assertEquals("19.90 less 20%", "15.92", money(pay));
        assertEquals("¥19.90", views(pay).tvVipPrice.getText().toString());
        assertEquals("优惠：¥3.98", views(pay).tvSavePrice.getText().toString());
        assertEquals(View.GONE, views(pay).linearSaveMoney.getVisibility());
        AddressTest.layOut(views(pay).recyclerViewExpress).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("(19.90 + 12) less 20%", "25.52", money(pay));
    }

    static boolean openMineAndWaitVip(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.fragment_notifications);
        return AppHost.waitFor(() -> PrefsUtils.isVip(main), 10);
    }
}
