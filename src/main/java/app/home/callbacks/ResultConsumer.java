package app.home.callbacks;

import app.util.LoadingDialogUtils;

/**
 * Closes the loading dialog, then calls onImagesSaved. The value is ignored.
 */
public final class ResultConsumer implements d.a.q.b_2 {
    public final DefaultFragment page;

    public ResultConsumer(DefaultFragment page) {
        this.page = page;
    }

    @Override
    public final void a(Object value) {
        LoadingDialogUtils.dismissLoading();
        this.page.onImagesSaved();
    }
}
