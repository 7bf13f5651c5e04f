/*
 * On each ErrorBean emitted during log-off, shows its error message as a toast over
 * LogOffActivity; nothing else changes and the page is not closed.
 */
package app.ui.listener;

import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.LogOffActivity;

import androidx.lifecycle.Observer;

public final class LogOffErrorObserver implements Observer {
    public final LogOffActivity activity;

    @Override
    public final void onChanged(Object object) {
        ErrorBean bean = (ErrorBean) object;
        ToastUtils.show(activity, bean.getErrorMsg());
    }

    public LogOffErrorObserver(LogOffActivity activity) {
        this.activity = activity;
    }
}
