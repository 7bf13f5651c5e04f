/*
 * RxJava source that writes two images for the paper cutting screen: the bitmap scaled to the crop
 * size, and a print layout built from that scaled bitmap. Each path is stored on the activity, and
 * each saved file that exists is passed to the media scanner. A single TRUE is emitted at the end.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.util.BitmapUtils;
import app.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class OrderPaperCuttingTask implements ObservableOnSubscribe {
    public final OrderPaperCuttingActivity activity;
    public final Bitmap bitmap;

    public OrderPaperCuttingTask(OrderPaperCuttingActivity orderPaperCuttingActivity, Bitmap bitmap) {
        this.activity = orderPaperCuttingActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        OrderPaperCuttingActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        activity.singlePath = activity.cacheKey + "/" + activity.timeStamp + "_\u88c1\u526a\u5355\u5f20" + activity.fileName;
        // The scaled bitmap is reused below for the layout, so the layout is built from the same
        // cropped size as the single image.
        Bitmap scaled = BitmapUtils.scale(bitmap, activity.cropWidth, activity.cropHeight);
        BitmapUtils.save(activity.singlePath, scaled);
        if (FileUtils.fileExists(activity.singlePath)) {
            FileUtils.scanMediaFile(activity.context, activity.singlePath);
        }
        // Both paths share cacheKey, timeStamp and fileName and differ only in the middle label,
        // so one run yields a matched pair.
        activity.layoutPath = activity.cacheKey + "/" + activity.timeStamp + "_\u88c1\u526a\u6392\u7248" + activity.fileName;
        Bitmap layoutBitmap = BitmapUtils.toPrintLayout(scaled, false);
        BitmapUtils.save(activity.layoutPath, layoutBitmap);
        if (FileUtils.fileExists(activity.layoutPath)) {
            FileUtils.scanMediaFile(activity.context, activity.layoutPath);
        }
        // If any save throws, RxJava's create routes the exception to onError instead, and this
        // TRUE is not emitted.
        emitter.onNext(Boolean.TRUE);
    }
}
