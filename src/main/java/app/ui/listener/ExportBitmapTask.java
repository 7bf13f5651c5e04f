package app.ui.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import java.util.ArrayList;

import app.util.BitmapUtils;
import app.util.FileUtils;
import b.u.r;

public final class ExportBitmapTask implements d.a.i_2 {
    public final ExportActivity activity;
    public final Bitmap bitmap;

    public ExportBitmapTask(ExportActivity exportActivity, Bitmap bitmap) {
        this.activity = exportActivity;
        this.bitmap = bitmap;
    }

    /**
     * savedPaths is reset on every run. It gets at most one entry, the layout path, and only when
     * the layout is generated here. The transparent file is never added.
     */
    @Override
    public final void a(d.a.h_2 emitter) {
        ExportActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        activity.savedPaths = new ArrayList<>();
        BackgroundColorBean bean = r.y(activity.bgColor);
        // 排版图尚未生成时才生成
        if (TextUtils.isEmpty(activity.layoutPath) || !FileUtils.exists(activity.layoutPath)) {
            activity.layoutPath = activity.layoutDir + "/" + activity.fileName + "_\u6392\u7248" + activity.fileSuffix;
            // The order matters. The background is added first, then the image is scaled to
            // photoWidth by photoHeight, then it is laid out for print. This way the layout uses
            // the filled, sized photo.
            Bitmap layoutBitmap = BitmapUtils.toPrintLayout(BitmapUtils.scale(
                    BitmapUtils.addBackground(bitmap, bean.getStart_color(), bean.getEnc_color()),
                    activity.photoWidth, activity.photoHeight), false);
            BitmapUtils.save(activity.layoutPath, layoutBitmap);
            if (FileUtils.exists(activity.layoutPath)) {
                FileUtils.scanFile(activity.context, activity.layoutPath);
            }
            activity.savedPaths.add(activity.layoutPath);
        }
        // The transparent copy is always rewritten from the original bitmap, without any
        // background.
        activity.transparentPath = activity.transparentDir + "/" + activity.fileName + "_\u900f\u660e" + activity.fileSuffix;
        BitmapUtils.save(activity.transparentPath, bitmap);
        if (FileUtils.exists(activity.transparentPath)) {
            FileUtils.scanFile(activity.context, activity.transparentPath);
        }
        ((d.a.r.e.c.c_2.a_2) emitter).b(Boolean.TRUE);
    }
}
