/*
 * Observer for a set of upload tasks that records each returned URL on the fragment by task index
 * and signals when the last one arrives. onSubscribe stores the Disposable in the fragment's
 * loadDisposable, onNext puts index 0 in pendingTitle and index 1 in currentImageUrl, and the
 * result whose index equals tasks.length - 1 posts true to the make view model's completeEvent.
 * onError hides the loading dialog and shows a toast.
 */
package app.home.callbacks;

import com.dralafen.hmidphoto.mvvm.model.UploadImageBean;

import com.dralafen.hmidphoto.R;
import app.util.LoadingDialogUtils;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 上传观察者 - 上传图片到服务器的观察者
 * 处理图片上传的各种状态和结果
 */
public class UploadObserver implements Observer {

    /** 
     * 持有的PhotoEditViewModel
     */
    public final BeautyFragment viewModel;
    /** 
     * 上传任务数组
     */
    public final Observable[] tasks;
    
    /**
     * 构造方法
     * @param viewModel PhotoEditViewModel实例
     * @param tasks 上传任务数组
     */
    public UploadObserver(BeautyFragment viewModel, Observable[] tasks) {
        this.viewModel = viewModel;
        this.tasks = tasks;
    }

    /**
     * 上传过程中出现错误
     * @param e 错误信息
     */
    @Override
    public void onError(Throwable e) {
        // On error the dialog is hidden before the failure message is shown.
        LoadingDialogUtils.hide();
        viewModel.showToast(viewModel.getResources().getString(R.string.get_source_file_fail));
    }

    /**
     * 完成上传任务
     */
    @Override
    public void onComplete() {

    }

    /**
     * 订阅上传任务
     * @param d 订阅信息
     */
    @Override
    public void onSubscribe(Disposable d) {
        viewModel.loadDisposable = d; // 持有订阅引用
    }

    /**
     * 接收上传任务结果
     * @param o 上传结果
     */
    @Override
    public void onNext(Object o) {
        UploadImageBean result = (UploadImageBean) o;
        int index = result.getIndex(); // 任务索引
        if (index== 0) {
            viewModel.pendingTitle = result.getUrl(); // 保存源图URL
        }else if (index == 1) {
            viewModel.currentImageUrl = result.getUrl(); // 保存当前图片URL
        }

        // 判断是否所有上传任务都完成了
        if (tasks.length - 1 == index) {
            viewModel.makeViewModel.completeEvent.postValue(true); // 发送上传完成事件
        }
    }

}
