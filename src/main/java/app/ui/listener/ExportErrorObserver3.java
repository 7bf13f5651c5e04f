/*
 * Reacts to an error delivered to the export screen by closing the loading dialog and showing the
 * ErrorBean's message as an error toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import java.util.Objects;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

public final class ExportErrorObserver3 implements Observer {
    public final ExportActivity activity;

    public ExportErrorObserver3(ExportActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            ExportActivity activity = this.activity;
            ErrorBean errorBean = (ErrorBean) o;
            Objects.requireNonNull(activity);
            // Dismissing comes first so that a failed export does not leave the loading dialog
            // open under the toast.
            LoadingDialogUtils.dismiss();
            ToastUtils.showErrorToast(activity, errorBean.getErrorMsg());
        }
    }
