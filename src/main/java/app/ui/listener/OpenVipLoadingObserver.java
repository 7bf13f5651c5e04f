/*
 * Closes the loading dialog on the open-VIP screen each time the observed Boolean changes,
 * whatever its value.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;
import androidx.lifecycle.Observer;

import java.util.Objects;

import app.util.LoadingDialogUtils;

public final class OpenVipLoadingObserver implements Observer {
    public final OpenVipActivity activity;

    public OpenVipLoadingObserver(OpenVipActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            OpenVipActivity activity = this.activity;
            // The value is not read, but a non-Boolean value would still fail this cast.
            Boolean bool = (Boolean) o;
            Objects.requireNonNull(activity);
            LoadingDialogUtils.dismiss();
        }
    }
