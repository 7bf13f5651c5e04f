/*
 * LiveData observer that closes the shared loading dialog on every change, ignoring both the value
 * and the page it holds.
 */
package app.home.callbacks;

import app.util.LoadingDialogUtils;
import androidx.lifecycle.Observer;

public final class DismissObserver implements Observer {
    public final DefaultFragment page;

    public DismissObserver(DefaultFragment page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Object value) {
        LoadingDialogUtils.dismissLoading();
    }
}
