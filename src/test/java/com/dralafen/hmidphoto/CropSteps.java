package com.dralafen.hmidphoto;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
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
import com.dralafen.hmidphoto.mvvm.view.activity.PhotoCuttingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyMatrix;
import org.robolectric.shadows.ShadowNativeMatrix;

import java.io.File;
import java.util.ArrayList;

/**
 * What the crop tests share: the way to the crop page (a photo picked as a user picks it), the
 * crop, the login gate before the pay pages, WeChat's answer after a payment, a new shipping
 * address, and the Matrix shadow that lets uCrop's view work under Robolectric.
 */
public final class CropSteps {
    private CropSteps() { }

    /**
     * Robolectric's stand-in Matrix empties itself when set from itself (it resets, then copies
     * its own, now empty, steps); a device's copy changes nothing. uCrop's image view sets its
     * matrix from itself on every move, so without this the crop frame and the image never meet.
     * Legacy graphics only: native graphics keep Robolectric's own Matrix. Registered for every
     * test in robolectric.properties.
     */
    @Implements(value = Matrix.class, isInAndroidSdk = false, shadowPicker = SelfSetMatrix.Picker.class)
    public static class SelfSetMatrix extends ShadowLegacyMatrix {
        public static final class Picker extends GraphicsShadowPicker<Object> {
            public Picker() {
                super(SelfSetMatrix.class, ShadowNativeMatrix.class);
            }
        }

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
        paths.add(AppHost.writePhoto().getAbsolutePath());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        assertTrue("preview shown", AppHost.waitFor(() -> picker.findViewById(R.id.icon_image).getVisibility() == View.VISIBLE, 10));

        picker.findViewById(R.id.priceText).performClick();
        CuttingSpecActivity crop = (CuttingSpecActivity) AppHost.followStarted(5).get();
        assertTrue("the 当前规格 bar keeps its place from the start, under the crop frame",
                crop.findViewById(R.id.third_text).getVisibility() != View.GONE);
        assertTrue("specs listed", AppHost.waitFor(() -> crop.specAdapter.getData().size() > 0
                && crop.cropImageView.getViewBitmap() != null, 10));
        AppHost.waitFor(() -> false, 1);
        return crop;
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
}
