/*
 * Shows the message of an observed ErrorBean as a toast on the modify size activity; this observer
 * does not touch the loading dialog, so any open one stays as it is.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import app.util.ToastUtils;
import androidx.lifecycle.Observer;

public final class ModifySizeErrorObserver implements Observer {
    public final ModifySizeActivity activity;

    public ModifySizeErrorObserver(ModifySizeActivity modifySizeActivity) {
        this.activity = modifySizeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ModifySizeActivity modifySizeActivity = this.activity;
        // Any value other than an ErrorBean fails this cast with ClassCastException.
        ErrorBean errorBean = (ErrorBean) obj;
        ToastUtils.show(modifySizeActivity, errorBean.getErrorMsg());
    }
}
