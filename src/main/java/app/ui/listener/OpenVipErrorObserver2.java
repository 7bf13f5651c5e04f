/*
 * Reports each observed ErrorBean as a toast of its error message on OpenVipActivity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

import app.util.ToastUtils;

// 错误展示器
public final class OpenVipErrorObserver2 implements Observer {
    public final OpenVipActivity activity;

    public OpenVipErrorObserver2(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // A value of any other type makes this cast throw before anything is shown.
        ErrorBean bean = (ErrorBean) it;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
