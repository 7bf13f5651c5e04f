package app.ui.listener;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperCuttingActivity;

import app.util.BitmapUtils;
import app.util.FileUtils;

public final class OrderPaperCuttingTask implements d.a.i_2 {
    public final OrderPaperCuttingActivity activity;
    public final Bitmap bitmap;

    public OrderPaperCuttingTask(OrderPaperCuttingActivity orderPaperCuttingActivity, Bitmap bitmap) {
        this.activity = orderPaperCuttingActivity;
        this.bitmap = bitmap;
    }

    /**
     * Writes a single scaled photo and a print layout to saveDir. Both are overwritten on every
     * run, and TRUE is emitted after both.
     */
    @Override
    public final void a(d.a.h_2 emitter) {
        OrderPaperCuttingActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        activity.singlePath = activity.saveDir + "/" + activity.fileName + "_\u88c1\u526a\u5355\u5f20" + activity.fileSuffix;
        Bitmap scaled = BitmapUtils.scale(bitmap, activity.photoWidth, activity.photoHeight);
        BitmapUtils.save(activity.singlePath, scaled);
        if (FileUtils.exists(activity.singlePath)) {
            FileUtils.scanFile(activity.context, activity.singlePath);
        }
        activity.layoutPath = activity.saveDir + "/" + activity.fileName + "_\u88c1\u526a\u6392\u7248" + activity.fileSuffix;
        // The layout reuses the already scaled bitmap, so both files share the photoWidth by
        // photoHeight sizing.
        Bitmap layoutBitmap = BitmapUtils.toPrintLayout(scaled, false);
        BitmapUtils.save(activity.layoutPath, layoutBitmap);
        if (FileUtils.exists(activity.layoutPath)) {
            FileUtils.scanFile(activity.context, activity.layoutPath);
        }
        ((d.a.r.e.c.c_2.a_2) emitter).b(Boolean.TRUE);
    }
}
