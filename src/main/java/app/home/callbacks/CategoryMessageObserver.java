/*
 * Receives error values for a BeautyFragment, closes its loading dialog and shows the error's
 * message as a toast.
 */
package app.home.callbacks;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import java.util.Objects;

import app.base.BaseFragment;
import app.util.LoadingDialogUtils;

import androidx.lifecycle.Observer;

public final class CategoryMessageObserver implements Observer {
    public final BeautyFragment viewModel;

    public CategoryMessageObserver(BeautyFragment photoEditViewModel) {
        this.viewModel = photoEditViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Hides the loading dialog, then toasts the ErrorBean's message. A null value throws at
        // getErrorMsg.
        BaseFragment baseFragment = this.viewModel;
        // The cast throws ClassCastException if anything other than an ErrorBean is posted.
        ErrorBean errorBean = (ErrorBean) obj;
        // A null fragment field throws here, before the dialog is hidden or any toast is shown.
        Objects.requireNonNull(baseFragment);
        LoadingDialogUtils.hide();
        baseFragment.showToast(errorBean.getErrorMsg());
    }
}
