/*
 * Handles a province-list response for AddressViewModel: rc "0" with a non-empty list posts the
 * list to provinces, rc "0" with no data posts a "-999" error, and any other rc posts an ErrorBean
 * built from rc and rd.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import app.util.JsonUtils;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import java.util.List;

public class RegionObserver extends ViewModelObserver {
    public final AddressViewModel viewModel;

    public RegionObserver(AddressViewModel addressViewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = addressViewModel;
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;
        String code = response.getRc();
        // Comparing from the literal keeps a null rc from throwing; null falls to the error
        // branch.
        if ("0".equals(code)) {
            List responseData = (List) response.getModel();
            if (responseData != null && responseData.size() > 0) {
                viewModel.provinces.postValue(responseData);
            } else {
                JsonUtils.postError("-999", "", viewModel.errorData);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(code, response.getRd()));
        }
    }
}
