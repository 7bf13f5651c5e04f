/*
 * Handles a failed save: casts the value to Throwable, dismisses the loading dialog, prints the
 * stack trace and shows a fixed string resource as a toast.
 */
package app.home.callbacks;

import app.util.LoadingDialogUtils;
import io.reactivex.functions.Consumer;

public final class SaveErrorConsumer implements Consumer {

    public final BeautyFragment fragment;

    public SaveErrorConsumer(BeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        LoadingDialogUtils.dismiss();
        throwable.printStackTrace();
        fragment.showToast(fragment.getResources().getString(2131690095));
    }

}
