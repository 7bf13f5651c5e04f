/*
 * Shows each observed error bean's errorMsg as a toast on the spec category activity; the value is
 * cast to ErrorBean and nothing else changes.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecCategoryActivity;

public final class SpecCategoryErrorObserver implements Observer {
    public final SpecCategoryActivity activity;

    public SpecCategoryErrorObserver(SpecCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ErrorBean bean = (ErrorBean) value;
        ToastUtils.show(activity, bean.getErrorMsg());
    }
}
