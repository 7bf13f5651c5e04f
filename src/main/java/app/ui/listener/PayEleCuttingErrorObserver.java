/*
 * LiveData observer for the cutting payment screen that casts each emitted value to an error bean
 * and shows its message as an error toast; other types fail the cast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import app.util.ToastUtils;

public final class PayEleCuttingErrorObserver implements androidx.lifecycle.Observer {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingErrorObserver(final PayEleCuttingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final PayEleCuttingActivity activity = this.activity;
        ToastUtils.showErrorToast(activity, ((ErrorBean) obj).getErrorMsg());
    }
}
