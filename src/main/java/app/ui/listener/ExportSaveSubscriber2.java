package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

public final class ExportSaveSubscriber2 implements d.a.i_2 {
    public final ExportActivity activity;

    public ExportSaveSubscriber2(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.a.h_2 emitter) {
        // TRUE is emitted in every case, even when decoding returns null or the saved file is
        // missing.
        Bitmap bitmap = BitmapUtils.decodeFile(activity.imagePath);
        if (bitmap != null) {
            BitmapUtils.saveBitmap(activity.savePath, bitmap);
            // The gallery is notified only when the file exists after saving.
            if (FileUtils.exists(activity.savePath)) {
                FileUtils.notifyGallery(activity.context, activity.savePath);
            }
        }
        Boolean result = Boolean.TRUE;
        ((d.a.r.e.c.c_2.a_2) emitter).b(result);
    }
}
