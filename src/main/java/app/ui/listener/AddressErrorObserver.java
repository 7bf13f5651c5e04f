/*
 * Observer for error values on the address screen: each value is cast to ErrorBean and its message
 * is shown as an error toast on the held activity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;

import app.util.ToastUtils;

import java.util.Objects;

public final class AddressErrorObserver implements Observer {
    public final AddressActivity activity;

    public AddressErrorObserver(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AddressActivity addressActivity = this.activity;
        Objects.requireNonNull(addressActivity);
        // A value of another type throws ClassCastException, and a null value throws
        // NullPointerException at getErrorMsg.
        ToastUtils.showErrorToast(addressActivity, ((ErrorBean) obj).getErrorMsg());
    }
}
