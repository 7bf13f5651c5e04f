/*
 * Stores the text of the chosen third-wheel item in the dialog's cityName; the cast throws
 * ClassCastException if the wheel holds anything but strings.
 */
package app.ui.dialog;

import com.wx.wheelview.widget.WheelView;

/**
 * 区县选择监听
 */
public final class AreaSelectedListener implements WheelView.OnWheelItemSelectedListener {
    public final AddressDialog owner;

    public AreaSelectedListener(AddressDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(int position, Object s) {
        this.owner.cityName = (String) s;
    }
}
