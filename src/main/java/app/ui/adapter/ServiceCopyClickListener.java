/*
 * Handles a tap by passing the adapter's context, AppConfig.wechatAppId, the text and the label to
 * AnalyticsUtils.open. It then shows one of two string-resource toasts depending on whether that
 * call returned true.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.config.AppConfig;
import app.util.AnalyticsUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralafen.hmidphoto.mvvm.view.adapter.ServiceMessageAdapter;

public final class ServiceCopyClickListener implements View.OnClickListener {
    public final ServiceMessageAdapter adapter;
    public final String text;
    public final String label;

    public ServiceCopyClickListener(ServiceMessageAdapter adapter, String text, String label) {
        this.adapter = adapter;
        this.text = text;
        this.label = label;
    }

    @Override
    public final void onClick(View it) {
        BaseQuickAdapter adapter = this.adapter;
        String text = this.text;
        String label = this.label;
        // Only the boolean result matters here; neither branch changes any state besides showing
        // its toast.
        if (!AnalyticsUtils.open(adapter.mContext, AppConfig.wechatAppId, text, label)) {
            Context mContext = adapter.mContext;
            ToastUtils.show(mContext, mContext.getResources().getString(2131690112));
        } else {
            Context mContext = adapter.mContext;
            ToastUtils.show(mContext, mContext.getResources().getString(2131690087));
        }
    }
}
