/*
 * Handles a parsed BaseResponse for HomeViewModel, posting the HomeResponse model to home when rc
 * is "0" and otherwise an ErrorBean of rc and rd to errorData.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;
import com.dralafen.hmidphoto.mvvm.model.HomeResponse;

public class HomeCallback extends ViewModelObserver {
    public final HomeViewModel viewModel;

    public HomeCallback(HomeViewModel homeViewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = homeViewModel;
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;
        String code = response.getRc();
        if ("0".equals(code)) {
            HomeResponse responseData = (HomeResponse) response.getModel();
            // Posted as is, so observers of home can receive null if the success response carries
            // no model.
            viewModel.home.postValue(responseData);
        } else {
            viewModel.errorData.postValue(new ErrorBean(code, response.getRd()));
        }
    }
}
