/*
 * Error consumer for the size-modification save: it ignores the error value, shows only a
 * save-failed toast and leaves any loading dialog as it is.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import app.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class ModifySizeErrorConsumer2 implements Consumer {
    public final ModifySizeActivity activity;

    public ModifySizeErrorConsumer2(ModifySizeActivity modifySizeActivity) {
        this.activity = modifySizeActivity;
    }

    @Override
    public final void accept(Object obj) {
        ToastUtils.show(this.activity, this.activity.getResources().getString(R.string.save_fail));
    }
}
