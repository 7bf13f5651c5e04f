package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.AddressActivity;

import java.util.List;

import b.o.p;

/**
 * Stores each emitted list on the activity and hands the same list to the adapter.
 */
public final class AddressListObserver implements p {
    public final AddressActivity activity;

    @Override
    public final void onChanged(Object object) {
        // A null value passes through to both the field and the adapter.
        List list = activity.addressList = (List) object;
        activity.addressAdapter.setNewData(list);
    }

    public AddressListObserver(AddressActivity activity) {
        this.activity = activity;
    }
}
