/*
 * Shows the message of each posted ErrorBean as a toast on the BeautyFragment; the typed Observer
 * makes a cast unnecessary.
 */
package app.home.callbacks;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import androidx.lifecycle.Observer;

public final class BeautyMessageObserver implements Observer<ErrorBean> {

    public final BeautyFragment fragment;

    public BeautyMessageObserver(BeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ErrorBean errorBean) {
        fragment.showToast(errorBean.getErrorMsg());
    }
}
