/*
 * Runs the crop flow under Robolectric. A picked photo is shown on the crop page and a spec is
 * chosen from the list, by search or as a custom size. After the crop, the submit page's two
 * buttons lead to the electronic-copy pay page or the print pay page. CropSteps opens the crop
 * page, crops, passes the login gate and adds an address. Each test logs in with its own phone
 * number, so the stub server's pay orders for its uid can be checked alone. A payment is settled
 * by marking the pay order paid on the stub server and then giving WeChat's answer.
 */
package com.dralafen.hmidphoto;

import static com.dralafen.hmidphoto.CropSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagPickerBinding;
import app.ui.dialog.CuttingDialog;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.model.CustomSpecRequest;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;
import com.google.gson.Gson;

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

/** Crop a photo to a spec, then order the electronic copy (0/04) or prints (1/12). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CropTest {

    /**
     * Starts the stub server once for all tests of the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void cropToASpecAndOrderTheElectronicCopy() throws Exception {
        CuttingSpecActivity crop = openCropPage();
        // The original size is that of the 300x400 photo picked in openCropPage.
        assertEquals("原图尺寸：300×400", text(crop, R.id.selected_tip));
        // With no spec chosen yet, the crop button only shows a toast and opens nothing.
        crop.findViewById(R.id.second_text).performClick();
        assertEquals("no crop before a spec is chosen", crop.getString(R.string.cuttingspec_nospectxt), ShadowToast.getTextOfLatestToast());

        RecyclerView list = crop.findViewById(R.id.item_list);
        // Taps the first spec in the list, which is the one the next lines expect.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("当前规格：一寸", text(crop, R.id.third_text));
        // The crop frame takes the spec's pixel aspect: 295/413 is about 0.714.
        assertEquals(295f / 413f, crop.cropImageView.getTargetAspectRatio(), 0.001f);
        crop.findViewById(R.id.second_text).performClick();
        // The crop and the building of the print sheet are given up to 15 to start the submit
        // page.
        CuttingSubmitActivity page = (CuttingSubmitActivity) AppHost.followStarted(15).get();
        assertTrue(page.cropFilePath, page.cropFilePath.endsWith("_裁剪.jpg") && new File(page.cropFilePath).isFile());
        assertEquals("295px 413px 25mm 35mm", text(page, R.id.pxWidthText) + " " + text(page, R.id.pxHeightText)
                + " " + text(page, R.id.sizeWidthText) + " " + text(page, R.id.sizeHeightText));
        // 1800x1200 is a 6 by 4 inch sheet at 300 dots per inch (6*300 by 4*300).
        assertEquals("6-inch print sheet", "1800x1200", page.croppedBitmap.getWidth() + "x" + page.croppedBitmap.getHeight());

        // The submit helper taps the button, logs in at the gate and taps again.
        PayEleCuttingActivity pay = (PayEleCuttingActivity) submit(page, R.id.submitButton, "13800000161");
        // Both files go to the local stub server, and two different URLs show that two separate
        // uploads were made.
        assertTrue("crop and print sheet uploaded", pay.resPicUrl.startsWith("http://localhost:")
                && pay.typeSetUrl.startsWith("http://localhost:") && !pay.typeSetUrl.equals(pay.resPicUrl));
        assertEquals("¥1.9", text(pay, R.id.tv_current_price));
        assertTrue("WeChat preselected", pay.findViewById(R.id.v_pay_wechat).isSelected());
        // The count of saved crops is taken before paying, so the unpaid order can be shown to add
        // none.
        int savedBefore = saved("_裁剪").length;
        pay.findViewById(R.id.btn_made).performClick();
        assertTrue("order and pay order made", AppHost.waitFor(() -> pay.orderId != null, 30));
        assertNotNull("order 0/04", pay.photoId);
        assertEquals(pay.orderId, StubServer.lastPayOrderId(StubServer.uidForPhone("13800000161"), "cash"));
        // The pause gives any save time to happen before the count is compared.
        AppHost.waitFor(() -> false, 2);
        assertEquals("nothing saved while unpaid", savedBefore, saved("_裁剪").length);
    }

    @Test
    public void aPaidElectronicCopyIsSavedAndVipSavesCropsWithoutOrders() throws Exception {
        // This test uses the second spec in the list.
        CuttingSubmitActivity page = cropTo(openCropPage(), 1);
        PayEleCuttingActivity pay = (PayEleCuttingActivity) submit(page, R.id.submitButton, "13800000162");
        pay.findViewById(R.id.btn_made).performClick();
        assertTrue("order and pay order made", AppHost.waitFor(() -> pay.orderId != null, 30));
        assertTrue(StubServer.markPaid(pay.orderId));
        // Zero is WeChat's success code, the same as ERR_OK in the other tests.
        AppHost.wechatAnswers(0);
        assertTrue("paid copy saved", AppHost.waitFor(() -> pay.cropPath != null && new File(pay.cropPath).isFile(), 30));

        // A VIP plan on the same page: paid, the user is VIP and crops are saved for free.
        RecyclerView plans = pay.findViewById(R.id.product_list);
        AppHost.waitFor(() -> plans.getChildCount() > 0, 5);
        // Choosing the first VIP plan makes the same button buy VIP instead of the copy.
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        pay.findViewById(R.id.btn_made).performClick();
        String uid = StubServer.uidForPhone("13800000162");
        assertTrue(AppHost.waitFor(() -> StubServer.lastPayOrderId(uid, "vip") != null, 30));
        assertTrue(StubServer.markPaid(StubServer.lastPayOrderId(uid, "vip")));
        AppHost.wechatAnswers(0);
        assertTrue("VIP stored", AppHost.waitFor(() -> PrefsUtils.isVip(pay), 30));

        // This is the last cash pay order before the VIP user's submit, kept to show that the free
        // save makes no new one.
        String cash = StubServer.lastPayOrderId(uid, "cash");
        // The same submit page is tapped again, now by a VIP user.
        page.findViewById(R.id.submitButton).performClick();
        assertTrue("single photo saved", AppHost.waitFor(() -> page.singlePath != null && new File(page.singlePath).isFile(), 30));
        assertTrue(page.singlePath.startsWith(FileUtils.picturesPath));
        assertNotNull("done dialog", ShadowDialog.getLatestDialog());
        // Nothing is started: the save happens on this page.
        assertNull("no pay page", Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("no new pay order", cash, StubServer.lastPayOrderId(uid, "cash"));

        // Prints stay paid for a VIP, at 20% off: (cut 1.9 + print + free express) x 0.8
        page.findViewById(R.id.submitPayButton).performClick();
        PayPaperCuttingActivity prints = (PayPaperCuttingActivity) AppHost.followStarted(30).get();
        assertTrue(AppHost.waitFor(() -> prints.specDetails != null && prints.totalPriceText != null, 30));
        // The expected total is computed as the page should compute it. For example, with a print
        // price of 1.0, (1.9 + 1.0) * 0.8 = 2.32, shown as "2.32". Locale.ROOT keeps the decimal
        // point a dot.
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", (1.9 + prints.specDetails.getPrintprice()) * 0.8), prints.totalPriceText);
    }

    @Test
    public void cropToASearchedSpecAndOrderPrintsToAnAddress() throws Exception {
        CuttingSpecActivity crop = openCropPage();
        crop.findViewById(R.id.search_layout).performClick();
        SpecSearchActivity search = (SpecSearchActivity) AppHost.followStarted(5).get();
        TagPickerBinding box = (TagPickerBinding) search.binding;
        box.searchEdit.setText("护照");
        // Search results come asynchronously, so this waits until the first row is bound.
        assertTrue("found", AppHost.waitFor(() -> box.tagList.findViewHolderForAdapterPosition(0) != null, 10));
        box.tagList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("search answers the crop page", search.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself. The search page's
        // result code and intent are handed to the crop page as it would receive them.
        Shadows.shadowOf(crop).receiveResult(search.getIntent(), Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        assertEquals("当前规格：护照", text(crop, R.id.third_text));
        assertEquals((float) crop.specWidthPx / crop.specHeightPx, crop.cropImageView.getTargetAspectRatio(), 0.005f); // the frame is whole pixels
        crop.findViewById(R.id.second_text).performClick();
        CuttingSubmitActivity page = (CuttingSubmitActivity) AppHost.followStarted(15).get();

        // The print button leads to the print pay page through the same login gate.
        PayPaperCuttingActivity pay = (PayPaperCuttingActivity) submit(page, R.id.submitPayButton, "13800000163");
        assertTrue("crop and print sheet uploaded", pay.resPicUrl.startsWith("http://localhost:")
                && pay.typeSetUrl.startsWith("http://localhost:") && !pay.typeSetUrl.equals(pay.resPicUrl));
        assertTrue(pay.binding.specNameText.getText().toString().endsWith("护照"));
        // Spec details, which carry the print price, load after the page opens; the test waits for
        // them before paying.
        assertTrue("spec details", AppHost.waitFor(() -> pay.specDetails != null, 30));
        pay.findViewById(R.id.btn_pay).performClick();
        // Paying without an address only shows a toast, and no trade number is made.
        assertEquals(pay.getString(2131690047), ShadowToast.getTextOfLatestToast());
        assertNull("no order without an address", pay.tradeNo);

        // A new address is added and chosen through the address list.
        chooseNewAddress(pay, "李四");
        assertEquals("李四", pay.binding.contactNameText.getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        // Once an address is set, paying makes the 1/12 order and its cash pay order.
        assertTrue("order 1/12 and its pay order", AppHost.waitFor(() -> pay.payOrderNo != null, 30));
        assertNotNull(pay.tradeNo);
        assertEquals(pay.payOrderNo, StubServer.lastPayOrderId(StubServer.uidForPhone("13800000163"), "cash"));
    }

    @Test
    public void customSizeIsCheckedThenCroppedAndSentWithTheOrder() throws Exception {
        CuttingSpecActivity crop = openCropPage();
        crop.findViewById(R.id.layout_custom_size).performClick();
        AppHost.waitFor(() -> false, 1);
        // The custom-size form is a dialog fragment found by its tag after the pause.
        CuttingDialog dialog = (CuttingDialog) crop.getSupportFragmentManager().findFragmentByTag("CustomCuttingFragment");
        // The form's fields are looked up from the dialog's root view.
        View form = dialog.getDialog().findViewById(R.id.eighth_label).getRootView();
        ((TextView) form.findViewById(R.id.width_px_edit)).setText("600");
        ((TextView) form.findViewById(R.id.height_px_edit)).setText("800");
        ((TextView) form.findViewById(R.id.dpi_edit)).setText("200");
        // A dpi of 200 is rejected as too small; the form then uses 300.
        form.findViewById(R.id.eighth_label).performClick();
        assertEquals(crop.getString(R.string.custom_dpi_too_small), ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.dpi_edit)).setText("300");
        ((TextView) form.findViewById(R.id.min_value_edit)).setText("20");
        ((TextView) form.findViewById(R.id.max_value_edit)).setText("10");
        form.findViewById(R.id.eighth_label).performClick();
        assertEquals(crop.getString(R.string.custom_size_range_error), ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.max_value_edit)).setText("200");
        form.findViewById(R.id.eighth_label).performClick();
        assertEquals("当前规格：自定义尺寸", text(crop, R.id.third_text));
        // 600/800 = 0.75 is the frame's aspect.
        assertEquals(0.75f, crop.cropImageView.getTargetAspectRatio(), 0.001f);

        crop.findViewById(R.id.second_text).performClick();
        CuttingSubmitActivity page = (CuttingSubmitActivity) AppHost.followStarted(15).get();
        // 600 x 800 px at 300 dpi = 50.8 x 67.7 mm, rounded
        assertEquals("600px 800px 51mm 68mm", text(page, R.id.pxWidthText) + " " + text(page, R.id.pxHeightText)
                + " " + text(page, R.id.sizeWidthText) + " " + text(page, R.id.sizeHeightText));
        PayEleCuttingActivity pay = (PayEleCuttingActivity) submit(page, R.id.submitButton, "13800000164");
        // customInfo is JSON that decodes to the request sent with the order.
        CustomSpecRequest sent = new Gson().fromJson(pay.customInfo, CustomSpecRequest.class);
        // The request holds the typed pixels, the rounded millimetres, the ppi and the KB range.
        assertEquals("600 800 51 68 300 20 200", sent.getWidthpx() + " " + sent.getHeightpx() + " " + sent.getWidthmm() + " "
                + sent.getHeightmm() + " " + sent.getPpi() + " " + sent.getFilesizemin() + " " + sent.getFilesizemax());
        // The custom spec's id was stored in preferences and is the one the pay page uses.
        assertEquals(PrefsUtils.getIntPref(pay, "custom_spec_id"), pay.specId);
        pay.findViewById(R.id.btn_made).performClick();
        assertTrue("order and pay order made", AppHost.waitFor(() -> pay.orderId != null, 30));
    }
}
