/*
 * Handles a WeChat login failure by hiding the loading dialog, showing the ErrorBean's message and
 * finishing the entry activity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.wxapi.WXEntryActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

/**
 * 微信登录失败（LoginViewModel.loginError）：关闭加载框，提示错误并关闭微信回调页。
 */
public final class WxLoginErrorObserver implements Observer {
    public final WXEntryActivity activity;

    public WxLoginErrorObserver(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value of another type throws ClassCastException before the dialog is dismissed.
        ErrorBean errorBean = (ErrorBean) obj;
        LoadingDialogUtils.dismiss();
        ToastUtils.show(activity, errorBean.getErrorMsg());
        // Only the entry activity closes. Unlike the success path, any open LoginActivity stays on
        // screen.
        activity.removeAndFinish();
    }
}
