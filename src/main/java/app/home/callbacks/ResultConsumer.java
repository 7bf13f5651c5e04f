/*
 * RxJava consumer that, on each value, closes the loading dialog and then asks the page to show
 * its cancel dialog.
 */
package app.home.callbacks;

import app.util.LoadingDialogUtils;
import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final DefaultFragment page;

    public ResultConsumer(DefaultFragment page) {
        this.page = page;
    }

    @Override
    public final void accept(Object value) {
        LoadingDialogUtils.dismissLoading();
        this.page.showCancelDialog();
    }
}
