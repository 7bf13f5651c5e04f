/*
 * Handles a parsed BaseResponse for HomeViewModel by posting the model list to specs when rc is
 * "0", and an ErrorBean of rc and rd otherwise.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import java.util.List;

public class SpecListCallback extends ViewModelObserver {
    public final HomeViewModel viewModel;

    public SpecListCallback(HomeViewModel homeViewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = homeViewModel;
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;
        String code = response.getRc();
        if ("0".equals(code)) {
            List responseData = (List) response.getModel();
            // There is no emptiness check, so specs can receive null or an empty list on success.
            viewModel.specs.postValue(responseData);
        } else {
            viewModel.errorData.postValue(new ErrorBean(code, response.getRd()));
        }
    }
}
