package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleCuttingActivity;

public final class PayEleCropSubscriber implements d.a.i_2 {
    public final PayEleCuttingActivity activity;
    public final Bitmap bitmap;

    public PayEleCropSubscriber(PayEleCuttingActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void a(d.a.h_2 emitter) {
        // The crop path adds a fixed marker between fileName and fileSuffix inside saveDir.
        activity.cropPath = activity.saveDir + "/" + activity.fileName + "_\u88c1\u526a" + activity.fileSuffix;
        // The bitmap is scaled to cropWidth by cropHeight before saving.
        Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, activity.cropWidth, activity.cropHeight);
        BitmapUtils.saveBitmap(activity.cropPath, scaled);
        if (FileUtils.exists(activity.cropPath)) {
            FileUtils.notifyGallery(activity.context, activity.cropPath);
        }
        // TRUE is emitted whether or not the saved file exists.
        Boolean result = Boolean.TRUE;
        ((d.a.r.e.c.c_2.a_2) emitter).b(result);
    }
}
