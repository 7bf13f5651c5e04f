/*
 * LiveData observer for the VIP purchase screen that shows each emitted error bean's message as an
 * error toast; a value of another type fails the cast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

import app.util.ToastUtils;

public final class OpenVipErrorObserver implements Observer {
    public final OpenVipActivity activity;

    public OpenVipErrorObserver(final OpenVipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final OpenVipActivity activity = this.activity;
        ToastUtils.showErrorToast(activity, ((ErrorBean) obj).getErrorMsg());
    }
}
