/*
 * Reacts to an address-save result from AddAddressActivity by finishing the activity through
 * removeAndFinish and then posting UpdateAddressEvent(true) on the default EventBus. Every
 * emission does both steps, whatever the Boolean holds.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.event.UpdateAddressEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.AddAddressActivity;

import org.greenrobot.eventbus.EventBus;

import androidx.lifecycle.Observer;

public final class AddressSavedObserver implements Observer {
    public final AddAddressActivity activity;

    public AddressSavedObserver(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        Boolean saved = (Boolean) object;
        activity.removeAndFinish();
        EventBus.getDefault().post(new UpdateAddressEvent(true));
    }
}
