/*
 * LiveData observer that shows the message of each ErrorBean posted for PayEleSizeActivity as a
 * toast; no loading dialog is dismissed and no activity field changes.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleSizeActivity;

/**
 * 错误监听
 */
public final class PayEleSizeErrorObserver implements Observer {
    public final PayEleSizeActivity activity;

    public PayEleSizeErrorObserver(PayEleSizeActivity payEleSizeActivity){
        super();
        this.activity = payEleSizeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorBean bean = (ErrorBean) obj;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
