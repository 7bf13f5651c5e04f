/*
 * Handles a beauty-processing response on the paper order details screen. A code other than 200
 * shows an error toast and hides the loading dialog. On success, the result's file name goes to
 * submitMakeResult along with "1" and true.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.model.LocalBeautyResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import java.util.Objects;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class OrderPaperDetailsResponseObserver implements Observer {
    public final OrderPaperDetailsActivity activity;

    public OrderPaperDetailsResponseObserver(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            OrderPaperDetailsActivity activity = this.activity;
            LocalBeautyResponse localBeautyResponse = (LocalBeautyResponse) o;
            Objects.requireNonNull(activity);
            // getCode() is unboxed, so a null code throws rather than taking the error path.
            if (localBeautyResponse.getCode().intValue() != 200) {
                ToastUtils.showErrorToast(activity, activity.getResources().getString(2131690042));
                LoadingDialogUtils.hide();
                return;
            }
            activity.submitMakeResult("1", localBeautyResponse.getResult().getFile_name(), true);
        }
    }
