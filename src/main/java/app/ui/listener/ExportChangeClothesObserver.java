/*
 * When a change-clothes response has code 200, it stores the returned final picture names and the
 * first of them on the activity. It then submits a make result of type "5" with that first name,
 * and any other code does nothing.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ChangeClothesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

public final class ExportChangeClothesObserver implements Observer {
    public final ExportActivity activity;

    public ExportChangeClothesObserver(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ChangeClothesResponse response = (ChangeClothesResponse) value;
        if (response.getCode().intValue() == 200) {
            activity.submitMakeResult("5", activity.finalPicName = (activity.finalPicNames = response.getFinal_pic_name()).get(0), false);
        }
    }
}
