/*
 * Runs the change-background flow from the tools tab. A photo is picked, a colour chosen, the user
 * logs in and pays, then reaches the order page, and the result is saved to the pictures folder.
 * The helpers build each stage on the one before: openColourPage reaches the colour page,
 * openPayPage takes it to the pay page, and leaveUnpaid takes that to the order page, so a test
 * begins from whichever stage it needs. The photo picker is answered through Robolectric shadows
 * and the WeChat result through AppHost, while StubServer marks pay orders paid and reports them.
 * Saved output is counted by file name.
 */
package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.FileUtils;
import app.util.PrefsUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SelectColorActivity;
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
import java.util.ArrayList;

import stubserver.StubServer;

/** Change background (order 0/03) and its order screen (subtype 03). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangeBackgroundTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** The user grants storage access, taps the pick area and picks the photo in the picker. */
    static void pickPhoto(Activity page, int pickId) throws Exception {
        // Both storage permissions are granted before the click so the page can go on to the
        // picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(pickId).performClick();
        ShadowActivity shadow = Shadows.shadowOf(page);
        // The picker is started for a result, so its intent is taken from the activity's shadow to
        // send the answer back to it.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The same start is also recorded on the application; consuming it here keeps later reads
        // of started screens from finding the picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(AppHost.writePhoto().getAbsolutePath());
        // The answer is a one-item list holding the path of a photo AppHost writes, under the key
        // the page reads for picked paths.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
    }


    /** Tools tab -> 换背景 -> pick a photo -> 下一步: answers the colour page. */
    static SelectColorActivity openColourPage(Activity main) throws Exception {
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.fragment_dashboard);
        // A plain pause so the tools tab is shown before its entry is tapped.
        AppHost.waitFor(() -> false, 1);
        main.findViewById(R.id.modify_bg_layout).performClick();
        ModifyBgActivity page = (ModifyBgActivity) AppHost.followStarted(5).get();
        pickPhoto(page, R.id.pick_layout);
        assertTrue("preview shown", AppHost.waitFor(() -> page.findViewById(R.id.iv_photo).getVisibility() == View.VISIBLE, 10));
        page.findViewById(R.id.next_button).performClick();
        return (SelectColorActivity) AppHost.followStarted(20).get();
    }

    /** Colour page: picks the third colour and taps 保存; the login gate opens, the user logs in and taps again. */
    static PayEleBgActivity openPayPage(SelectColorActivity colours, String phone) throws Exception {
        // At least three rows are needed so the third colour, index 2, can be tapped.
        assertTrue(AppHost.waitFor(() -> colours.binding.itemList.getChildCount() > 2, 5));
        colours.binding.itemList.getChildAt(2).performClick();
        // The first tap on 保存 only opens the login gate; after logging in, the same tap reaches
        // the pay page.
        colours.findViewById(R.id.titleText).performClick();
        LoginSteps.login(phone);
        colours.findViewById(R.id.titleText).performClick();
        return (PayEleBgActivity) AppHost.followStarted(5).get();
    }

    /** Pay page: the 微信 row, 保存; WeChat comes back cancelled: answers the order page the app opens. */
    static OrderEleBgActivity leaveUnpaid(PayEleBgActivity pay) throws Exception {
        pay.findViewById(R.id.constraint_wx).performClick();
        assertTrue(pay.binding.ivWx.isSelected());
        pay.binding.btnComment.performClick();
        assertTrue("order and cash order made", AppHost.waitFor(() -> pay.tradeNo != null, 10));
        // Nothing may have started before WeChat answers; a started screen here would mean the app
        // took the Alipay path instead.
        assertNull("WeChat is waited for, not Alipay's failure", Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // A cancelled payment still takes the app to the order page and asks the main screen for
        // tab 2.
        AppHost.wechatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        OrderEleBgActivity order = (OrderEleBgActivity) AppHost.followStarted(5).get();
        Intent main = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("order tab asked for", 2, main.getIntExtra("position", -1));
        assertTrue("order loaded", AppHost.waitFor(() -> order.payAmount != null, 10));
        return order;
    }

    /** The files the app saved in the pictures folder under a save's time stamp. */
    static int savedFiles(String timeStamp) {
        // A name must start with the stamp and contain "_换背景_"; list returns null when the folder
        // is missing, which counts as 0. With an empty stamp every name passes the start check, so
        // savedFiles("") counts all such files.
        String[] names = new File(FileUtils.picturesPath).list((dir, name) -> name.startsWith(timeStamp) && name.contains("_换背景_"));
        return names == null ? 0 : names.length;
    }

    @Test
    public void nonVipChangesTheBackgroundAndLeavesAnUnpaidOrder() throws Exception {
        SelectColorActivity colours = openColourPage(AppHost.enterApp());
        // Counted before the flow so the end can show that no file was added.
        int before = savedFiles("");
        assertTrue("uploaded original", colours.originalUrl.contains("/idphoto/"));
        assertNotNull("cut-out from division", colours.resPic);
        assertEquals(300, colours.pxWidth);
        // The name of the third colour, the one openPayPage taps.
        String colour = colours.colorList.get(2).getBgColor().getColor_name();

        PayEleBgActivity pay = openPayPage(colours, "13800001401");
        assertEquals(colour, pay.colorName);
        assertEquals("300*400px", pay.binding.tvPix.getText().toString());
        assertEquals("¥2.9", pay.binding.tvPrice.getText().toString());
        pay.binding.layFeather.performClick();
        // layFeather switches from one colour at 2.9 to all colours at 3.8.
        assertEquals("all colours cost extra", "¥3.8", pay.binding.tvPrice.getText().toString());

        OrderEleBgActivity order = leaveUnpaid(pay);
        assertEquals(StubServer.lastPayOrderId(StubServer.uidForPhone("13800001401"), "cash"), pay.tradeNo);
        // The order page shows the order the pay page created.
        assertEquals(pay.orderNo, order.orderId);
        assertEquals("cancelled, as WeChat reported", "20", order.vipStatus);
        assertEquals("3.8", order.payAmount);
        assertEquals(colour, order.colorName);
        assertEquals("pay bar over the save", View.VISIBLE, order.findViewById(R.id.vip_group).getVisibility());
        // Still the count from before: an unpaid order saves nothing.
        assertEquals("nothing saved", before, savedFiles(""));
    }

    @Test
    public void payingOnTheOrderPageUnlocksTheSaveOfEveryColour() throws Exception {
        // Starts from an all-colour pay page left unpaid, so the order is for 3.8.
        OrderEleBgActivity order = leaveUnpaid(openPayPageAllColours("13800001402"));
        order.findViewById(R.id.btn_pay).performClick();
        assertTrue("cash order for the order", AppHost.waitFor(() -> order.alipayOrderNo != null, 10));
        AppHost.wechatAnswers(PayResp.ErrCode.ERR_OK);
        // WeChat reports success but the server has not marked the order paid, so the app shows
        // pay_pending_tip and the page stays locked.
        assertTrue("server still says unpaid", AppHost.waitFor(() -> order.getString(R.string.pay_pending_tip)
                .equals(ShadowToast.getTextOfLatestToast()), 15));
        assertEquals("cancelled, as WeChat reported", "20", order.vipStatus);
        assertEquals(View.VISIBLE, order.findViewById(R.id.vip_group).getVisibility());

        // Once the server has it paid, a second success answer reloads the order with status "1".
        assertTrue(StubServer.markPaid(order.alipayOrderNo));
        AppHost.wechatAnswers(PayResp.ErrCode.ERR_OK);
        assertTrue("paid order reloaded", AppHost.waitFor(() -> "1".equals(order.vipStatus), 10));
        assertEquals(View.GONE, order.findViewById(R.id.vip_group).getVisibility());

        order.findViewById(R.id.btn_export).performClick();
        // Six files with the save's time stamp means one per colour; savedPath is the file for the
        // chosen colour.
        assertTrue("saved in every colour", AppHost.waitFor(() -> order.file_time_str != null && savedFiles(order.file_time_str) == 6, 10));
        assertTrue(new File(order.savedPath).getName().endsWith("_换背景_" + order.colorName + ".png"));
    }

    @Test
    public void vipBoughtOnThePayPageSavesEveryColourForFree() throws Exception {
        SelectColorActivity colours = openColourPage(AppHost.enterApp());
        PayEleBgActivity pay = openPayPage(colours, "13800001403");
        assertTrue(AppHost.waitFor(() -> pay.binding.recyclerView.getChildCount() > 0, 5));
        // The first row of the pay page's list is tapped, and the pay order it leads to is of the
        // vip kind, as the check below confirms.
        pay.binding.recyclerView.getChildAt(0).performClick();
        pay.findViewById(R.id.constraint_wx).performClick();
        pay.binding.btnComment.performClick();
        String uid = StubServer.uidForPhone("13800001403");
        assertTrue("VIP pay order", AppHost.waitFor(() -> pay.tradeNo != null, 10));
        assertEquals(StubServer.lastPayOrderId(uid, "vip"), pay.tradeNo);
        assertTrue(StubServer.markPaid(pay.tradeNo));
        AppHost.wechatAnswers(PayResp.ErrCode.ERR_OK);
        // Waits until the app has stored the VIP state that the save below relies on.
        assertTrue("VIP known", AppHost.waitFor(() -> PrefsUtils.isVip(colours), 10));

        // With VIP known, 保存 on the colour page saves every colour at once, without a pay page.
        colours.findViewById(R.id.titleText).performClick();
        assertTrue("saved in every colour", AppHost.waitFor(() -> colours.timeStamp != null && savedFiles(colours.timeStamp) == 6, 10));
        assertTrue(new File(colours.savePath).getName().endsWith("_换背景_" + colours.colorName + ".png"));
        // No cash pay order exists for this user, so the save made no order.
        assertEquals("no order for the save", null, StubServer.lastPayOrderId(uid, "cash"));
    }

    /** From the start to the pay page with every colour chosen. */
    static PayEleBgActivity openPayPageAllColours(String phone) throws Exception {
        PayEleBgActivity pay = openPayPage(openColourPage(AppHost.enterApp()), phone);
        // layFeather picks every colour, which raises the price from 2.9 to 3.8 as the first test
        // shows.
        pay.binding.layFeather.performClick();
        return pay;
    }
}
