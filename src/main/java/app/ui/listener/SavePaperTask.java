/*
 * Builds two output images from one bitmap as an RxJava source: a single image resized to the
 * activity's pixel size, and a sheet made from that resized image.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.BitmapUtils;
import app.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SavePaperTask implements ObservableOnSubscribe {
    public final PayPaperCuttingActivity activity;
    public final Bitmap bitmap;

    public SavePaperTask(PayPaperCuttingActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        PayPaperCuttingActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        // Each path is made from defaultSource, picName, a fixed suffix label and shareTitle, and
        // is kept on the activity for later sharing.
        activity.shareImageUrl = activity.defaultSource + "/"
                + activity.picName + "_\u88c1\u526a\u5355\u5f20" + activity.shareTitle;
        Bitmap pic1 = BitmapUtils.resize(bitmap, activity.pxWidth, activity.pxHeight);
        BitmapUtils.save(activity.shareImageUrl, pic1);
        // The media scan runs only when the file now exists, so a failed save is not registered.
        if (FileUtils.fileExists(activity.shareImageUrl)) {
            FileUtils.scanMediaFile(activity.context, activity.shareImageUrl);
        }
        activity.shareLink = activity.defaultSource + "/"
                + activity.picName + "_\u88c1\u526a\u6392\u7248" + activity.shareTitle;
        // The sheet is built from the resized pic1, not the original bitmap.
        Bitmap bmp2 = BitmapUtils.toSheet(pic1, false);
        BitmapUtils.save(activity.shareLink, bmp2);
        if (FileUtils.fileExists(activity.shareLink)) {
            FileUtils.scanMediaFile(activity.context, activity.shareLink);
        }
        // Only onNext(true) is emitted; neither onComplete nor onError is signalled here.
        emitter.onNext(true);
    }
}
