/*
 * Shows each posted ErrorBean's message as a toast on the BeautyFragment given to the constructor.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import java.util.Objects;

public final class AlbumMessageObserver implements Observer {
    public final BeautyFragment fragment;

    public AlbumMessageObserver(BeautyFragment photoEditViewModel) {
        this.fragment = photoEditViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        BeautyFragment photoEditViewModel = this.fragment;
        // The raw Observer receives Object, so a value that is not an ErrorBean fails with
        // ClassCastException at this cast.
        ErrorBean errorBean = (ErrorBean) obj;
        Objects.requireNonNull(photoEditViewModel);
        photoEditViewModel.showToast(errorBean.getErrorMsg());
    }
}
