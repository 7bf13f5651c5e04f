/*
 * LiveData observer for the cutting submission screen that casts each emitted value to an error
 * bean and shows its message as an error toast on that activity.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import app.util.ToastUtils;

public final class CuttingSubmitErrorObserver implements androidx.lifecycle.Observer {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitErrorObserver(final CuttingSubmitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        final CuttingSubmitActivity activity = this.activity;
        // A value of any other type fails this cast with a ClassCastException.
        ToastUtils.showErrorToast(activity, ((ErrorBean) obj).getErrorMsg());
    }
}
