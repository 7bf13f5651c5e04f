/*
 * When a result arrives, opens a confirm dialog on the cutting-submit screen with title, message
 * and button text from resources; its bottom button is handled by CuttingSubmitNavigator2.
 */
package app.ui.listener;

import app.ui.dialog.ConfirmDialog;
import io.reactivex.functions.Consumer;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

// 收到结果后弹出确认对话框
public final class CuttingSubmitConsumer implements Consumer {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitConsumer(CuttingSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object it) {
        Boolean result = (Boolean) it;
        // The dialog is built on the activity's context field and shown at once, so this consumer
        // needs to run on the main thread.
        ConfirmDialog dialog = new ConfirmDialog(activity.context);
        dialog.title = activity.getResources().getString(2131690043);
        dialog.message = activity.getResources().getString(2131690029);
        dialog.buttonText = activity.getResources().getString(2131690131);
        dialog.setOnClickBottomListener(new CuttingSubmitNavigator2(activity));
        dialog.show();
    }
}
