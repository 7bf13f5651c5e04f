/*
 * RxJava consumer for the cutting result. For each emitted value it hides the loading dialog, then
 * opens the options dialog on the cutting activity.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import app.util.LoadingDialogUtils;

public final class OrderEleCuttingDoneSubscriber implements io.reactivex.functions.Consumer {

    private final OrderEleCuttingActivity activity;

    public @Override
    void accept(Object obj) {
        OrderEleCuttingActivity cuttingActivity = this.activity;
        Boolean done = (Boolean) obj;

        // Dismissing first keeps the loading dialog from staying on screen once the options dialog
        // is shown.
        LoadingDialogUtils.dismiss();
        cuttingActivity.showOptionsDialog();
    }

    public OrderEleCuttingDoneSubscriber(OrderEleCuttingActivity cuttingActivity) {
        this.activity = cuttingActivity;
    }
}
