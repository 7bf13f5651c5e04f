/*
 * An RxJava Consumer that closes the loading dialog and reloads the order screen's data for any
 * Boolean it receives. The value itself is never read.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.Objects;

import app.util.LoadingDialogUtils;
import io.reactivex.functions.Consumer;

public final class LoadingDoneObserver implements Consumer {
    public final OrderEleBgActivity activity;

    public LoadingDoneObserver(OrderEleBgActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void accept(Object o) {
            OrderEleBgActivity activity = this.activity;
            // The cast still throws ClassCastException if a value other than a Boolean is emitted.
            Boolean bool = (Boolean) o;
            Objects.requireNonNull(activity);
            LoadingDialogUtils.dismiss();
            activity.reloadData();
        }
    }
