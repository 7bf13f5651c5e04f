/*
 * RxJava observer for uploading the cutting-submit photos. Each UploadImageBean's index decides
 * which activity field receives its url, and the item whose index equals the last source's
 * position posts true to uploadDone. Errors dismiss the loading dialog and show a fixed toast, and
 * the subscription is stored on the activity.
 */
package app.ui.listener;

import androidx.appcompat.app.AppCompatActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.model.UploadImageBean;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 上传照片
 */
public class UploadImageSubscriber implements Observer {
    public final CuttingSubmitActivity activity;
    public final Observable[] sources;

    public UploadImageSubscriber(CuttingSubmitActivity cuttingSubmitActivity, Observable[] observableSources){
        super();
        this.activity = cuttingSubmitActivity;
        this.sources = observableSources;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e) {
        LoadingDialogUtils.dismiss();
        AppCompatActivity appCompatActivity = activity;
        String message = appCompatActivity.getResources().getString(2131690097);
        ToastUtils.show(appCompatActivity, message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        UploadImageBean bean = (UploadImageBean) o;
        int index = bean.getIndex();

        // Index 0 fills orderNo and index 1 fills orderId; any other index stores nothing.
        if (index == 0){
            activity.orderNo = bean.getUrl();
        }else if (index == 1){
            activity.orderId = bean.getUrl();
        }

        // 最后一张上传完成
        if ( (sources.length-1) == index){
            // For example, with two sources the bean with index 1 posts true, whatever order the
            // beans arrive in; postValue allows the call from a background thread.
            activity.viewModel.uploadDone.postValue(true);
        }
    }
}
