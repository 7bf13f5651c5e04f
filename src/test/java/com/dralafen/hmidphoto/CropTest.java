package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefreshListBinding;
import app.databinding.WheelPickerDialogBinding;
import app.ui.dialog.AddressDialog;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AddAddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PhotoCuttingActivity;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyMatrix;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.StubServer;

/** J16: crop a photo to a spec, then order the electronic copy (0/04) or prints (1/12). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {DeviceInetAddresses.class, CropTest.SelfSetMatrix.class})
public class CropTest {

    /**
     * Robolectric's stand-in Matrix empties itself when set from itself (it resets, then copies
     * its own, now empty, steps); a device's copy changes nothing. uCrop's image view sets its
     * matrix from itself on every move, so without this the crop frame and the image never meet.
     */
    @Implements(value = Matrix.class, isInAndroidSdk = false)
    public static class SelfSetMatrix extends ShadowLegacyMatrix {
        @RealObject
        Matrix self;

        @Override
        @Implementation
        protected void set(Matrix src) {
            if (src != self) {
                super.set(src);
            }
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** Tools tab -> 证件照裁剪 -> pick a photo (300x400 JPEG in the app's files) -> 下一步. */
    static CuttingSpecActivity openCropPage() throws Exception {
        Activity main = AppHost.enterApp();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.fragment_dashboard);
        AppHost.waitFor(() -> false, 1);
        main.findViewById(R.id.photo_cutting_layout).performClick();
        PhotoCuttingActivity picker = (PhotoCuttingActivity) AppHost.followStarted(5).get();

        // The user grants storage access at the system prompt, then picks one photo.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picker.findViewById(R.id.footerLayout).performClick();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(writePhoto().getAbsolutePath());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        assertTrue("preview shown", AppHost.waitFor(() -> picker.findViewById(R.id.icon_image).getVisibility() == View.VISIBLE, 10));

        picker.findViewById(R.id.priceText).performClick();
        CuttingSpecActivity crop = (CuttingSpecActivity) AppHost.followStarted(5).get();
        assertTrue("specs listed", AppHost.waitFor(() -> crop.specAdapter.getData().size() > 0
                && crop.cropImageView.getViewBitmap() != null, 10));
        AppHost.waitFor(() -> false, 1);
        return crop;
    }

    static File writePhoto() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(60, 120, 220));
        Paint skin = new Paint();
        skin.setColor(Color.rgb(240, 200, 160));
        new Canvas(bitmap).drawCircle(150, 170, 80, skin);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the spec at this place of the list, then 裁剪: answers the submit page. */
    static CuttingSubmitActivity cropTo(CuttingSpecActivity crop, int position) throws Exception {
        RecyclerView list = crop.findViewById(R.id.item_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        crop.findViewById(R.id.second_text).performClick();
        return (CuttingSubmitActivity) AppHost.followStarted(15).get();
    }

    /** Taps a submit button; at the login gate logs in and taps it again: answers the pay page. */
    static Activity submit(CuttingSubmitActivity page, int buttonId, String phone) throws Exception {
        page.findViewById(buttonId).performClick();
        if (!PrefsUtils.isLoggedIn(page)) {
            LoginSteps.login(phone);
            page.findViewById(buttonId).performClick();
        }
        return AppHost.followStarted(30).get();
    }

    /** WeChat comes back to the app after a payment with this result (0 = paid). */
    static void wechatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://pay";
        int sdk = 0x27000D00;
        AppHost.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dralafen.hmidphoto.wxapi.WXPayEntryActivity")
                .putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX));
        AppHost.waitFor(() -> false, 1);
    }

    /** The print page's address row -> 新增收货地址 -> fill in, pick the region -> 保存 -> tap it. */
    static void chooseNewAddress(Activity pay, String people) throws Exception {
        pay.findViewById(R.id.cl_address).performClick();
        AddressActivity list = (AddressActivity) AppHost.followStarted(5).get();
        AppHost.waitFor(() -> false, 2);
        list.findViewById(R.id.empty_text).performClick();
        AddAddressActivity form = (AddAddressActivity) AppHost.followStarted(5).get();
        LoginSteps.type(form, R.id.name_input, people);
        LoginSteps.type(form, R.id.phone_input, "13912345678");
        LoginSteps.type(form, R.id.detail_input, "幸福路1号");
        form.findViewById(R.id.region_text).performClick();
        AppHost.waitFor(() -> false, 1);
        AddressDialog region = (AddressDialog) form.getSupportFragmentManager().findFragmentByTag("AddressDialog");
        assertTrue("regions loaded", AppHost.waitFor(() -> region.areas.size() > 0, 10));
        ((WheelPickerDialogBinding) region.binding).titleText.performClick();
        form.findViewById(R.id.submit_text).performClick();
        assertTrue("address saved", AppHost.waitFor(() -> form.isFinishing() && list.addresses.size() == 1, 10));
        RecyclerView rows = ((RefreshListBinding) list.binding).itemList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        Shadows.shadowOf(pay).receiveResult(list.getIntent(), Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        AppHost.waitFor(() -> false, 1);
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static File[] saved(String marker) {
        File[] files = new File(FileUtils.picturesPath).listFiles((dir, name) -> name.contains(marker));
        return files == null ? new File[0] : files;
    }

    @Test
    public void cropToASpecAndOrderTheElectronicCopy() throws Exception {
        CuttingSpecActivity crop = openCropPage();
        assertEquals("原图尺寸：300×400", text(crop, R.id.selected_tip));
        crop.findViewById(R.id.second_text).performClick();
        assertEquals("no crop before a spec is chosen", crop.getString(R.string.cuttingspec_nospectxt), ShadowToast.getTextOfLatestToast());

        RecyclerView list = crop.findViewById(R.id.item_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("当前规格：一寸", text(crop, R.id.third_text));
        assertEquals(295f / 413f, crop.cropImageView.getTargetAspectRatio(), 0.001f);
        crop.findViewById(R.id.second_text).performClick();
        CuttingSubmitActivity page = (CuttingSubmitActivity) AppHost.followStarted(15).get();
        assertTrue(page.cropFilePath, page.cropFilePath.endsWith("_裁剪.jpg") && new File(page.cropFilePath).isFile());
        assertEquals("295px 413px 25mm 35mm", text(page, R.id.pxWidthText) + " " + text(page, R.id.pxHeightText)
                + " " + text(page, R.id.sizeWidthText) + " " + text(page, R.id.sizeHeightText));
        assertEquals("6-inch print sheet", "1800x1200", page.croppedBitmap.getWidth() + "x" + page.croppedBitmap.getHeight());

        PayEleCuttingActivity pay = (PayEleCuttingActivity) submit(page, R.id.submitButton, "13800000161");
        assertTrue("crop uploaded: " + pay.resPicUrl, pay.resPicUrl.startsWith("http://localhost:"));
        assertEquals("¥1.9", text(pay, R.id.tv_current_price));
        assertTrue("WeChat preselected", pay.findViewById(R.id.v_pay_wechat).isSelected());
        int savedBefore = saved("_裁剪").length;
        pay.findViewById(R.id.btn_made).performClick();
        assertTrue("order and pay order made", AppHost.waitFor(() -> pay.orderId != null, 15));
        assertNotNull("order 0/04", pay.photoId);
        assertEquals(pay.orderId, StubServer.lastPayOrderId(StubServer.uidForPhone("13800000161"), "cash"));
        AppHost.waitFor(() -> false, 2);
        assertEquals("nothing saved while unpaid", savedBefore, saved("_裁剪").length);
    }

    @Test
    public void aPaidElectronicCopyIsSavedAndVipSavesCropsWithoutOrders() throws Exception {
        CuttingSubmitActivity page = cropTo(openCropPage(), 1);
        PayEleCuttingActivity pay = (PayEleCuttingActivity) submit(page, R.id.submitButton, "13800000162");
        pay.findViewById(R.id.btn_made).performClick();
        assertTrue("pay order (toast " + ShadowToast.getTextOfLatestToast() + ", order " + pay.photoId + ")", AppHost.waitFor(() -> pay.orderId != null, 15));
        assertTrue(StubServer.markPaid(pay.orderId));
        wechatAnswers(0);
        assertTrue("paid copy saved", AppHost.waitFor(() -> pay.cropPath != null && new File(pay.cropPath).isFile(), 15));

        // A VIP plan on the same page: paid, the user is VIP and crops are saved for free.
        RecyclerView plans = pay.findViewById(R.id.product_list);
        AppHost.waitFor(() -> plans.getChildCount() > 0, 5);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        pay.findViewById(R.id.btn_made).performClick();
        String uid = StubServer.uidForPhone("13800000162");
        assertTrue(AppHost.waitFor(() -> StubServer.lastPayOrderId(uid, "vip") != null, 15));
        assertTrue(StubServer.markPaid(StubServer.lastPayOrderId(uid, "vip")));
        wechatAnswers(0);
        assertTrue("VIP stored", AppHost.waitFor(() -> PrefsUtils.isVip(pay), 15));

        String cash = StubServer.lastPayOrderId(uid, "cash");
        page.findViewById(R.id.submitButton).performClick();
        assertTrue("single photo saved", AppHost.waitFor(() -> page.singlePath != null && new File(page.singlePath).isFile(), 15));
        assertTrue(page.singlePath.startsWith(FileUtils.picturesPath));
        assertNotNull("done dialog", ShadowDialog.getLatestDialog());
        assertNull("no pay page", Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("no new pay order", cash, StubServer.lastPayOrderId(uid, "cash"));
    }

    @Test
    public void cropToASpecAndOrderPrintsToAnAddress() throws Exception {
        CuttingSubmitActivity page = cropTo(openCropPage(), 0);
        PayPaperCuttingActivity pay = (PayPaperCuttingActivity) submit(page, R.id.submitPayButton, "13800000163");
        assertTrue("layout uploaded too", pay.typeSetUrl.startsWith("http://localhost:") && !pay.typeSetUrl.equals(pay.resPicUrl));
        assertTrue("spec details", AppHost.waitFor(() -> pay.specDetails != null, 10));
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals(pay.getString(2131690047), ShadowToast.getTextOfLatestToast());
        assertNull("no order without an address", pay.tradeNo);

        chooseNewAddress(pay, "李四");
        assertEquals("李四", pay.binding.contactNameText.getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue("order 1/12 and its pay order", AppHost.waitFor(() -> pay.payOrderNo != null, 15));
        assertNotNull(pay.tradeNo);
        assertEquals(pay.payOrderNo, StubServer.lastPayOrderId(StubServer.uidForPhone("13800000163"), "cash"));
    }
}
