/*
 * Shows the message of each ErrorBean emitted to the export screen as an error toast; any emitted
 * value that is not an ErrorBean fails the cast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import app.util.ToastUtils;

public final class ExportErrorObserver2 implements Observer {
    public final ExportActivity activity;

    public ExportErrorObserver2(ExportActivity exportActivity) {
        this.activity = exportActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToastUtils.showErrorToast(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
