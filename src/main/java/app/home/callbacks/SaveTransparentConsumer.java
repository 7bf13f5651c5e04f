/*
 * Starts the thumbnail work once an RxJava value arrives and ignores the value itself. It builds a
 * two-item list of the fragment's originalFile and the label passed in, wraps one ThumbnailTask
 * per index in an Observable, and subscribes to them in order through UploadObserver, which also
 * receives the array of upstreams.
 */
package app.home.callbacks;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * RxJava消费者实现
 *
 * @description 收到结果后的处理流程：
 *              1. 以原图路径和传入的路径组成列表
 *              2. 为每一项创建一个处理任务
 *              3. 合并全部任务，在主线程交给UploadObserver处理
 */
public final class SaveTransparentConsumer implements Consumer {
    public final BeautyFragment presenter;
    public final String label;

    public SaveTransparentConsumer(BeautyFragment presenter, String label) {
        this.presenter = presenter;
        this.label = label;
    }

    @Override
    public final void accept(Object arg) {
        BeautyFragment presenter = this.presenter;
        String label = this.label;

        // originalFile is always index 0 and label index 1; each ThumbnailTask gets the whole list
        // plus its own index.
        ArrayList<String> list = new ArrayList<>();
        list.add(presenter.originalFile);
        list.add(label);
        String colorName = presenter.backgroundColorName;

        // 每个路径对应一个数据流
        Observable[] upstreams = new Observable[list.size()];

        for (int index = 0; index < list.size(); index++) {
            ThumbnailTask task = new ThumbnailTask(
                presenter,
                list,
                index,
                colorName
            );

            // 将任务包装为RxJava数据流
            Observable file = Observable.create(task);
            upstreams[index] = file;
        }

        // 合并所有数据流，在主线程接收结果
        Observable.concatArray(upstreams)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new UploadObserver(presenter, upstreams));
    }
}
