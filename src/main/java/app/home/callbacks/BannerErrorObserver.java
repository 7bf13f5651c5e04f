/*
 * Passes the message of each ErrorBean posted to the observed LiveData to HomeFragment.showToast;
 * a null value would throw NullPointerException at getErrorMsg.
 */
package app.home.callbacks;

import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import androidx.lifecycle.Observer;

public final class BannerErrorObserver implements Observer<ErrorBean> {

    public final HomeFragment fragment;

    public BannerErrorObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ErrorBean errorBean) {
        fragment.showToast(errorBean.getErrorMsg());
    }
}
