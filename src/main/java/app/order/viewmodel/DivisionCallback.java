/*
 * Handles a parsed BaseResponse for HomeViewModel, posting the DivisionResponse model to divisions
 * when rc is "0" and otherwise an ErrorBean of rc and rd to errorData.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.DivisionResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

public class DivisionCallback extends ViewModelObserver {
    public final HomeViewModel viewModel;

    public DivisionCallback(HomeViewModel homeViewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = homeViewModel;
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;
        String code = response.getRc();
        if ("0".equals(code)) {
            DivisionResponse responseData = (DivisionResponse) response.getModel();
            // There is no null check, so a success response with no model posts null to divisions.
            viewModel.divisions.postValue(responseData);
        } else {
            viewModel.errorData.postValue(new ErrorBean(code, response.getRd()));
        }
    }
}
