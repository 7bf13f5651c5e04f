/*
 * Receives the sizes chosen in SizeConverterDialog and opens SpecDetailsActivity with them as
 * extras, named as a custom size.
 */
package app.home.callbacks;

import android.os.Bundle;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import app.ui.dialog.SizeConverterDialog;
import app.util.PrefsUtils;

/**
 * 自定义尺寸
 */
public final class CustomSizeClickListener implements SizeConverterDialog.OnSizeChangedListener {

    public final HomeFragment2 sizeFragment;

    public CustomSizeClickListener(HomeFragment2 sizeFragment) {
        this.sizeFragment = sizeFragment;
    }

    @Override
    public final void onSizeSelected(int widthMm, int heightMm, int widthPx, int heightPx,
                                     int fileMin, int fileMax, int choice) {
        // The spec id comes from the custom_spec_id preference, not from the dialog; the value for
        // an absent key is whatever PrefsUtils.getIntPref returns.
        int customSpecId = PrefsUtils.getIntPref(sizeFragment.getContext(), "custom_spec_id");

        Bundle bundle = new Bundle();
        bundle.putInt("spec_id", customSpecId);
        bundle.putString("spec_name", "自定义尺寸");
        bundle.putInt("size_width", widthMm);
        bundle.putInt("size_height", heightMm);
        bundle.putInt("px_width", widthPx);
        bundle.putInt("px_height", heightPx);
        bundle.putInt("file_min", fileMin);
        bundle.putInt("file_max", fileMax);
        // The dialog's last argument, choice, is passed under the dpi key.
        bundle.putInt("dpi", choice);

        sizeFragment.openActivityWithExtras(SpecDetailsActivity.class, bundle);
    }
}
