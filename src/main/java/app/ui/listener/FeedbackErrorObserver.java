/*
 * LiveData observer for the feedback screen that shows each posted ErrorBean's message as a toast;
 * the page stays open, no loading dialog is dismissed and no activity field changes.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.FeedbackActivity;

/**
 * 提交失败
 */
public final class FeedbackErrorObserver implements Observer {
    public final FeedbackActivity activity;

    public FeedbackErrorObserver(FeedbackActivity feedbackActivity){
        super();
        this.activity = feedbackActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ErrorBean bean = (ErrorBean) obj;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
