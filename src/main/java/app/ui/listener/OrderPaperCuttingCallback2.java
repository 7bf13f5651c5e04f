/*
 * On the Boolean completion signal, closes the loading dialog and shows a ConfirmDialog built from
 * three string resources. The Boolean value is not read.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.ui.dialog.ConfirmDialog;
import app.util.LoadingDialogUtils;

import java.util.Objects;

public final class OrderPaperCuttingCallback2 implements io.reactivex.functions.Consumer {
    public final OrderPaperCuttingActivity activity;

    @Override
    public final void accept(Object obj) {
        OrderPaperCuttingActivity orderPaperCuttingActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(orderPaperCuttingActivity);
        LoadingDialogUtils.dismiss();
        // The dialog is built on the activity's context field.
        ConfirmDialog confirmDialog = new ConfirmDialog(orderPaperCuttingActivity.context);
        confirmDialog.titleText = orderPaperCuttingActivity.getResources().getString(R.string.txt_finish_finished_comma);
        confirmDialog.contentText = orderPaperCuttingActivity.getResources().getString(R.string.txt_finish_finished_image);
        confirmDialog.confirmText = orderPaperCuttingActivity.getResources().getString(R.string.txt_finish_finished_confirm);
        // The bottom-click handler is the single shared OrderPaperCuttingCallback.instance, not a
        // per-activity object. It is set before show so the first click is handled.
        confirmDialog.setOnClickBottomListener(OrderPaperCuttingCallback.instance);
        confirmDialog.show();
    }

    public OrderPaperCuttingCallback2(OrderPaperCuttingActivity orderPaperCuttingActivity) {
        this.activity = orderPaperCuttingActivity;
    }
}
