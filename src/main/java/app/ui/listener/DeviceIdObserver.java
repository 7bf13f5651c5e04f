/*
 * Saves the device id from each device-info response into preferences under the key "did".
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import android.text.TextUtils;

import app.util.PrefsUtils;
import com.dralafen.hmidphoto.mvvm.model.DeviceInfoResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

public final class DeviceIdObserver implements Observer {
    public final MainActivity activity;

    public DeviceIdObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        DeviceInfoResponse response = (DeviceInfoResponse) o;
        String did = response.getDid();
        // An empty or null id is skipped, so an id stored earlier is kept rather than cleared.
        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(activity.context, "did", did);
        }
    }
}
