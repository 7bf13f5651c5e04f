/*
 * As an RxJava source, saves a copy of a bitmap scaled to the activity's pxWidth by pxHeight and
 * registers the file with the media scanner.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PayEleCropSubscriber implements ObservableOnSubscribe {
    public final PayEleCuttingActivity activity;
    public final Bitmap bitmap;

    public PayEleCropSubscriber(PayEleCuttingActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // cropPath is built from savePath, "/", timeText, a fixed suffix and photoDate. It is
        // stored on the activity before any work starts, so the activity holds the path even if
        // saving fails.
        activity.cropPath = activity.savePath + "/" + activity.timeText + "_\u88c1\u526a" + activity.photoDate;
        Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, activity.pxWidth, activity.pxHeight);
        BitmapUtils.saveBitmap(activity.cropPath, scaled);
        if (FileUtils.fileExists(activity.cropPath)) {
            FileUtils.scanMediaFile(activity.context, activity.cropPath);
        }
        // TRUE is emitted whether or not the file was written.
        Boolean result = Boolean.TRUE;
        emitter.onNext(result);
    }
}
