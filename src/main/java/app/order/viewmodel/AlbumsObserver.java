/*
 * Handles an album-list reply for AlbumViewModel: rc "0" with a model posts it to the owner's
 * albums, and other rc values post ErrorBean(rc, rd) to the owner's error.
 */
package app.order.viewmodel;

import app.base.BaseViewModel;
import app.network.ViewModelObserver;

import com.dralafen.hmidphoto.mvvm.model.AlbumsResponse;
import com.dralafen.hmidphoto.mvvm.model.BaseResponse;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

/**
 * 证件照，相册
 */
public class AlbumsObserver extends ViewModelObserver<BaseResponse<AlbumsResponse>> {
    public final AlbumViewModel owner;

    public AlbumsObserver(AlbumViewModel owner, BaseViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }

    @Override
    public void onNext(BaseResponse<AlbumsResponse> response) {
        String code = response.getRc();
        if ("0".equals(code)) {
            AlbumsResponse albumsResponse = response.getModel();
            // A successful reply whose model is null is reported as ErrorBean("-999", "") instead
            // of posting null to albums.
            if (albumsResponse == null)
                owner.error.postValue(new ErrorBean("-999", ""));
            else
                owner.albums.postValue(albumsResponse);
        } else
            owner.error.postValue(new ErrorBean(code, response.getRd()));
    }
}
