/*
 * Passes the first final picture name from a response with code 200 on to submitMakeResult, with
 * type "5" and false.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.ChangeClothesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperResultObserver3 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperResultObserver3(PayPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ChangeClothesResponse response = (ChangeClothesResponse) o;
        // Other codes are ignored. An empty name list makes get(0) throw IndexOutOfBoundsException
        // before submitMakeResult is reached.
        if (response.getCode().intValue() == 200) {
            activity.submitMakeResult("5", activity.finalPicName = (activity.finalPicNames = response.getFinal_pic_name()).get(0), false);
        }
    }
}
