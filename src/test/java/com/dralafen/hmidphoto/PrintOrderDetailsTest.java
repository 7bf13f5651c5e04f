/*
 * Follows an unpaid print order from the print page to its details screen. There the address is
 * changed; the order is then marked paid on the stub server and reopened from the album, and the
 * new address and the paid state show. The helpers chain PrintOrderTest and AddressTest steps, and
 * all screens run under fixed screen qualifiers.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderPaperDetailsBinding;

import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The print order's details (subtype 11): the order as made, a new address (uptorder), the paid state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrintOrderDetailsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** The album's 冲印 on a picture that has a print order: answers the order's details, loaded. */
    static OrderPaperDetailsActivity openDetails(AlbumActivity album) throws Exception {
        // The cast holds only when the album's picture already has a print order, since print
        // otherwise opens the print page.
        OrderPaperDetailsActivity details = (OrderPaperDetailsActivity) PrintOrderTest.print(album);
        // orderDetails stays null until the details request answers.
        assertTrue("order loaded", AppHost.waitFor(() -> details.orderDetails != null, 10));
        return details;
    }

    /** The print page with an address, 2 copies, express 顺丰, WeChat pay pressed: answers it with its order made. */
    static PayPaperActivity orderTwoCopies(String phone) throws Exception {
        PayPaperActivity pay = PrintOrderTest.openPrintPage(PrintOrderTest.loggedInWithPicture(phone));
        // 2131230889 is the print page's address row, as passed to chooseNewAddress.
        PrintOrderTest.chooseNewAddress(pay, 2131230889, "李四", "幸福路1号");
        // One press raises the copies from 1 to 2.
        pay.findViewById(2131231153).performClick();
        RecyclerView express = AddressTest.layOut(PrintOrderTest.views(pay).recyclerViewExpress);
        express.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The message gives the terms of the total: 19.90 + 5 + 12 = 36.90.
        assertEquals("19.90 + 5 + 12", "36.90", PrintOrderTest.money(pay));
        pay.findViewById(R.id.tv_pay).performClick();
        // payOrderId is set once the server has made the order.
        assertTrue("cash order made", AppHost.waitFor(() -> pay.payOrderId != null, 10));
        return pay;
    }

    @Test
    public void unpaidPrintOrderShowsInItsDetailsAndTakesANewAddress() throws Exception {
        PayPaperActivity pay = orderTwoCopies("13800000093");
        // The pay answer says success, but the order was never marked paid on the server, so the
        // page's check reports the pay_unknown toast.
        AppHost.wechatAnswers(PayResp.ErrCode.ERR_OK);
        assertTrue("server says unpaid", AppHost.waitFor(() -> pay.getString(R.string.pay_unknown).equals(ShadowToast.getTextOfLatestToast()), 15));
        assertEquals(View.GONE, PrintOrderTest.views(pay).statusLayout.getVisibility());
        // The page goes to the orders tab, which opens the order's details.
        android.app.Activity first = AppHost.followStarted(5).get();
        // The page starts the main screen and the details screen, in either order, so both are
        // collected and told apart by type.
        android.app.Activity second = AppHost.followStarted(5).get();
        MainActivity main = (MainActivity) (first instanceof MainActivity ? first : second);
        OrderPaperDetailsActivity details = (OrderPaperDetailsActivity) (first instanceof MainActivity ? second : first);
        assertTrue("order loaded", AppHost.waitFor(() -> details.orderDetails != null, 10));
        OrderPaperDetailsBinding v = details.binding;
        assertEquals(pay.orderNo, v.orderIdText.getText().toString());
        assertEquals("2", v.quantityText.getText().toString());
        assertEquals("顺丰快递", v.expressNameText.getText().toString());
        assertEquals("36.90", v.payAmountText.getText().toString());
        // Region and street are joined without separators.
        assertEquals("北京市北京市东城区幸福路1号", v.addressText.getText().toString());
        assertEquals("no logistics number yet", View.GONE, v.expressNoText.getVisibility());
        assertEquals(View.VISIBLE, v.payLayout.getVisibility());

        // 2131231120 is the details screen's own address row.
        PrintOrderTest.chooseNewAddress(details, 2131231120, "王五", "长安街2号");
        assertTrue("address changed", AppHost.waitFor(() -> "北京市北京市东城区长安街2号".equals(v.addressText.getText().toString()), 10));
        AppHost.waitFor(() -> false, 2);
        // Marked paid by its order number only after the address change, so the reopened details
        // show both.
        assertTrue(StubServer.markPaid(pay.orderNo));
        // A new details screen reads the order from the server again, so it shows what the server
        // stored.
        OrderPaperDetailsActivity again = openDetails(PrintOrderTest.openAlbum(main));
        assertEquals("王五", again.orderDetails.getPeople());
        assertEquals("北京市北京市东城区长安街2号", again.binding.addressText.getText().toString());
        assertEquals("paid: nothing left to pay", View.GONE, again.binding.payLayout.getVisibility());
    }
}
