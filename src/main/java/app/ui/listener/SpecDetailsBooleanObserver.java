/*
 * Closes the loading dialog whenever a Boolean is observed on SpecDetailsActivity, regardless of
 * its value.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.LoadingDialogUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

// 关闭加载框的观察者
public final class SpecDetailsBooleanObserver implements Observer {
    public final SpecDetailsActivity activity;

    public SpecDetailsBooleanObserver(SpecDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // A non-Boolean value throws here before the dialog is dismissed.
        Boolean result = (Boolean) it;
        LoadingDialogUtils.dismissLoading();
    }
}
