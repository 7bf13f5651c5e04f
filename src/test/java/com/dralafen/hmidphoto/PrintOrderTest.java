/*
 * Drives the print-order page end to end against the stub server, and its static helpers are
 * reused by PrintOrderDetailsTest. The helpers log in, save one picture to the album through
 * AlbumViewModel, open the album from the mine tab and press print. The tests then check the shown
 * total, copy limits, extra sizes, the VIP discount, the address and login gates, and the outcome
 * of each pay answer. AppHost.waitFor with a condition that is never true serves as a fixed pause,
 * and followStarted takes the next activity started.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PayPaperBinding;
import app.order.viewmodel.AlbumViewModel;
import app.order.viewmodel.PayViewModel;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.MoreSpecDialog;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MakePhotoNewActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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

/** Order ID-photo prints (1/11) from the print page: address, copies, extra sizes, VIP price, login and pay gates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrintOrderTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** Start, log in, one 一寸 picture in the album (saved as the make flow saves it): answers the main screen. */
    static MainActivity loggedInWithPicture(String phone) throws Exception {
        // The app must be entered before logging in, since login is done from the running main
        // screen.
        MainActivity main = (MainActivity) AppHost.enterApp();
        LoginSteps.login(phone);
        // NewInstanceFactory gives a view model scoped to main; only its album LiveData is used to
        // see the save finish.
        AlbumViewModel album = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory()).get(AlbumViewModel.class);
        String pic = StubServer.baseUrl() + "/static/avatar.png";
        // The size and pixel fields use the same "[w,h]" form the make flow stores for its album
        // entries.
        album.savePic(main, "", "一寸", pic, pic, pic, pic, pic, pic, 1, "", "[25,35]", "[295,413]", "", "", "0", "", "0");
        // album stays null until the save has answered.
        assertTrue("picture saved", AppHost.waitFor(() -> album.album.getValue() != null, 10));
        return main;
    }

    /** Mine tab -> 相册: answers the album with its pictures loaded. */
    static AlbumActivity openAlbum(MainActivity main) throws Exception {
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        // The mine tab is selected and the pause lets its views appear before the album entry
        // 2131230890 is clicked.
        nav.setSelectedItemId(R.id.fragment_notifications);
        AppHost.waitFor(() -> false, 1);
        main.findViewById(2131230890).performClick();
        AlbumActivity album = (AlbumActivity) AppHost.followStarted(5).get();
        // The album screen starts empty; a non-empty list means its request answered.
        assertTrue("album loaded", AppHost.waitFor(() -> album.albumList.size() > 0, 10));
        return album;
    }

    /** The album's 冲印: answers the screen it opens (the print order page, or the print order's details). */
    static android.app.Activity print(AlbumActivity album) throws Exception {
        // Which screen opens depends on whether the picture already has a print order.
        album.findViewById(R.id.tv_export_paper).performClick();
        return AppHost.followStarted(5).get();
    }

    static PayPaperActivity openPrintPage(MainActivity main) throws Exception {
        PayPaperActivity pay = (PayPaperActivity) print(openAlbum(main));
        // Both the spec details and the total must have arrived before the shown price means
        // anything.
        assertTrue("prices loaded", AppHost.waitFor(() -> pay.specDetails != null && pay.totalPrice != null, 10));
        return pay;
    }

    static PayPaperBinding views(PayPaperActivity pay) {
        return (PayPaperBinding) pay.binding;
    }

    static String money(PayPaperActivity pay) {
        return views(pay).tvMoney.getText().toString();
    }

    /** Adds an address on the address list the print page opens, picks it, and returns to the page. */
    static void chooseNewAddress(android.app.Activity page, int addressRow, String people, String detail) throws Exception {
        // The steps run in order: open the list, wait, add the address, tap its row, then return
        // the result so the page receives the chosen address.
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
        // RecyclerView.findViewHolderForAdapterPosition returns null for a row that is not bound,
        // so the list goes through AddressTest.layOut first.
        AddressTest.layOut(rows).findViewHolderForAdapterPosition(position).itemView.performClick();
        // The dialog's confirm button; the pause lets the page redraw its price.
        dialog.getDialog().findViewById(2131231722).performClick();
        AppHost.waitFor(() -> false, 1);
    }


    @Test
    public void printOrderNeedsAnAddressAndIsMadeOncePaid() throws Exception {
        PayPaperActivity pay = openPrintPage(loggedInWithPicture("13800000091"));
        assertEquals("19.90", money(pay));
        pay.findViewById(R.id.next).performClick();
        // The notice page gets its address through the "url" extra.
        assertEquals("冲印须知 opens its page", pay.getString(R.string.print_notice_url),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals(pay.getString(R.string.address_required), ShadowToast.getTextOfLatestToast());
        // Paying without an address shows a toast and makes no order on the server at all.
        assertNull("no order without an address", StubServer.lastPayOrderId(StubServer.uidForPhone("13800000091"), null));

        chooseNewAddress(pay, 2131230889, "李四", "幸福路1号");
        assertEquals("李四", views(pay).tvName.getText().toString());
        pay.findViewById(2131231153).performClick();
        assertEquals("2", views(pay).copyNum.getText().toString());
        addExtraSize(pay, 0);
        assertEquals(View.VISIBLE, views(pay).secondSpecLayout.getVisibility());
        // One extra copy and one extra size take the total from 19.90 to 29.90, as the message
        // gives it.
        assertEquals("19.90 + 2 extra copies", "29.90", money(pay));

        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue("cash order made", AppHost.waitFor(() -> pay.payOrderId != null, 10));
        assertEquals(pay.payOrderId, StubServer.lastPayOrderId());
        // The order is marked paid before the pay answer arrives, so the page's check finds it
        // paid; in PrintOrderDetailsTest the same answer on an unmarked order gives pay_unknown.
        assertTrue(StubServer.markPaid(pay.payOrderId));
        AppHost.wechatAnswers(PayResp.ErrCode.ERR_OK);
        assertTrue("paid", AppHost.waitFor(() -> views(pay).statusLayout.getVisibility() == View.VISIBLE, 10));
        // Once paid, the status panel shows and the pay panel hides.
        assertEquals(View.GONE, views(pay).payLayout.getVisibility());

        // The print files are made after payment, which can take up to 30, and end with a
        // ConfirmDialog showing alert_err_2.
        assertTrue("print files made", AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 30));
        assertEquals(pay.getString(R.string.alert_err_2), ((ConfirmDialog) ShadowDialog.getLatestDialog()).contentText);
        assertTrue("print layout saved", new File(pay.typesettingPath).exists());
    }

    @Test
    public void vipPaysTwentyPercentLessForPrintsAndPostage() throws Exception {
        MainActivity main = loggedInWithPicture("13800000094");
        PayPaperActivity plain = openPrintPage(main);
        assertEquals("19.90", money(plain));
        // A non-VIP sees the save-money banner and no saved price.
        assertEquals(View.VISIBLE, views(plain).linearSaveMoney.getVisibility());
        assertEquals(View.GONE, views(plain).tvSavePrice.getVisibility());

        // A VIP month bought with the app's own pay call (the VIP page is another job) and paid.
        PayViewModel payModel = new ViewModelProvider(main, new ViewModelProvider.NewInstanceFactory()).get(PayViewModel.class);
        payModel.createVipOrder(main, "1", "", "2", "1", "");
        assertTrue(AppHost.waitFor(() -> payModel.cashOrderResult.getValue() != null, 10));
        // The VIP order is marked paid on the server only; the app learns of it on the next
        // refresh.
        assertTrue(StubServer.markPaid(payModel.cashOrderResult.getValue().getCrgid()));
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        // The home tab is selected first, so selecting the mine tab again runs its refresh.
        nav.setSelectedItemId(R.id.fragment_home);
        AppHost.waitFor(() -> false, 1);
        nav.setSelectedItemId(R.id.fragment_notifications);
        assertTrue("VIP known after the mine tab refreshes", AppHost.waitFor(() -> PrefsUtils.isVip(main), 10));

        PayPaperActivity pay = openPrintPage(main);
        // 19.90 × 0.8 = 15.92, and the saving shown is 19.90 − 15.92 = 3.98.
        assertEquals("19.90 less 20%", "15.92", money(pay));
        assertEquals("¥19.90", views(pay).tvVipPrice.getText().toString());
        assertEquals("优惠：¥3.98", views(pay).tvSavePrice.getText().toString());
        assertEquals(View.GONE, views(pay).linearSaveMoney.getVisibility());
        AddressTest.layOut(views(pay).recyclerViewExpress).findViewHolderForAdapterPosition(1).itemView.performClick();
        // With the express at 12: (19.90 + 12) × 0.8 = 31.90 × 0.8 = 25.52.
        assertEquals("(19.90 + 12) less 20%", "25.52", money(pay));
    }

    @Test
    public void copiesStayAtLeastOneAndAlipayLeavesTheOrderUnpaid() throws Exception {
        PayPaperActivity pay = openPrintPage(loggedInWithPicture("13800000095"));
        // Lowering the copies below 1 is refused with a toast; the count and the total stay as
        // they were.
        pay.findViewById(2131231136).performClick();
        assertEquals(pay.getString(R.string.copies_min_tip), ShadowToast.getTextOfLatestToast());
        assertEquals("1", views(pay).copyNum.getText().toString());
        assertEquals("19.90", money(pay));

        chooseNewAddress(pay, 2131230889, "赵六", "幸福路3号");
        // 2131230891 selects the second pay tab, which this test treats as the one that does not
        // pay.
        pay.findViewById(2131230891).performClick();
        assertTrue("Alipay chosen", views(pay).tabPayPaper.isSelected());
        pay.findViewById(R.id.tv_pay).performClick();
        assertTrue("pay order made", AppHost.waitFor(() -> pay.payOrderId != null, 10));
        assertTrue("Alipay did not pay", AppHost.waitFor(() -> pay.getString(R.string.pay_failed_tip).equals(ShadowToast.getTextOfLatestToast()), 10));
        // The order is still recorded on the server under the user's id with kind "cash", even
        // though payment failed.
        assertEquals(pay.payOrderId, StubServer.lastPayOrderId(StubServer.uidForPhone("13800000095"), "cash"));
        assertEquals(View.GONE, views(pay).statusLayout.getVisibility());
        // After the failure the page still moves on to another screen.
        assertNotNull("on to the orders", AppHost.followStarted(5));
    }

    @Test
    public void photoMadeLoggedOutMustLogInBeforeItsPrintsAreOrdered() throws Exception {
        // The make flow ends on the print page without a login.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e70");
        MakePhotoTest.pickFromAlbum(MakePhotoTest.facePhoto(300, 400).getAbsolutePath());
        // The scan page comes first; the make screen follows once upload and cut-out are done.
        AppHost.followStarted(10); // the scan page, which uploads and cuts out
        MakePhotoNewActivity make = (MakePhotoNewActivity) AppHost.followStarted(30).get();
        assertTrue(AppHost.waitFor(() -> make.photoFragment.processedBitmap != null, 15));
        MakePhotoTest.save(make, false);
        PayPaperActivity pay = (PayPaperActivity) AppHost.followStarted(30).get();
        assertTrue(AppHost.waitFor(() -> pay.totalPrice != null, 10));
        // The print page is reached without a login.
        assertFalse(PrefsUtils.isLoggedIn(pay));

        pay.findViewById(R.id.tv_pay).performClick();
        // Paying while logged out starts the login screen rather than making an order.
        assertEquals("login asked first", LoginActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity().getComponent().getClassName());
        // After login the print page is in front again.
        assertEquals(pay, LoginSteps.login("13800000099"));
        // back on the make screen, signed in now, 冲印 saves the device's picture again
        pay.finish();
        MakePhotoTest.save(make, false);
        PayPaperActivity again = (PayPaperActivity) AppHost.followStarted(30).get();
        // Saving again keeps the same pic_id, so the picture made before login is the one ordered.
        assertEquals(pay.getIntent().getStringExtra("pic_id"), again.getIntent().getStringExtra("pic_id"));
        assertTrue(AppHost.waitFor(() -> again.totalPrice != null, 10));
        chooseNewAddress(again, 2131230889, "钱七", "幸福路7号");
        again.findViewById(R.id.tv_pay).performClick();
        assertTrue("the device's picture ordered by the account", AppHost.waitFor(() -> again.payOrderId != null, 10));
        // The order is made under the new account's id, with kind "cash".
        assertEquals(again.payOrderId, StubServer.lastPayOrderId(StubServer.uidForPhone("13800000099"), "cash"));
    }
}
