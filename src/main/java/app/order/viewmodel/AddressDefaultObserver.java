/*
 * Handles the reply to a set-default-address request: an rc of "0" posts true to the owner's
 * defaultSet, and any other rc posts an ErrorBean built from rc and rd to the owner's error field.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

/**
 * 设置默认地址
 */
public class AddressDefaultObserver extends ViewModelObserver<BaseResponse<Object>> {
    public final AddressViewModel owner;

    public AddressDefaultObserver(AddressViewModel owner, BaseViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        String code = response.getRc();
        if ("0".equals(code))
            owner.defaultSet.postValue(true);
        else
            owner.error.postValue(new ErrorBean(code, response.getRd()));
    }
}
