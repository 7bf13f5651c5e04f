/*
 * Continues after a save step on OrderPaperDetailsActivity; the emitted value is not read. When
 * isExport is "0", it builds one PhotoUploadTask per saved file and concatenates them, so
 * PhotoUploadObserver receives the results in file order. Otherwise it dismisses the loading
 * dialog, shares or opens the options dialog according to shareChannel, records channel and
 * quality, and posts update events through EventBus.
 */
package app.ui.listener;

import app.util.JsonUtils;
import app.util2.BackgroundColorRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.model.event.UpdateOrderPaperEvent;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import java.util.ArrayList;

import app.util.AnalyticsUtils;
import app.util.FileUtils;
import app.util.LoadingDialogUtils;

import org.greenrobot.eventbus.EventBus;

public final class OrderPaperSaveConsumer implements Consumer {
    public final OrderPaperDetailsActivity activity;

    @Override
    public final void accept(Object result) {
                if ("0".equals(this.activity.isExport)) {
            ArrayList fileList = new ArrayList<>();
            // The typeset file is included only when its path is set and the file exists, which
            // gives 2 or 3 files. With 2 files, index 0 is the single image and 1 the transparent
            // one; with 3, the typeset image sits at index 1.
            if (TextUtils.isEmpty(this.activity.typesetPath) || !FileUtils.fileExists(this.activity
                    .typesetPath)) {
                fileList.add(this.activity.singlePath);
                fileList.add(this.activity.transparentPath);
            } else {
                fileList.add(this.activity.singlePath);
                fileList.add(this.activity.typesetPath);
                fileList.add(this.activity.transparentPath);
            }
            String sizeId = this.activity.colorId;
            Observable[] uploadTasks = new Observable[fileList.size()];
            for (int i = 0; i < fileList.size(); i++) {
                PhotoUploadTask task = new PhotoUploadTask(
                        this.activity,
                        fileList,
                        i,
                        sizeId
                );
                // Observable.create defers each upload until subscription, and concatArray
                // subscribes to a task only after the previous one completes.
                uploadTasks[i] = Observable.create(task);
            }
            // The same array goes to the observer so it can find the last index from the array's
            // length.
            Observable.concatArray(uploadTasks)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PhotoUploadObserver(this.activity, uploadTasks));
        } else {
            LoadingDialogUtils.dismiss();
            if ("1".equals(this.activity.shareChannel)) {
                this.activity.showOptionsDialog();
                AnalyticsUtils.trackShareChannel("相册");
            } else if ("2".equals(this.activity.shareChannel)) {
                this.activity.uriList = BackgroundColorRepository.shareImagesToApp(
                        this.activity,
                        this.activity.imageUris,
                        0,
                        500
                );
                AnalyticsUtils.trackShareChannel("微信");
            } else if ("3".equals(this.activity.shareChannel)) {
                this.activity.uriList = BackgroundColorRepository.shareImagesToApp(
                        this.activity,
                        this.activity.imageUris,
                        2,
                        600
                );
                AnalyticsUtils.trackShareChannel("QQ");
            }
            // Any exportQuality other than "1", including null, is recorded under the second
            // label.
            if ("1".equals(this.activity.exportQuality)) {
                AnalyticsUtils.trackExportQuality("标准");
            } else {
                AnalyticsUtils.trackExportQuality("高清");
            }
            JsonUtils.postOrderEleEvent(true, EventBus.getDefault()).post(new UpdateOrderPaperEvent(true));
        }
    }

    public OrderPaperSaveConsumer(OrderPaperDetailsActivity activity) {
        this.activity = activity;
    }
}
