/*
 * Observer for AddAddressActivity that closes the shared loading dialog on each emission. The
 * Boolean it receives is cast but does not change what happens.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.AddAddressActivity;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class AddAddressObserver implements Observer {
    public final AddAddressActivity activity;

    public AddAddressObserver(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        Boolean loading = (Boolean) object;
        LoadingDialogUtils.dismissLoading();
    }
}
