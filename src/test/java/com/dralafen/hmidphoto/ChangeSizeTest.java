/*
 * Drives the change-file-size flow under Robolectric against the stub server. The steps run from
 * the Tools tab to the size page, then pick a generated photo and set a KB range. They pass the
 * login gate to reach the pay page, and after a cancelled WeChat payment they reach the order
 * page. The static helpers chain in that order, each answering the next screen, so every test
 * starts from the app's entry. Each test logs in with its own phone number, and its pay orders are
 * looked up on the stub server by that phone's uid.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;

import app.databinding.OrderEleSizeBinding;
import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleSizeActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import stubserver.StubServer;

/** Change file size (order 0/02) and its order screen (subtype 02). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangeSizeTest {

    /**
     * Starts the stub server once, before any test of the class runs, because every flow below
     * talks to it.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** A detailed 480x640 JPEG (well over 40 KB) in the app's own storage. */
    static File writeBigPhoto() throws Exception {
        // The 480x640 size is what the pay and order pages are later asserted to show as
        // "480*640px".
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The fixed seed makes the 400 rectangles the same on every run, and so the JPEG's size
        // too. Random colours and places give the encoder detail to keep, which holds the file
        // well above 40 KB.
        Random random = new Random(7);
        Paint paint = new Paint();
        for (int i = 0; i < 400; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            int x = random.nextInt(480), y = random.nextInt(640);
            // Each side is 8 to 67 pixels long (8 plus nextInt(60), which gives 0..59). A
            // rectangle may run past the bitmap's edge, where the drawing is clipped.
            canvas.drawRect(x, y, x + 8 + random.nextInt(60), y + 8 + random.nextInt(60), paint);
        }
        // Every call writes the same name, so each pick overwrites the last file; the first test
        // reads this file back to check its size.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps the file large, and the first test asserts it is over 40*1024
            // bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Tools tab -> 修改文件大小: answers the page. */
    static ModifySizeActivity openSizePage(Activity main) throws Exception {
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.fragment_dashboard);
        // The condition is never true, so this only waits, giving the tab switch time to show the
        // tools screen before the click.
        AppHost.waitFor(() -> false, 1);
        main.findViewById(R.id.modify_size_layout).performClick();
        // The cast fails if any screen other than the size page was started.
        return (ModifySizeActivity) AppHost.followStarted(5).get();
    }

    /** The user grants storage access, taps the pick area and picks the big photo. */
    static void pickPhoto(ModifySizeActivity page) throws Exception {
        // Access is granted before the tap, as a user would grant it at the system prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.pick_layout).performClick();
        ShadowActivity shadow = Shadows.shadowOf(page);
        // The pick area starts the picker for a result, and its intent is kept so that it can be
        // answered below.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The same start is also recorded on the application. It is taken off there so that later
        // followStarted and peekNextStartedActivity calls see only the screens opened after it;
        // the assertNull in the gate test depends on this.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(writeBigPhoto().getAbsolutePath());
        // The answer carries the chosen file as a one-item path list under the extra the picker
        // result uses.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        // The preview becomes visible only once the page has taken the picked file.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_photo).getVisibility());
    }

    /**
     * Types the minimum and maximum KB and taps export; the caller checks what follows, whether a
     * toast, the login screen or the pay page.
     */
    static void target(ModifySizeActivity page, String minKb, String maxKb) {
        ((EditText) page.findViewById(R.id.min_value_edit)).setText(minKb);
        ((EditText) page.findViewById(R.id.max_value_edit)).setText(maxKb);
        page.findViewById(R.id.tv_export).performClick();
    }

    /** Start -> 修改文件大小 -> photo, 5..40 KB -> login at the gate -> 开始修改: answers the pay page. */
    static PayEleSizeActivity openPayPage(String phone) throws Exception {
        ModifySizeActivity page = openSizePage(AppHost.enterApp());
        pickPhoto(page);
        // This first tap is made while logged out, so it only opens the login gate; after login,
        // the same button is tapped again.
        target(page, "5", "40");
        LoginSteps.login(phone);
        page.findViewById(R.id.tv_export).performClick();
        // The wait allows up to 20 for compression and upload before the pay page starts.
        return (PayEleSizeActivity) AppHost.followStarted(20).get();
    }

    /** Pay page 保存 by WeChat; WeChat comes back cancelled: answers the order page the app opens. */
    static OrderEleSizeActivity leaveUnpaid(PayEleSizeActivity pay) throws Exception {
        // This tap creates the order and its cash pay order, which sets orderNo.
        pay.binding.tvBuyMember.performClick();
        assertTrue("order and cash order made", AppHost.waitFor(() -> pay.orderNo != null, 10));
        // A cancelled answer makes the app open the order page instead of saving.
        AppHost.wechatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        OrderEleSizeActivity order = (OrderEleSizeActivity) AppHost.followStarted(5).get();
        // This takes the application's record of that same start off the list, as in pickPhoto.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("order loaded", AppHost.waitFor(() -> order.price != null, 10));
        return order;
    }

    @Test
    public void changeFileSizeCompressesUnderTheMaximumAndLeavesAnUnpaidOrder() throws Exception {
        // The start is set one second back so that a file written in this same second still counts
        // on file systems that keep modification times in whole seconds.
        long start = System.currentTimeMillis() - 1000;
        PayEleSizeActivity pay = openPayPage("13800001501");
        assertTrue("picked photo over 40 KB", new File(RuntimeEnvironment.getApplication().getFilesDir(), "big.jpg").length() > 40 * 1024);
        // fileSize is in bytes: 40 KB is 40*1024 = 40960.
        assertTrue("at most 40 KB", pay.fileSize > 0 && pay.fileSize <= 40 * 1024);
        // Every compressed copy ends in this marker. This run's copy is told apart from older ones
        // by its time and its exact byte size.
        File[] kept = new File(FileUtils.picturesPath).listFiles((dir, name) -> name.endsWith("_修改文件大小.jpg"));
        assertTrue("compressed copy kept", java.util.Arrays.stream(kept)
                .anyMatch(f -> f.lastModified() >= start && f.length() == pay.fileSize));
        assertEquals("480*640px", pay.binding.tvPixelSize.getText().toString());
        assertEquals(CommonUtils.formatFileSize(pay.fileSize), pay.binding.tvFileSize.getText().toString());
        assertEquals("¥1.9", pay.binding.tvOriPrice.getText().toString());

        OrderEleSizeActivity order = leaveUnpaid(pay);
        // The pay page's orderNo is the last cash pay order the stub server holds for this phone's
        // uid.
        assertEquals(StubServer.lastPayOrderId(StubServer.uidForPhone("13800001501"), "cash"), pay.orderNo);
        assertEquals(pay.photoId, order.orderId);
        // Status "20" is what the order reads after WeChat answers cancelled.
        assertEquals("cancelled, as WeChat reported", "20", order.uploadStatus);
        assertEquals("1.9", order.price);
        assertEquals("480*640px", ((OrderEleSizeBinding) order.binding).tvPixelSize.getText().toString());
        // line_26 is the download row, which stays GONE while the order is unpaid and turns
        // VISIBLE after the VIP purchase below.
        assertEquals("download hidden until paid", View.GONE, order.findViewById(R.id.line_26).getVisibility());
    }

    @Test
    public void loginGateAndTargetSizeRules() throws Exception {
        ModifySizeActivity page = openSizePage(AppHost.enterApp());
        // Not yet logged in, so export starts LoginActivity. It is only peeked, so it stays on the
        // list for login.
        target(page, "5", "40");
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity().getComponent().getClassName());
        LoginSteps.login("13800001502");

        // Logged in but with no photo picked, export only shows a toast.
        target(page, "5", "40");
        assertEquals(page.getString(R.string.tip_no_image), ShadowToast.getTextOfLatestToast());
        pickPhoto(page);
        target(page, "", "40");
        assertEquals(page.getString(R.string.error_enter_size), ShadowToast.getTextOfLatestToast());
        // A minimum of 4 is rejected while 5 passes elsewhere; 5121, just over 5120 KB, is
        // rejected as a maximum.
        target(page, "4", "40");
        assertEquals(page.getString(R.string.tip_size_limit), ShadowToast.getTextOfLatestToast());
        target(page, "5", "5121");
        assertEquals(page.getString(R.string.tip_size_limit), ShadowToast.getTextOfLatestToast());
        // The pause lets any upload start before the check; none of the rejected inputs may open a
        // screen.
        AppHost.waitFor(() -> false, 2);
        assertNull("nothing uploaded", Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // a maximum the lowest JPEG quality can't reach ends at that quality instead of compressing forever
        target(page, "5", "5");
        // No JPEG quality brings this photo down to 5 KB, yet the pay page still opens, holding a
        // file over 5*1024 bytes.
        assertTrue(((PayEleSizeActivity) AppHost.followStarted(20).get()).fileSize > 5 * 1024);
    }

    @Test
    public void vipBoughtOnTheOrderPageUnlocksTheDownload() throws Exception {
        OrderEleSizeActivity order = leaveUnpaid(openPayPage("13800001503"));
        // Waits for the VIP plans to be listed; the first plan is then chosen and paid for.
        assertTrue(AppHost.waitFor(() -> ((OrderEleSizeBinding) order.binding).recyclerView.getChildCount() > 0, 5));
        ((OrderEleSizeBinding) order.binding).recyclerView.getChildAt(0).performClick();
        order.findViewById(R.id.btn_pay).performClick();
        String uid = StubServer.uidForPhone("13800001503");
        // On this page the VIP pay order's id lands in photoId.
        assertTrue("VIP pay order", AppHost.waitFor(() -> order.photoId != null, 10));
        assertEquals(StubServer.lastPayOrderId(uid, "vip"), order.photoId);
        assertTrue(StubServer.markPaid(order.photoId));
        AppHost.wechatAnswers(PayResp.ErrCode.ERR_OK);
        // VIP status is read from the app's preferences once WeChat answers success.
        assertTrue("VIP known", AppHost.waitFor(() -> PrefsUtils.isVip(order), 10));
        assertEquals(View.VISIBLE, order.findViewById(R.id.line_26).getVisibility());

        order.findViewById(R.id.btn_export).performClick();
        // The download counts as done only when outputPath is set and that file is non-empty.
        assertTrue("downloaded", AppHost.waitFor(() -> order.outputPath != null && new File(order.outputPath).length() > 0, 10));
        assertTrue(order.outputPath.endsWith("_修改文件大小.jpg"));
    }
}
