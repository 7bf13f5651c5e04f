/*
 * Toasts the message of each ErrorBean this observer receives on MainActivity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

import app.util.ToastUtils;

// 错误展示器
public final class MainErrorObserver implements Observer {
    public final MainActivity activity;

    public MainErrorObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // A value of any other type makes this cast throw.
        ErrorBean bean = (ErrorBean) it;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
