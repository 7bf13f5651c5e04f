package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import app.util.ToastUtils;

public final class ModifySizeErrorObserver implements b.o.p {
    public final ModifySizeActivity activity;

    public ModifySizeErrorObserver(ModifySizeActivity modifySizeActivity) {
        this.activity = modifySizeActivity;
    }

    /**
     * Only toasts the ErrorBean message and leaves any loading dialog as it is. The value must be
     * non-null.
     */
    @Override
    public final void onChanged(Object obj) {
        ModifySizeActivity modifySizeActivity = this.activity;
        ErrorBean errorBean = (ErrorBean) obj;
        ToastUtils.showToast(modifySizeActivity, errorBean.getErrorMsg());
    }
}
