/*
 * LiveData observer that dismisses the loading dialog whenever a Boolean is posted; true and false
 * are handled the same way, so its only effect is ending the wait indicator.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

public final class OrderEleCuttingObserver2 implements Observer {
    public final OrderEleCuttingActivity activity;

    public OrderEleCuttingObserver2(OrderEleCuttingActivity orderEleCuttingActivity){
        super();
        this.activity = orderEleCuttingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        LoadingDialogUtils.dismiss();
    }
}
