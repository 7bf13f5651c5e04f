/*
 * Holds a picker dialog's FrameLayout root, title TextView and three WheelView columns, named
 * first, second and third, as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wx.wheelview.widget.WheelView;

public final class WheelPickerDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WheelView firstWheel;

    @NonNull
    public final WheelView secondWheel;

    @NonNull
    public final WheelView thirdWheel;

    /**
     * Every argument is stored, so the wheels must be passed in their display order for
     * firstWheel, secondWheel and thirdWheel to match the columns.
     */
    public WheelPickerDialogBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleText, @NonNull WheelView firstWheel, @NonNull WheelView secondWheel, @NonNull WheelView thirdWheel) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
        this.thirdWheel = thirdWheel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
