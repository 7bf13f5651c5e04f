/*
 * Shows the message of each ErrorBean posted to the background-change screen as an error toast on
 * that activity.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifyBgActivity;

import app.util.ToastUtils;

public final class ModifyBgErrorObserver2 implements Observer {

    private final ModifyBgActivity activity;
    public @Override
    void onChanged(Object o) {
        ModifyBgActivity bgActivity = this.activity;
        ErrorBean error = (ErrorBean) o;

        // The message text is shown as given, and nothing else on the activity changes.
        ToastUtils.showErrorToast(bgActivity, error.getErrorMsg());
    }

    public ModifyBgErrorObserver2(ModifyBgActivity bgActivity) {
        this.activity = bgActivity;
    }
}
