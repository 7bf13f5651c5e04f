/*
 * As an RxJava source, decodes the image at the activity's sourceUrl, saves it again to
 * originalPath and registers the written file with the media scanner.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

public final class ExportSaveSubscriber2 implements ObservableOnSubscribe {
    public final ExportActivity activity;

    public ExportSaveSubscriber2(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Bitmap bitmap = BitmapUtils.decodeFile(activity.sourceUrl);
        // If decoding returns null, nothing is saved or scanned, but TRUE is still emitted below.
        if (bitmap != null) {
            BitmapUtils.saveBitmap(activity.originalPath, bitmap);
            // Only a file that exists after the save is passed to the media scanner.
            if (FileUtils.fileExists(activity.originalPath)) {
                FileUtils.scanMediaFile(activity.context, activity.originalPath);
            }
        }
        Boolean result = Boolean.TRUE;
        emitter.onNext(result);
    }
}
