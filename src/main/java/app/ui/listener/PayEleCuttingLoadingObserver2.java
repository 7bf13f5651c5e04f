/*
 * Closes the loading dialog on the payment cutting screen each time the observed Boolean changes.
 * The value itself is ignored.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import java.util.Objects;

import app.util.LoadingDialogUtils;

public final class PayEleCuttingLoadingObserver2 implements androidx.lifecycle.Observer {
    public final PayEleCuttingActivity activity;

    public PayEleCuttingLoadingObserver2(PayEleCuttingActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            PayEleCuttingActivity activity = this.activity;
            Boolean bool = (Boolean) o;
            Objects.requireNonNull(activity);
            LoadingDialogUtils.dismiss();
        }
    }
