/*
 * Observer for error values on the background-change screen that picks the feedback by error code.
 * Code "-1" opens a warning dialog whose confirm goes to the shared ModifyBgCallback instance; any
 * other code shows the error message as a toast.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;

import app.ui.dialog.ConfirmDialog;
import app.util.ToastUtils;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class ModifyBgErrorObserver implements Observer {
    public final ModifyBgActivity activity;

    public ModifyBgErrorObserver(ModifyBgActivity modifyBgActivity) {
        this.activity = modifyBgActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ModifyBgActivity modifyBgActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) obj;
        Objects.requireNonNull(modifyBgActivity);
        // Putting the literal first keeps a null error code from throwing; null simply falls
        // through to the toast branch.
        if ("-1".equals(errorBean.getErrorCode())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(modifyBgActivity.context);
            confirmDialog.titleText = modifyBgActivity.getResources()
                    .getString(R.string.dialog_warn);
            confirmDialog.contentText = modifyBgActivity.getResources()
                    .getString(R.string.order_fail_empty);
            confirmDialog.confirmText = modifyBgActivity.getResources()
                    .getString(R.string.button_confirm);
            confirmDialog.setOnClickBottomListener(ModifyBgCallback.INSTANCE);
            confirmDialog.show();
            // Returning here keeps the toast from also appearing alongside the dialog.
            return;
        }
        ToastUtils.showErrorToast(modifyBgActivity, errorBean.getErrorMsg());
    }
}
