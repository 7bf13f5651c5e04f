/*
 * Loads the paper order's source image, saves it to the activity's output path, and passes the
 * file to the media scanner when it exists. It then emits TRUE. The emission also happens when the
 * image did not load, so the subscriber continues either way.
 */
package app.ui.listener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperSaveSubscriber implements ObservableOnSubscribe {

    private final PayPaperActivity activity;

    public @Override
    void subscribe(ObservableEmitter emitter) {
        PayPaperActivity paperActivity = this.activity;

        Bitmap bitmap = BitmapUtils.loadBitmap(paperActivity.sourceUrl);

        // A null bitmap skips both the save and the scan, and outputPath is left as it was.
        if (bitmap != null) {
            BitmapUtils.saveBitmap(paperActivity.outputPath, bitmap);
            boolean isFileExist = FileUtils.fileExists(paperActivity.outputPath);

            if (isFileExist) {
                FileUtils.scanMediaFile(paperActivity.context, paperActivity.outputPath);
            }
        }

        ObservableEmitter callback = emitter;
        Boolean result = Boolean.TRUE;

        callback.onNext(result);
    }

    public PayPaperSaveSubscriber(PayPaperActivity paperActivity) {
        this.activity = paperActivity;
    }
}
