package com.dralafen.hmidphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefreshListBinding;
import app.databinding.WheelPickerDialogBinding;
import app.ui.dialog.AddressDialog;

import com.dralafen.hmidphoto.mvvm.view.activity.AddAddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J22: the shipping addresses (list, add / edit form with the region wheels, default, delete). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** The print order page's address row: answers the address list it opens. */
    static AddressActivity openAddresses(PayPaperActivity pay) throws Exception {
        pay.findViewById(2131230889).performClick();
        AddressActivity list = (AddressActivity) AppHost.followStarted(5).get();
        AppHost.waitFor(() -> false, 2);
        return list;
    }

    /** 新增收货地址 -> fill the form, pick the region on the wheels (province index p) -> 保存. */
    static void addAddress(AddressActivity list, String people, String phone, int province, String detail) throws Exception {
        list.findViewById(R.id.empty_text).performClick();
        AddAddressActivity form = (AddAddressActivity) AppHost.followStarted(5).get();
        LoginSteps.type(form, R.id.name_input, people);
        LoginSteps.type(form, R.id.phone_input, phone);
        LoginSteps.type(form, R.id.detail_input, detail);
        pickRegion(form, province);
        form.findViewById(R.id.submit_text).performClick();
        assertTrue("form closed after saving (toast " + ShadowToast.getTextOfLatestToast() + ")",
                AppHost.waitFor(form::isFinishing, 10));
        AppHost.waitFor(() -> false, 2);
    }

    /** 所在地区 -> the wheels fill from the server; the user turns the province wheel, then 确定. */
    static void pickRegion(AddAddressActivity form, int province) {
        form.findViewById(R.id.region_text).performClick();
        AppHost.waitFor(() -> false, 1);
        AddressDialog dialog = (AddressDialog) form.getSupportFragmentManager().findFragmentByTag("AddressDialog");
        assertNotNull(dialog);
        assertTrue("areas loaded", AppHost.waitFor(() -> dialog.areas.size() > 0 && dialog.cityName != null && !dialog.cityName.isEmpty(), 10));
        if (province > 0) {
            String first = dialog.title;
            ((WheelPickerDialogBinding) dialog.binding).firstWheel.setSelection(province);
            assertTrue("areas of the new province", AppHost.waitFor(() -> !first.equals(dialog.title)
                    && dialog.cityName != null && !dialog.cityName.isEmpty(), 10));
        }
        ((WheelPickerDialogBinding) dialog.binding).titleText.performClick();
        AppHost.waitFor(() -> false, 1);
    }

    /** Lays a list out as the screen would, so its rows exist to be read and tapped. */
    static RecyclerView layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    static RecyclerView rows(AddressActivity list) {
        return layOut(((RefreshListBinding) list.binding).itemList);
    }

    /** The screen the caller started for a result has finished: its result goes back to the caller. */
    static void returnResult(Activity caller, Activity callee) {
        assertTrue("result screen closed", callee.isFinishing());
        Shadows.shadowOf(caller).receiveResult(callee.getIntent(), Shadows.shadowOf(callee).getResultCode(),
                Shadows.shadowOf(callee).getResultIntent());
        AppHost.waitFor(() -> false, 1);
    }

    /** The row of the list showing the given receiver. */
    static View row(AddressActivity list, String people) {
        RecyclerView rv = rows(list);
        for (int i = 0; i < list.addresses.size(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (people.equals(((TextView) row.findViewById(R.id.name_tv)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + people);
    }

    static String rowText(AddressActivity list, int position, int id) {
        return ((TextView) rows(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void explore() throws Exception {
        PayPaperActivity pay = PrintOrderTest.openPrintPage(PrintOrderTest.loggedInWithPicture("13800000092"));
        AddressActivity list = openAddresses(pay);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " n=" + list.addresses.size());
        addAddress(list, "张三", "13912345678", 1, "幸福路1号");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " n=" + list.addresses.size());
        System.out.println("row " + rowText(list, 0, R.id.name_tv) + " " + rowText(list, 0, R.id.address_tv));
    }
}
