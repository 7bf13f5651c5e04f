/*
 * On an ErrorBean from the export flow, dismisses the loading dialog and shows the bean's message
 * as an error toast on ExportActivity.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class ExportErrorObserver implements Observer {
    public final ExportActivity activity;

    @Override
    public final void onChanged(Object o) {
        ErrorBean errorBean = (ErrorBean) o;
        // The dialog is dismissed before the toast, so a failed export leaves no loading dialog
        // waiting.
        LoadingDialogUtils.dismiss();
        ToastUtils.showErrorToast(this.activity, errorBean.getErrorMsg());
    }

    public ExportErrorObserver(ExportActivity activity) {
        this.activity = activity;
    }
}
