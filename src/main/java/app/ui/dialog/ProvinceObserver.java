/*
 * Receives the province list as an observed value and fills the dialog's provinces and their names
 * in the same order. It then loads the names into the first wheel and installs a fresh
 * ProvinceSelectListener on it.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;
import app.databinding.WheelPickerDialogBinding;

import com.dralafen.hmidphoto.mvvm.model.ProvinceResponse;

import java.util.ArrayList;
import java.util.List;

public final class ProvinceObserver implements Observer {
    public final AddressDialog dialog;

    public ProvinceObserver(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object p) {
        /* 省份接口返回后统一转换成 WheelView 字符串列表，并把真实省份对象保留给联动接口使用。 */

        dialog.provinces = (List<ProvinceResponse>) p;
        dialog.provinceNames = new ArrayList<>();
        // Names keep the order of provinces, since the select listener maps a wheel position
        // straight back through provinces.get(position).
        for (ProvinceResponse provinceResponse : dialog.provinces) {
            dialog.provinceNames.add(provinceResponse.getProvincename());
        }
        ((WheelPickerDialogBinding) dialog.binding).firstWheel.resetDataFromTop(dialog.provinceNames);
        ((WheelPickerDialogBinding) dialog.binding).firstWheel
                .setOnWheelItemSelectedListener(new ProvinceSelectListener(dialog));
    }
}
