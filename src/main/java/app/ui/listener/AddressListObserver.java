/*
 * Receives each new address list from LiveData, stores it in the activity's addresses field and
 * hands that same list to the adapter, so the field matches what the screen shows.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;

import java.util.List;

import androidx.lifecycle.Observer;

public final class AddressListObserver implements Observer {
    public final AddressActivity activity;

    @Override
    public final void onChanged(Object object) {
        List list = activity.addresses = (List) object;
        activity.adapter.setNewData(list);
    }

    public AddressListObserver(AddressActivity activity) {
        this.activity = activity;
    }
}
