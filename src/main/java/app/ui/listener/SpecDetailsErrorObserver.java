/*
 * Displays each ErrorBean emitted to the spec details screen as an error toast with its message; a
 * value that is not an ErrorBean would fail the cast.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import app.util.ToastUtils;

public final class SpecDetailsErrorObserver implements Observer {
    public final SpecDetailsActivity activity;

    public SpecDetailsErrorObserver(SpecDetailsActivity specDetailsActivity) {
        this.activity = specDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToastUtils.showErrorToast(this.activity, ((ErrorBean) obj).getErrorMsg());
    }
}
