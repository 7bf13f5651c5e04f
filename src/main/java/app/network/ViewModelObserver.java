/*
 * Forms the base RxJava Observer that reports a stream's end into a BaseViewModel's LiveData.
 * Subclasses supply only onNext. onSubscribe keeps no Disposable, so disposal is left to the
 * subscribing chain.
 */
package app.network;

import app.base.BaseViewModel;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseApplication;
import com.dralafen.hmidphoto.mvvm.model.ErrorBean;

import app.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ViewModelObserver<T> implements Observer<T> {
    public BaseViewModel viewModel;

    public ViewModelObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        String errorMsg = BaseApplication.appContext.getResources().getString(R.string.listener_error);
        // On error, only errorData is posted, with code "999", and loadingData stays untouched. A
        // screen waiting for the end of loading must also watch errorData.
        viewModel.errorData.postValue(new ErrorBean("999", JsonUtils.concatWith(errorMsg, ":").append(e.getMessage()).toString()));
    }

    @Override
    public void onComplete() {
        // postValue hands the value to the main thread, so onComplete can run on any scheduler.
        viewModel.loadingData.postValue(Boolean.TRUE);
    }
}
