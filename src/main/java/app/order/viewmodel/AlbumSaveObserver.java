/*
 * Handles a save reply for AlbumViewModel: rc "0" posts true to the owner's saved field, and any
 * other rc posts an ErrorBean of rc and rd to the owner's error, which is that view model's
 * errorData.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

/**
 * 证件照
 */
public class AlbumSaveObserver extends ViewModelObserver<BaseResponse<Object>> {
    public final AlbumViewModel owner;

    public AlbumSaveObserver(AlbumViewModel owner, BaseViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        String code = response.getRc();
        if ("0".equals(code))
            owner.saved.postValue(true);
        else
            owner.error.postValue(new ErrorBean(code, response.getRd()));
    }
}
