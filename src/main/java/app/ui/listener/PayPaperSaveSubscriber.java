package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

public final class PayPaperSaveSubscriber implements d.a.i_2 {

    private final PayPaperActivity activity;

    /**
     * Saves the source image to outputPath and media-scans it if the file exists. TRUE is emitted
     * even if loading or saving failed.
     */
    public @Override
    void a(d.a.h_2 emitter) {
        PayPaperActivity paperActivity = this.activity;

        Bitmap bitmap = BitmapUtils.loadBitmap(paperActivity.sourceUrl);

        if (bitmap != null) {
            BitmapUtils.saveBitmap(paperActivity.outputPath, bitmap);
            boolean isFileExist = FileUtils.fileExists(paperActivity.outputPath);

            if (isFileExist) {
                FileUtils.scanMediaFile(paperActivity.context, paperActivity.outputPath);
            }
        }

        d.a.r.e.c.c_2.a_2 callback = (d.a.r.e.c.c_2.a_2) emitter;
        Boolean result = Boolean.TRUE;

        callback.b(result);
    }

    public PayPaperSaveSubscriber(PayPaperActivity paperActivity) {
        this.activity = paperActivity;
    }
}
