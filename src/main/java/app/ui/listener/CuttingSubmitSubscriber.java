/*
 * RxJava source body that scales the activity's original bitmap to pxWidth by pxHeight and saves
 * it as singlePath. When the file exists, it has the media scanner index it, then emits true.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CuttingSubmitSubscriber implements ObservableOnSubscribe {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitSubscriber(CuttingSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The path is payUrl, a slash, timeStamp, an underscore, a fixed label and imageExtension.
        // It is stored on the activity before the bitmap is written.
        activity.singlePath = activity.payUrl + "/" + activity.timeStamp + "_\u88c1\u526a\u5355\u5f20" + activity.imageExtension;
        Bitmap bitmap = BitmapUtils.scale(activity.originalBitmap, activity.pxWidth, activity.pxHeight);
        BitmapUtils.save(activity.singlePath, bitmap);
        if (FileUtils.fileExists(activity.singlePath)) {
            FileUtils.scanMediaFile(activity.context, activity.singlePath);
        }
        emitter.onNext(Boolean.TRUE);
    }
}
