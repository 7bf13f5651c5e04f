/*
 * Handles a change from the address LiveData by showing a success toast, emptying the activity's
 * address list and reloading it with false. If the activity is in mode 1 it switches to mode 0.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;

import app.util.ToastUtils;

public final class AddressObserver implements Observer {
    public final AddressActivity activity;

    public AddressObserver(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        AddressActivity addressActivity = activity;
        ToastUtils.showErrorToast(addressActivity, addressActivity.getResources().getString(R.string.success));
        // The list is cleared first so the reload does not add entries on top of the old ones.
        addressActivity.addresses.clear();
        addressActivity.loadAddresses(false);
        if (addressActivity.mode == 1) {
            addressActivity.setMode(0);
        }
    }
}
