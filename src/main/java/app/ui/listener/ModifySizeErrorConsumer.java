/*
 * RxJava error callback for the size screen that closes the loading dialog and prints the stack
 * trace. It then shows a string resource as a toast. The value must be a Throwable or the cast
 * throws.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import io.reactivex.functions.Consumer;

public final class ModifySizeErrorConsumer implements Consumer {
    public final ModifySizeActivity activity;

    public ModifySizeErrorConsumer(ModifySizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        LoadingDialogUtils.dismiss();
        throwable.printStackTrace();
        ToastUtils.show(activity, activity.getResources().getString(2131689794));
    }
}
