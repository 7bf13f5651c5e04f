/*
 * RxJava source body that saves the activity's cropped bitmap and records the path as typesetPath.
 * When the file exists, it has the media scanner index it, then emits true.
 */
package app.ui.listener;

import app.util.BitmapUtils;
import app.util.FileUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CuttingSubmitLayoutSubscriber implements ObservableOnSubscribe {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitLayoutSubscriber(CuttingSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The path is uploadUrl, a slash, timeStamp, an underscore, a fixed label and
        // imageExtension. typesetPath is assigned before save runs.
        BitmapUtils.save(activity.typesetPath = activity.uploadUrl + "/" + activity.timeStamp + "_\u88c1\u526a\u6392\u7248" + activity.imageExtension, activity.croppedBitmap);
        if (FileUtils.fileExists(activity.typesetPath)) {
            FileUtils.scanMediaFile(activity.context, activity.typesetPath);
        }
        // True is emitted whether or not the saved file was found.
        emitter.onNext(Boolean.TRUE);
    }
}
