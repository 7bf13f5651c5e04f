/*
 * Closes the loading dialog on the paper payment screen each time the observed Boolean changes,
 * whatever its value.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.Objects;

import app.util.LoadingDialogUtils;

public final class PayPaperLoadingObserver2 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperLoadingObserver2(PayPaperActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onChanged(Object o) {
            PayPaperActivity activity = this.activity;
            Boolean bool = (Boolean) o;
            Objects.requireNonNull(activity);
            LoadingDialogUtils.dismiss();
        }
    }
