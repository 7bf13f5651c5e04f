/*
 * RxJava source that saves a photo in several background colors. It writes the first bitmap under
 * the chosen color name. Then, for every other color from the repository, it adds that color's
 * background to the second bitmap and saves the result. Each file that exists is passed to the
 * media scanner, and TRUE is emitted at the end.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.SelectColorActivity;

import java.util.List;

import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util2.BackgroundColorRepository;
import app.util.JsonUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SelectColorSaveTask implements ObservableOnSubscribe {
    public final SelectColorActivity activity;
    public final Bitmap bitmap;
    public final Bitmap bitmap2;

    public SelectColorSaveTask(SelectColorActivity selectColorActivity, Bitmap bitmap, Bitmap bitmap2) {
        this.activity = selectColorActivity;
        this.bitmap = bitmap;
        this.bitmap2 = bitmap2;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SelectColorActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        Bitmap bitmap2 = this.bitmap2;
        // The chosen color's name is built inline, while the other colors go through
        // appendBackgroundKey. All names share the storage group, timestamp and processedPath
        // suffix.
        activity.savePath = activity.defaultStorageGroup + "/" + activity.timeStamp + "_\u6362\u80cc\u666f_" + activity.colorName
                + activity.processedPath;
        BitmapUtils.save(activity.savePath, bitmap);
        if (FileUtils.fileExists(activity.savePath)) {
            FileUtils.scanMediaFile(activity.context, activity.savePath);
        }
        // 为每种背景色各保存一张
        List<BackgroundColorBean> colorList = BackgroundColorRepository.getBackgroundColorsExcluding(activity.colorName);
        for (int i = 0; i < colorList.size(); i++) {
            BackgroundColorBean bean = colorList.get(i);
            StringBuilder builder = new StringBuilder();
            builder.append(activity.defaultStorageGroup);
            builder.append("/");
            JsonUtils.appendBackgroundKey(builder, activity.timeStamp, "_\u6362\u80cc\u666f_", bean);
            String path = builder.append(activity.processedPath).toString();
            // Each color's background is drawn onto bitmap2, while the first save above writes
            // bitmap unchanged.
            BitmapUtils.save(path, BitmapUtils.addBackground(bitmap2, bean.getStart_color(), bean.getEnc_color()));
            if (FileUtils.fileExists(path)) {
                FileUtils.scanMediaFile(activity.context, path);
            }
        }
        // A single TRUE follows all the writes. If any save throws, RxJava's create routes the
        // exception to the subscriber's error path instead.
        emitter.onNext(Boolean.TRUE);
    }
}
