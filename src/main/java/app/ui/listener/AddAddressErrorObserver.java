/*
 * Shows an error toast on AddAddressActivity whenever the observed value changes, using the
 * message carried by the emitted ErrorBean.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.AddAddressActivity;

import app.util.ToastUtils;

public final class AddAddressErrorObserver implements Observer {
    public final AddAddressActivity activity;

    @Override
    public final void onChanged(Object o) {
        // Emitted values must be ErrorBean instances; a null value fails when getErrorMsg is
        // called.
        ErrorBean errorBean = (ErrorBean) o;
                ToastUtils.showErrorToast(AddAddressErrorObserver.this.activity, errorBean.getErrorMsg());
    }

    public AddAddressErrorObserver(AddAddressActivity activity) {
        this.activity = activity;
    }
}
