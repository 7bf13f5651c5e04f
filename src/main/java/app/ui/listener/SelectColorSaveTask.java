package app.ui.listener;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.SelectColorActivity;

import java.util.List;

import app.util.BitmapUtils;
import app.util.FileUtils;
import b.u.r;

public final class SelectColorSaveTask implements d.a.i_2 {
    public final SelectColorActivity activity;
    public final Bitmap bitmap;
    public final Bitmap bitmap2;

    public SelectColorSaveTask(SelectColorActivity selectColorActivity, Bitmap bitmap, Bitmap bitmap2) {
        this.activity = selectColorActivity;
        this.bitmap = bitmap;
        this.bitmap2 = bitmap2;
    }

    /**
     * First writes bitmap under the current colour name. It then writes one file from bitmap2 for
     * each entry listed for that colour, filled with that entry's start and end colours.
     */
    @Override
    public final void a(d.a.h_2 emitter) {
        SelectColorActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        Bitmap bitmap2 = this.bitmap2;
        // savePath is overwritten on every run, so it always points at the latest first file.
        activity.savePath = activity.saveDir + "/" + activity.fileName + "_\u6362\u80cc\u666f_" + activity.colorName
                + activity.fileSuffix;
        BitmapUtils.save(activity.savePath, bitmap);
        // A file reaches the media scanner only if it exists after saving.
        if (FileUtils.exists(activity.savePath)) {
            FileUtils.scanFile(activity.context, activity.savePath);
        }
        // 为每种背景色各保存一张
        List<BackgroundColorBean> colorList = r.s(activity.colorName);
        // An empty list leaves only the first file. TRUE is emitted only after every listed file
        // has been written.
        for (int i = 0; i < colorList.size(); i++) {
            BackgroundColorBean bean = colorList.get(i);
            StringBuilder builder = new StringBuilder();
            builder.append(activity.saveDir);
            builder.append("/");
            c.b.a.a.a_2.O(builder, activity.fileName, "_\u6362\u80cc\u666f_", bean);
            String path = builder.append(activity.fileSuffix).toString();
            BitmapUtils.save(path, BitmapUtils.addBackground(bitmap2, bean.getStart_color(), bean.getEnc_color()));
            if (FileUtils.exists(path)) {
                FileUtils.scanFile(activity.context, path);
            }
        }
        ((d.a.r.e.c.c_2.a_2) emitter).b(Boolean.TRUE);
    }
}
