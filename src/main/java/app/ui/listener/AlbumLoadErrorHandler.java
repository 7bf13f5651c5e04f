/*
 * Handles a failed album load as an RxJava error consumer. It dismisses the shared loading dialog,
 * prints the throwable's stack trace and shows a fixed resource string as a toast.
 */
package app.ui.listener;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import io.reactivex.functions.Consumer;

public final class AlbumLoadErrorHandler implements Consumer {
    public final AlbumActivity activity;

    public AlbumLoadErrorHandler(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        Throwable e = (Throwable) o;
        LoadingDialogUtils.dismiss();
        e.printStackTrace();
        ToastUtils.show(activity, activity.getResources().getString(2131690041));
    }
}
