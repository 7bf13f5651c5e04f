/*
 * Handles the confirm tap of an AddressDialog. It checks that the three picked region levels are
 * filled, closes the dialog and copies them into the AddAddressActivity reached through the
 * dialog's regionListener. It then refreshes that activity's region text.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.databinding.EditFormBinding;
import app.ui.listener.AddAddressListener;

import app.util.JsonUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.AddAddressActivity;

public final class AddAddressClickListener implements View.OnClickListener {
    public final AddressDialog dialog;

    public AddAddressClickListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        /* 地址弹窗是流程式选择：省、市、区都拿到后才允许回填。 */

        if (TextUtils.isEmpty(dialog.title)
                || TextUtils.isEmpty(dialog.provinceName)
                || TextUtils.isEmpty(dialog.cityName)) {
            // Reached when any of title, provinceName or cityName is null or empty; the toast
            // shows and the dialog stays open.
            dialog.showToast(dialog.getResources().getString(2131690027));
            return;
        }
        dialog.dismiss();
        AddressDialog.RegionListener regionListener = dialog.regionListener;
        if (regionListener != null) {
            String title = dialog.title;
            String provinceName = dialog.provinceName;
            String cityName = dialog.cityName;
            // The regionListener must be an AddAddressListener, whose activity field receives the
            // values.
            AddAddressActivity activity = ((AddAddressListener) regionListener).activity;
            // dialog.title goes to province, provinceName to city and cityName to area, so "A",
            // "B", "C" gives a builder holding "AB" with "C" passed as the area.
            activity.province = title;
            activity.city = provinceName;
            activity.area = cityName;
            TextView regionText = ((EditFormBinding) activity.binding).regionText;
            JsonUtils.appendAndSetText(new StringBuilder().append(activity.province).append(activity.city),
                    activity.area, regionText);
        }
    }
}
