/*
 * LiveData observer for the end of the WeChat login request that only hides the loading dialog,
 * whatever value arrives.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.wxapi.WXEntryActivity;

import app.util.LoadingDialogUtils;

/**
 * 微信登录请求结束（LoginViewModel.payState）：关闭加载框，值不使用。
 */
public final class PayStateObserver implements Observer {
    public final WXEntryActivity activity;

    public PayStateObserver(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingDialogUtils.dismiss();
    }
}
