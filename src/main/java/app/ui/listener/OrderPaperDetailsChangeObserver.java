/*
 * On a clothes-change response with code 200, stores the returned final picture names on the
 * activity and submits the first one with type "5".
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ChangeClothesResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

// 换衣服结果观察者
public final class OrderPaperDetailsChangeObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsChangeObserver(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        ChangeClothesResponse response = (ChangeClothesResponse) it;
        if (response.getCode().intValue() == 200) {
            // The assignments run before the call: finalPicNames gets the whole list and
            // finalPicName gets element 0, so the list needs at least one name.
            activity.submitMakeResult("5", activity.finalPicName = (activity.finalPicNames = response.getFinal_pic_name()).get(0), false);
        }
    }
}
