/*
 * Receives RxJava upload results for the paper payment screen and stores each result's URL on the
 * activity by its index.
 */
package app.ui.listener;

import io.reactivex.Observable;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.UploadImageBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UploadCallback implements Observer {
    public final PayPaperActivity activity;
    public final Observable[] uploads;

    public UploadCallback(PayPaperActivity activity, Observable[] uploads) {
        this.activity = activity;
        this.uploads = uploads;
    }

    @Override
    public void onError(Throwable e) {
        PayPaperActivity activity = this.activity;
        ToastUtils.showErrorToast(activity, activity.getResources().getString(R.string.text_upload_image_error));
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is kept on the activity as loadDisposable.
        this.activity.loadDisposable = d;
    }

    @Override
    public void onNext(Object value) {
        UploadImageBean bean = (UploadImageBean) value;
        int index = bean.getIndex();
        // With two uploads, index 0 is the result and 1 the watermark. With any other count, 0 is
        // the result, 1 the list image and 2 the watermark.
        if (this.uploads.length == 2) {
            if (index == 0) {
                this.activity.resultUrl = bean.getUrl();
            } else if (index == 1) {
                this.activity.watermarkUrl = bean.getUrl();
            }
        } else {
            if (index == 0) {
                this.activity.resultUrl = bean.getUrl();
            } else if (index == 1) {
                this.activity.listUrl = bean.getUrl();
            } else if (index == 2) {
                this.activity.watermarkUrl = bean.getUrl();
            }
        }
        // Completion is signalled when the last index arrives, not when every upload has been
        // counted. For example, with three uploads, index 2 posts true on uploadDone.
        if (this.uploads.length - 1 == index) {
            this.activity.userViewModel.uploadDone.postValue(true);
        }
    }

    /**
     * Completion does nothing here; the finished state comes from the last index in onNext.
     */
    @Override
    public void onComplete() {

    }
}
