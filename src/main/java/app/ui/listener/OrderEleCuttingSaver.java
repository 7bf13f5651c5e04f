/*
 * Runs on subscription: it crops the given bitmap to the activity's pixel size, saves it to a
 * built path and emits true.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleCuttingActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class OrderEleCuttingSaver implements ObservableOnSubscribe {
    public final OrderEleCuttingActivity activity;

    public final Bitmap bitmap;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Joins defaultPayType, "/", currentTime, a fixed tag and picName. For example "dir", "12"
        // and "a.png" give "dir/12_" + tag + "a.png". The result goes into cutType, which the save
        // and scan below read.
        String str = activity.defaultPayType
                + "/"
                + activity.currentTime
                + "_裁剪"
                + activity.picName;
        activity.cutType = str;
        Bitmap cropBitmap = BitmapUtils.cropBitmap(bitmap, activity.pxWidth, activity.pxHeight);
        BitmapUtils.saveBitmap(activity.cutType, cropBitmap);
        // The media scan runs only if the save produced a file, but true is emitted either way.
        if (FileUtils.fileExists(activity.cutType)) {
            FileUtils.scanMediaFile(activity.context, activity.cutType);
        }
        emitter.onNext(true);
    }

    public OrderEleCuttingSaver(OrderEleCuttingActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
