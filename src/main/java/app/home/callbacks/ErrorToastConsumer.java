package app.home.callbacks;

import app.util.LoadingDialogUtils;

public final class ErrorToastConsumer implements d.a.q.b_2 {

    public final BeautyFragment fragment;

    public ErrorToastConsumer(BeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        // Any value that is not a Throwable fails this cast before the dialog is dismissed.
        Throwable throwable = (Throwable) value;
        LoadingDialogUtils.dismiss();
        throwable.printStackTrace();
        fragment.showToast(fragment.getResources().getString(2131690095));
    }

}
