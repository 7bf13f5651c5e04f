/*
 * Error observer for the SpecSearchActivity screen that shows each ErrorBean's message as a toast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

import app.util.ToastUtils;

public final class SpecSearchErrorObserver implements Observer {
    public final SpecSearchActivity activity;

    public SpecSearchErrorObserver(SpecSearchActivity specSearchActivity) {
        this.activity = specSearchActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SpecSearchActivity activity = this.activity;
        // The cast is unchecked, so a null value throws when getErrorMsg is called.
        ErrorBean bean = (ErrorBean) obj;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
