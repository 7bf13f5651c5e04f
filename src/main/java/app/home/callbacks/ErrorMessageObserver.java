/*
 * Shows the message of each ErrorBean it observes as a toast on OrdersFragment, once per change of
 * the observed value.
 */
package app.home.callbacks;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import androidx.lifecycle.Observer;

public final class ErrorMessageObserver implements Observer<ErrorBean> {

    public final OrdersFragment viewModel;

    public ErrorMessageObserver(OrdersFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(ErrorBean errorBean) {
        viewModel.showToast(errorBean.getErrorMsg());
    }
}
