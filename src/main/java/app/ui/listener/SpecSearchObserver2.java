/*
 * Dismisses the loading dialog on SpecSearchActivity whenever the observed value changes; the
 * value itself is never read.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

import app.util.LoadingDialogUtils;

public final class SpecSearchObserver2 implements androidx.lifecycle.Observer {
    public final SpecSearchActivity activity;

    @Override
    public final void onChanged(Object o) {
                LoadingDialogUtils.dismiss();
    }

    public SpecSearchObserver2(SpecSearchActivity activity) {
        this.activity = activity;
    }
}
