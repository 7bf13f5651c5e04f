/*
 * LiveData observer for the feedback submit result: on true it shows a fixed success string as a
 * toast and calls removeAndFinish on the activity; false leaves the screen as it is.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.FeedbackActivity;

/**
 * 提交成功
 */
public final class FeedbackSuccessObserver implements Observer {
    public final FeedbackActivity activity;

    public FeedbackSuccessObserver(FeedbackActivity feedbackActivity){
        super();
        this.activity = feedbackActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean success = (Boolean) obj;
        if (success) {
            ToastUtils.show(activity, activity.getResources().getString(2131690045));
            activity.removeAndFinish();
        }
    }
}
