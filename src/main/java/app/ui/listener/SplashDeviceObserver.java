/*
 * Saves the did from each device-info response into preferences under the key "did", using the
 * splash activity's context.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.model.DeviceInfoResponse;
import com.dralafen.hmidphoto.mvvm.view.activity.SplashActivity;

import app.util.PrefsUtils;
import androidx.lifecycle.Observer;

public final class SplashDeviceObserver implements Observer {
    public final SplashActivity activity;

    @Override
    public final void onChanged(Object object) {
        BaseActivity base = activity;
        DeviceInfoResponse response = (DeviceInfoResponse) object;
        String did = response.getDid();
        // An empty or null did is skipped, so a value stored earlier stays in place rather than
        // being overwritten with nothing.
        if (!TextUtils.isEmpty(did)) {
            PrefsUtils.putString(base.context, "did", did);
        }
    }

    public SplashDeviceObserver(SplashActivity activity) {
        this.activity = activity;
    }
}
