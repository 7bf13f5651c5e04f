/*
 * Shows the ErrorBean's message as an error toast on the spec details screen. The loading dialog
 * is not dismissed here.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import java.util.Objects;

import app.util.ToastUtils;

public final class SpecDetailsErrorObserver2 implements androidx.lifecycle.Observer {
    public final SpecDetailsActivity activity;

    public SpecDetailsErrorObserver2(SpecDetailsActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            SpecDetailsActivity activity = this.activity;
            ErrorBean errorBean = (ErrorBean) o;
            Objects.requireNonNull(activity);
            ToastUtils.showErrorToast(activity, errorBean.getErrorMsg());
        }
    }
