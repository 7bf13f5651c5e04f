/*
 * Handles a parsed BaseResponse for AddressViewModel: on return code "0" with a non-empty list it
 * posts the list to cities, otherwise it posts an ErrorBean to the shared errorData LiveData.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import app.util.JsonUtils;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import java.util.List;

public class CategoryListCallback extends ViewModelObserver {
    public final AddressViewModel viewModel;

    public CategoryListCallback(AddressViewModel addressViewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = addressViewModel;
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;
        String code = response.getRc();
        // Putting the constant first keeps a null rc from throwing, so null goes to the error
        // branch.
        if ("0".equals(code)) {
            List responseData = (List) response.getModel();
            // A null or empty list counts as a failure and posts code "-999" with an empty
            // message, so cities never gets an empty list from here.
            if (responseData != null && responseData.size() > 0) {
                viewModel.cities.postValue(responseData);
            } else {
                JsonUtils.postError("-999", "", viewModel.errorData);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(code, response.getRd()));
        }
    }
}
