/*
 * RxJava success consumer for the color-selection job: it dismisses the loading dialog and opens a
 * ConfirmDialog whose title, message and button text come from string resources, with
 * SelectColorCallback handling the button.
 */
package app.ui.listener;

import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.SelectColorActivity;
import io.reactivex.functions.Consumer;

/**
 * 处理完成后弹出提示框
 */
public final class SelectColorConsumer implements Consumer {
    public final SelectColorActivity activity;

    public SelectColorConsumer(SelectColorActivity selectColorActivity){
        super();
        this.activity = selectColorActivity;
    }

    @Override
    public final void accept(Object obj) {
        Boolean result = (Boolean) obj;
        LoadingDialogUtils.dismiss();
        ConfirmDialog dialog = new ConfirmDialog(activity.context);
        dialog.title = activity.getResources().getString(2131690102);
        dialog.message = activity.getResources().getString(2131690029);
        dialog.confirmText = activity.getResources().getString(2131690131);
        // Because the dialog is not cancelable, the back key and taps outside it do not close it,
        // so the user has to go through SelectColorCallback.
        dialog.setCancelable(false);
        dialog.setOnClickBottomListener(new SelectColorCallback(activity));
        dialog.show();
    }
}
