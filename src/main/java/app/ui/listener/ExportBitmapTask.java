package app.ui.listener;

import android.graphics.Bitmap;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import java.util.ArrayList;

import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util2.BackgroundColorRepository;

public final class ExportBitmapTask implements ObservableOnSubscribe {
    public final ExportActivity activity;
    public final Bitmap bitmap;

    public ExportBitmapTask(ExportActivity exportActivity, Bitmap bitmap) {
        this.activity = exportActivity;
        this.bitmap = bitmap;
    }

    /**
     * uploadUrls is reset on every run. It gets at most one entry, the layout path, and only when
     * the layout is generated here. The transparent file is never added.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ExportActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        activity.uploadUrls = new ArrayList<>();
        BackgroundColorBean bean = BackgroundColorRepository.findBackgroundColorByName(activity.colorName);
        // 排版图尚未生成时才生成
        if (TextUtils.isEmpty(activity.typesettingPath) || !FileUtils.fileExists(activity.typesettingPath)) {
            activity.typesettingPath = activity.outputDir + "/" + activity.timeStamp + "_\u6392\u7248" + activity.fileExtension;
            // The order matters. The background is added first, then the image is scaled to
            // pxWidth by pxHeight, then it is laid out for print. This way the layout uses
            // the filled, sized photo.
            Bitmap layoutBitmap = BitmapUtils.toPrintLayout(BitmapUtils.scale(
                    BitmapUtils.addBackground(bitmap, bean.getStart_color(), bean.getEnc_color()),
                    activity.pxWidth, activity.pxHeight), false);
            BitmapUtils.save(activity.typesettingPath, layoutBitmap);
            if (FileUtils.fileExists(activity.typesettingPath)) {
                FileUtils.scanMediaFile(activity.context, activity.typesettingPath);
            }
            activity.uploadUrls.add(activity.typesettingPath);
        }
        // The transparent copy is always rewritten from the original bitmap, without any
        // background.
        activity.copySuffix = activity.originalDir + "/" + activity.timeStamp + "_\u900f\u660e.png";
        BitmapUtils.save(activity.copySuffix, bitmap);
        if (FileUtils.fileExists(activity.copySuffix)) {
            FileUtils.scanMediaFile(activity.context, activity.copySuffix);
        }
        emitter.onNext(Boolean.TRUE);
    }
}
