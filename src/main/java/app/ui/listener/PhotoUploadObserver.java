/*
 * Observes the concatenated upload tasks for OrderPaperDetailsActivity. Each uploaded URL is
 * stored in the activity field picked by its index and by the number of tasks. When the item
 * carrying the last index arrives, it posts true to cartViewModel.uploadDone; any error shows the
 * service-error toast instead.
 */
package app.ui.listener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import androidx.appcompat.app.AppCompatActivity;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.UploadImageBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.ToastUtils;

public class PhotoUploadObserver implements Observer {
    public final OrderPaperDetailsActivity activity;
    public final Observable[] sources;

    public PhotoUploadObserver(OrderPaperDetailsActivity activity, Observable[] sources) {
        this.activity = activity;
        this.sources = sources;
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.showErrorToast(((AppCompatActivity) this.activity), ((AppCompatActivity) this.activity).getResources().getString(R.string.service_error_text));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Keeping the Disposable lets the activity cancel the running upload chain through
        // loadDisposable.
        this.activity.loadDisposable = disposable;
    }

    @Override
    public void onNext(Object result) {
        UploadImageBean imageBean = (UploadImageBean) result;
        int index = imageBean.getIndex();
        // The mapping depends on the task count: with 2 tasks, index 1 is wmUrl; with 3, index 1
        // is listUrl and index 2 is wmUrl.
        if (this.sources.length == 2) {
            if (index == 0) {
                this.activity.resUrl = imageBean.getUrl();
            } else if (index == 1) {
                this.activity.wmUrl = imageBean.getUrl();
            }
        } else if (index == 0) {
            this.activity.resUrl = imageBean.getUrl();
        } else if (index == 1) {
            this.activity.listUrl = imageBean.getUrl();
        } else if (index == 2) {
            this.activity.wmUrl = imageBean.getUrl();
        }
        // Example: with 3 sources, only index 2 posts uploadDone; postValue hands the value to the
        // main thread whichever thread calls it.
        if (this.sources.length - 1 == index) {
            this.activity.cartViewModel.uploadDone.postValue(true);
        }
    }

    @Override
    public void onComplete() {
    }
}
