/*
 * Checks the order pages for crop orders reached after a failed payment. The electronic-copy order
 * is locked until paid, then saved and sent to print; the print order shows its price and address
 * until paid. Each order is made through CropSteps and paid with Alipay, whose answer is "not
 * paid", and the main screen then opens the order. Later payments are settled by marking the pay
 * order paid on the stub server and giving WeChat's success answer. Status "2" is the failed
 * payment and "1" is paid.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderPaperCuttingBinding;
import app.ui.dialog.ConfirmDialog;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.model.OrderDetailsResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The crop orders' pages (subtypes 04 and 12), unpaid, paid and for a VIP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CuttingOrderTest {

    /**
     * Starts the stub server once for all tests of the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * After a failed payment the pay page goes back to the main screen, which is already open,
     * and the main screen opens the order: answers that page.
     */
    static Activity orderOpenedFromMain() throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The failed payment goes through the main screen, so this waits up to 30 for any start to
        // be recorded.
        assertTrue("the app opened the order",
                AppHost.waitFor(() -> app.peekNextStartedActivity() != null, 30));
        // The main screen may be recorded first; it is taken off so that followStarted reaches the
        // order page.
        if (MainActivity.class.getName().equals(app.peekNextStartedActivity().getComponent().getClassName())) {
            app.getNextStartedActivity();
        }
        return AppHost.followStarted(10).get();
    }

    /** Crop order, electronic, paid with Alipay, which answers "not paid": answers the order's page. */
    static OrderEleCuttingActivity unpaidElectronicOrder(String phone) throws Exception {
        // The first spec gives the 295x413 crop checked below.
        CuttingSubmitActivity page = CropSteps.cropTo(CropSteps.openCropPage(), 0);
        Activity pay = CropSteps.submit(page, R.id.submitButton, phone);
        // Choosing Alipay before paying is what leads to the "not paid" answer and so to the order
        // page.
        pay.findViewById(R.id.alipay_select_layout).performClick();
        pay.findViewById(R.id.btn_made).performClick();
        OrderEleCuttingActivity order = (OrderEleCuttingActivity) orderOpenedFromMain();
        // picUrl is set only once the order's details have loaded.
        assertTrue("order loaded", AppHost.waitFor(() -> order.picUrl != null, 30));
        return order;
    }

    /**
     * Locked shows the VIP prices and open-VIP rows and hides the VIP-opened row, and unlocked is
     * the reverse; all three are checked so they must agree.
     */
    static void assertLocked(OrderEleCuttingActivity order, boolean locked) {
        assertEquals(locked ? View.VISIBLE : View.GONE, order.binding.clVipPrices.getVisibility());
        assertEquals(locked ? View.VISIBLE : View.GONE, order.binding.clOpenVip.getVisibility());
        assertEquals(locked ? View.GONE : View.VISIBLE, order.binding.clVipOpened.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved picture is drawn: legacy graphics draw no pixels
    public void electronicCropOrderIsLockedUntilPaidThenSavedAndPrinted() throws Exception {
        OrderEleCuttingActivity order = unpaidElectronicOrder("13800000171");
        assertEquals("the failed payment", "2", order.vipState);
        assertEquals("一寸", order.specName);
        assertEquals("295*413px", order.binding.pxSizeText.getText().toString());
        assertEquals("¥1.9", order.binding.tvPrice.getText().toString());
        assertLocked(order, true);

        // Paying from the order page makes a pay order whose id lands in orderKey.
        order.binding.tvConfirm.performClick();
        assertTrue("pay order", AppHost.waitFor(() -> order.orderKey != null, 30));
        assertTrue(StubServer.markPaid(order.orderKey));
        AppHost.wechatAnswers(0);
        // After the success answer the order is reloaded, and status "1" means paid.
        assertTrue("order reloaded as paid", AppHost.waitFor(() -> "1".equals(order.vipState), 30));
        assertLocked(order, false);

        // Saved, the crop holds the picked picture: its face in the middle, its background at the edge
        order.binding.tvDownload.performClick();
        // The confirm dialog appears once the save is done.
        assertTrue("crop saved", AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 30));
        // The saved file's path is read from cutType.
        BufferedImage saved = ImageIO.read(new File(order.cutType));
        // The point at half the width and two fifths of the height should be the face, and a point
        // near the corner should be the background.
        assertColour(0xF0C8A0, saved.getRGB(saved.getWidth() / 2, saved.getHeight() * 2 / 5));
        assertColour(0x3C78DC, saved.getRGB(5, 5));

        // 去冲印 -> the print page -> 立即支付: a 1/12 order, priced by the server as the page charged
        order.binding.tvPaperCutting.performClick();
        PayPaperCuttingActivity pay = (PayPaperCuttingActivity) AppHost.followStarted(10).get();
        CropSteps.chooseNewAddress(pay, "赵六");
        // The total is priced after the address is set; the test waits before paying.
        assertTrue(AppHost.waitFor(() -> pay.totalPriceText != null, 30));
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue("order 1/12 and its pay order", AppHost.waitFor(() -> pay.payOrderNo != null, 30));
        // The order is read back from the server to compare its type and total with what the page
        // showed.
        OrderDetailsResponse stored = ServerProtocolTest.await(pay.orderViewModel.orderDetailResult,
                () -> pay.orderViewModel.loadOrderDetail(pay, pay.tradeNo));
        assertEquals("1 12", stored.getBuytype() + " " + stored.getSubtype());
        assertEquals(pay.totalPriceText, stored.getTotalsum());
    }

    /**
     * Compares the blue, green and red bytes (shifts 0, 8 and 16) one at a time, each within 30,
     * and ignores alpha. For example, 0xF0C8A0 against 0xE8C0A8 differs by 8 in each byte and
     * passes.
     */
    static void assertColour(int rgb, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(Integer.toHexString(actual), (rgb >> shift) & 0xFF, (actual >> shift) & 0xFF, 30);
        }
    }

    @Test
    public void aVipSeesAnUnpaidCropOrderUnlocked() throws Exception {
        OrderEleCuttingActivity order = unpaidElectronicOrder("13800000172");
        assertLocked(order, true);
        RecyclerView plans = order.binding.rvVipPrices;
        assertTrue(AppHost.waitFor(() -> plans.getChildCount() > 0, 5));
        // The first VIP plan is bought from the order page instead of paying for the order.
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        order.binding.tvConfirm.performClick();
        assertTrue("VIP pay order", AppHost.waitFor(() -> order.orderKey != null, 30));
        assertTrue(StubServer.markPaid(order.orderKey));
        AppHost.wechatAnswers(0);
        assertTrue("VIP stored", AppHost.waitFor(() -> PrefsUtils.isVip(order), 30));
        // The pause lets the page redraw after VIP is stored.
        AppHost.waitFor(() -> false, 1);
        // The order stays unpaid, yet the VIP user sees it unlocked.
        assertEquals("the order itself stays unpaid (its payment failed)", "2", order.vipState);
        assertLocked(order, false);
    }

    @Test
    public void printCropOrderShowsItsPriceAndAddressUntilPaid() throws Exception {
        CuttingSubmitActivity page = CropSteps.cropTo(CropSteps.openCropPage(), 0);
        PayPaperCuttingActivity pay = (PayPaperCuttingActivity) CropSteps.submit(page, R.id.submitPayButton, "13800000173");
        CropSteps.chooseNewAddress(pay, "王五");
        // Choosing Alipay leads to the failed payment and so to the order page.
        pay.findViewById(R.id.layout_alipay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        OrderPaperCuttingActivity order = (OrderPaperCuttingActivity) orderOpenedFromMain();
        assertTrue("order loaded", AppHost.waitFor(() -> order.imageUrl != null, 30));
        OrderPaperCuttingBinding view = (OrderPaperCuttingBinding) order.binding;
        // The unpaid print order shows the pay bar and hides the paid view.
        assertEquals("the failed payment", "2", order.chargeStatus);
        assertEquals(View.VISIBLE, view.payBottomLayout.getVisibility());
        assertEquals(View.GONE, view.paidView.getVisibility());
        assertTrue(view.addressText.getText().toString().endsWith("幸福路1号"));
        // cut_price 1.9 + the spec's print price + the first (free) express, one copy
        String total = String.format(java.util.Locale.ROOT, "%.2f", 1.9 + order.printPrice);
        assertEquals(total, order.priceText);

        order.findViewById(R.id.btn_pay).performClick();
        assertTrue("pay order", AppHost.waitFor(() -> order.payOrderNo != null, 30));
        assertTrue(StubServer.markPaid(order.payOrderNo));
        AppHost.wechatAnswers(0);
        // After the success answer the order reloads as paid, and the paid view replaces the pay
        // bar.
        assertTrue("reloaded as paid", AppHost.waitFor(() -> "1".equals(order.chargeStatus), 30));
        assertEquals(View.VISIBLE, view.paidView.getVisibility());
        assertEquals(View.GONE, view.payBottomLayout.getVisibility());

        // a picture that can't be downloaded: the saving dialog closes
        order.imageUrl = StubServer.baseUrl() + "/static/missing.jpg";
        order.findViewById(R.id.btn_export).performClick();
        // Even when the download fails, the loading dialog must close.
        ExportSteps.assertLoadingCloses();
    }
}
