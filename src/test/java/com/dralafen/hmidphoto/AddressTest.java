/*
 * Robolectric tests of the shipping-address screens that open from the print order page. Each test
 * logs in its own phone number with one picture and opens the address list. From there it drives
 * the add and edit form, the region wheel dialog, and the list's manage mode for setting a default
 * and deleting. The list's contents come back from the server after each change, so checks read
 * AddressActivity.addresses and re-laid-out rows only after AppHost.waitFor has run the looper. A
 * chosen address goes back to the print page through returnResult.
 */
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
import app.ui.dialog.TwoButtonDialog;

import com.dralafen.hmidphoto.mvvm.view.activity.AddAddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shipping addresses (list, add / edit form with the region wheels, default, delete). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server must run before the app loads, because startServer sets the server address
        // the app uses.
        AppHost.startServer();
    }

    /** 新增收货地址 -> fill the form, pick the region on the wheels (province index p) -> 保存. */
    static void addAddress(AddressActivity list, String people, String phone, int province, String detail) throws Exception {
        // The helper taps the empty-list text even when rows exist, as the second call in
        // setAnotherDefaultThenDeleteOne does.
        list.findViewById(R.id.empty_text).performClick();
        AddAddressActivity form = (AddAddressActivity) AppHost.followStarted(5).get();
        LoginSteps.type(form, R.id.name_input, people);
        LoginSteps.type(form, R.id.phone_input, phone);
        LoginSteps.type(form, R.id.detail_input, detail);
        pickRegion(form, province);
        form.findViewById(R.id.submit_text).performClick();
        // The latest toast goes into the failure message, so a refused save shows its reason.
        assertTrue("form closed after saving (toast " + ShadowToast.getTextOfLatestToast() + ")",
                AppHost.waitFor(form::isFinishing, 10));
        // The extra two seconds let the list reload after the form closes, because callers read
        // list.addresses right away.
        AppHost.waitFor(() -> false, 2);
    }

    /**
     * 所在地区 -> the wheels fill from the server; the user turns the province wheel, then the city
     * and area wheels if given, then 确定. The dialog keeps the picked province, city and area in
     * title, provinceName and cityName.
     */
    static void pickRegion(AddAddressActivity form, int province, int... cityAndArea) {
        form.findViewById(R.id.region_text).performClick();
        AppHost.waitFor(() -> false, 1);
        // The dialog is found by its fragment tag only after a second of looper time has let it
        // attach.
        AddressDialog dialog = (AddressDialog) form.getSupportFragmentManager().findFragmentByTag("AddressDialog");
        assertNotNull(dialog);
        // Areas load from the server, and a non-empty cityName means the first province's cities
        // and areas have arrived.
        assertTrue("areas loaded", AppHost.waitFor(() -> dialog.areas.size() > 0 && dialog.cityName != null && !dialog.cityName.isEmpty(), 10));
        // With province 0 the wheels keep their first entries and nothing waits. Any other index
        // turns the first wheel and waits until title differs from before. For example,
        // pickRegion(form, 2, 1, 2) turns to province 2, then city 1, then area 2.
        if (province > 0) {
            String first = dialog.title;
            ((WheelPickerDialogBinding) dialog.binding).firstWheel.setSelection(province);
            assertTrue("areas of the new province", AppHost.waitFor(() -> !first.equals(dialog.title)
                    && dialog.cityName != null && !dialog.cityName.isEmpty(), 10));
        }
        // City and area are turned only when exactly two indexes follow, so a single extra index
        // is ignored.
        if (cityAndArea.length == 2) {
            // The city name is read before turning the wheel, so the wait can compare it with
            // provinceName, the field that holds the picked city.
            String city = dialog.cityNames.get(cityAndArea[0]);
            ((WheelPickerDialogBinding) dialog.binding).secondWheel.setSelection(cityAndArea[0]);
            assertTrue("areas of the new city", AppHost.waitFor(() -> city.equals(dialog.provinceName) && !dialog.cityName.isEmpty(), 10));
            String area = dialog.areaNames.get(cityAndArea[1]);
            ((WheelPickerDialogBinding) dialog.binding).thirdWheel.setSelection(cityAndArea[1]);
            assertTrue("area picked", AppHost.waitFor(() -> area.equals(dialog.cityName), 5));
        }
        ((WheelPickerDialogBinding) dialog.binding).titleText.performClick();
        AppHost.waitFor(() -> false, 1);
    }

    /** Lays a list out as the screen would, so its rows exist to be read and tapped. */
    static RecyclerView layOut(RecyclerView rv) {
        // 720x1280 pixels is the configured 360x640dp screen at xhdpi (2x). Without a measure and
        // layout, findViewHolderForAdapterPosition finds no holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    static RecyclerView rows(AddressActivity list) {
        // Every call lays the list out again, so rows reflect the adapter's latest data.
        return layOut(((RefreshListBinding) list.binding).itemList);
    }

    /** The screen the caller started for a result has finished: its result goes back to the caller. */
    static void returnResult(Activity caller, Activity callee) {
        assertTrue("result screen closed", callee.isFinishing());
        // The callee's starting intent, result code and result intent are delivered to the caller,
        // as the system would after the callee finishes.
        Shadows.shadowOf(caller).receiveResult(callee.getIntent(), Shadows.shadowOf(callee).getResultCode(),
                Shadows.shadowOf(callee).getResultIntent());
        AppHost.waitFor(() -> false, 1);
    }

    /** The row of the list showing the given receiver. */
    static View row(AddressActivity list, String people) {
        RecyclerView rv = rows(list);
        // Only bound rows have holders, so this relies on every address fitting in the 1280-pixel
        // layout.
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

    /** From the start (logged in, one picture) to the address list of the print order page. */
    static AddressActivity openAddresses(String phone) throws Exception {
        // loggedInWithPicture logs the phone in with one picture and openPrintPage reaches the
        // print order page, where the tapped view opens the address list.
        PayPaperActivity pay = PrintOrderTest.openPrintPage(PrintOrderTest.loggedInWithPicture(phone));
        pay.findViewById(2131230889).performClick();
        AddressActivity list = (AddressActivity) AppHost.followStarted(5).get();
        // The two seconds let the list's first request to the server answer.
        AppHost.waitFor(() -> false, 2);
        return list;
    }

    @Test
    public void addAndEditAnAddressWithTheRegionWheels() throws Exception {
        // Each test uses its own phone number, so its address list on the server starts empty.
        AddressActivity list = openAddresses("13800000092");
        assertEquals(0, list.addresses.size());
        addAddress(list, "张三", "13912345678", 1, "幸福路1号");
        assertEquals(1, list.addresses.size());
        assertEquals("张三", rowText(list, 0, R.id.name_tv));
        assertEquals("13912345678", rowText(list, 0, R.id.phone_tv));
        // The address line joins the region text from the wheels with the detail text.
        assertEquals("上海市上海市黄浦区幸福路1号", rowText(list, 0, R.id.address_tv));
        // The first address saved becomes the default and shows the default mark.
        assertEquals("the first address is the default", View.VISIBLE,
                rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.default_tv).getVisibility());

        // The edit control of a row opens the form filled from that address, with the region text
        // already set.
        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_tv).performClick();
        AddAddressActivity form = (AddAddressActivity) AppHost.followStarted(5).get();
        assertEquals("张三", ((TextView) form.findViewById(R.id.name_input)).getText().toString());
        assertEquals("上海市上海市黄浦区", ((TextView) form.findViewById(R.id.region_text)).getText().toString());
        LoginSteps.type(form, R.id.name_input, "张三丰");
        pickRegion(form, 2, 1, 2);
        assertEquals("广东省深圳市南山区", ((TextView) form.findViewById(R.id.region_text)).getText().toString());
        form.findViewById(R.id.submit_text).performClick();
        assertTrue(AppHost.waitFor(form::isFinishing, 10));
        // Saving an edit keeps one entry, and that entry keeps its default flag "1".
        assertTrue("list reloaded", AppHost.waitFor(() -> list.addresses.size() == 1
                && "张三丰".equals(list.addresses.get(0).getPeople()), 10));
        assertEquals("广东省深圳市南山区幸福路1号", rowText(list, 0, R.id.address_tv));
        assertEquals("1", list.addresses.get(0).getIsdefault());
    }

    @Test
    public void setAnotherDefaultThenDeleteOne() throws Exception {
        AddressActivity list = openAddresses("13800000096");
        // With no address, the next button only toasts an error. Once rows exist, the same button
        // switches the list into manage mode.
        list.findViewById(R.id.next).performClick();
        assertEquals(list.getString(R.string.error_no_address), ShadowToast.getTextOfLatestToast());
        addAddress(list, "甲", "13912345601", 0, "一号");
        addAddress(list, "乙", "13912345602", 2, "二号");
        assertEquals(2, list.addresses.size());
        // The first address added is the default and is listed first.
        assertEquals("甲", list.addresses.get(0).getPeople());

        list.findViewById(R.id.next).performClick();
        assertEquals("管理 shows the set-default and delete row", View.VISIBLE,
                row(list, "乙").findViewById(R.id.set_default_address).getVisibility());
        // In manage mode this line sets the default. After the server answers, the new default is
        // listed first, with flags "1" and "0", and the list leaves manage mode.
        row(list, "乙").findViewById(R.id.edit_address_line).performClick();
        assertTrue("乙 now the default, listed first", AppHost.waitFor(() -> list.addresses.size() == 2
                && "乙".equals(list.addresses.get(0).getPeople()), 10));
        assertEquals("1", list.addresses.get(0).getIsdefault());
        assertEquals("0", list.addresses.get(1).getIsdefault());
        assertEquals("back to the plain list", View.GONE, row(list, "乙").findViewById(R.id.set_default_address).getVisibility());

        list.findViewById(R.id.next).performClick();
        // Deleting asks first through a TwoButtonDialog, and btn_modify confirms it.
        row(list, "甲").findViewById(R.id.delete_tv).performClick();
        TwoButtonDialog ask = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.address_ensure_delete), ask.messageView.getText().toString());
        ask.findViewById(R.id.btn_modify).performClick();
        assertTrue("甲 gone from the list the server answers", AppHost.waitFor(() -> list.addresses.size() == 1, 10));
        assertEquals("乙", rowText(list, 0, R.id.name_tv));
        // The activity's list and the adapter's count both drop to one.
        assertEquals(1, rows(list).getAdapter().getItemCount());

        // tapping 乙 takes it back to the print page under the list
        row(list, "乙").performClick();
        // top() answers the print page under the address list, which then gets the chosen address
        // through returnResult.
        PayPaperActivity pay = (PayPaperActivity) LoginSteps.top();
        returnResult(pay, list);
        assertEquals("乙", PrintOrderTest.views(pay).tvName.getText().toString());
    }

    @Test
    public void formRefusesAnIncompleteAddress() throws Exception {
        // The form checks the phone before the region, so a seven-digit phone is refused first,
        // then the missing region, and nothing is saved.
        AddressActivity list = openAddresses("13800000097");
        list.findViewById(R.id.empty_text).performClick();
        AddAddressActivity form = (AddAddressActivity) AppHost.followStarted(5).get();
        LoginSteps.type(form, R.id.name_input, "张三");
        LoginSteps.type(form, R.id.phone_input, "1391234");
        LoginSteps.type(form, R.id.detail_input, "幸福路1号");
        form.findViewById(R.id.submit_text).performClick();
        assertEquals(form.getString(R.string.paper_input_phone), ShadowToast.getTextOfLatestToast());
        LoginSteps.type(form, R.id.phone_input, "13912345678");
        form.findViewById(R.id.submit_text).performClick();
        assertEquals(form.getString(R.string.paper_select_region), ShadowToast.getTextOfLatestToast());
        // Two seconds of looper time confirm that no save reached the server and the form stayed
        // open.
        AppHost.waitFor(() -> false, 2);
        assertTrue("still on the form", !form.isFinishing());
        assertEquals(0, list.addresses.size());

        // Province 0 keeps the wheels' first entries, which is enough to pass the region check.
        pickRegion(form, 0);
        form.findViewById(R.id.submit_text).performClick();
        assertTrue(AppHost.waitFor(form::isFinishing, 10));
        assertTrue(AppHost.waitFor(() -> list.addresses.size() == 1, 10));
    }
}
