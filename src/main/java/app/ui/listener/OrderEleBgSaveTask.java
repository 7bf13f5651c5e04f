/*
 * Saves a background-changed photo inside an RxJava Observable. The source bitmap is written as it
 * is, under a name built from file_time_str and colorName. When colorsFlag is "1", colorBitmap is
 * recolored once for each extra background color and each copy is written too. Every file that
 * exists after writing goes to the media scanner, and a single true is emitted at the end.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.List;

import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util2.BackgroundColorRepository;
import app.util.JsonUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class OrderEleBgSaveTask implements ObservableOnSubscribe {
    public final OrderEleBgActivity activity;
    public final Bitmap sourceBitmap;
    public final Bitmap colorBitmap;

    public OrderEleBgSaveTask(OrderEleBgActivity orderEleBgActivity, Bitmap finalSourceBitmap, Bitmap finalBitmap) {
        this.activity = orderEleBgActivity;
        this.sourceBitmap = finalSourceBitmap;
        this.colorBitmap = finalBitmap;
    }

    // Saves the picked background and, if requested, one copy per extra color, then emits true
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        OrderEleBgActivity orderEleBgActivity = this.activity;
        Bitmap finalSourceBitmap = this.sourceBitmap;
        Bitmap finalBitmap = this.colorBitmap;
        StringBuilder newPath = new StringBuilder();
        newPath.append(orderEleBgActivity.picture_root_dir);
        newPath.append("/");
        newPath.append(orderEleBgActivity.file_time_str);
        newPath.append("_换背景_");
        newPath.append(orderEleBgActivity.colorName);
        newPath.append(orderEleBgActivity.file_extension);
        // savedPath keeps only this first file; the per-color copies are not stored on the
        // activity.
        orderEleBgActivity.savedPath = newPath.toString();
        BitmapUtils.saveBitmap(orderEleBgActivity.savedPath, finalSourceBitmap);
        if (FileUtils.fileExists(orderEleBgActivity.savedPath)) {
            FileUtils.scanMediaFile(orderEleBgActivity.context, orderEleBgActivity.savedPath);
        }
        if ("1".equals(orderEleBgActivity.colorsFlag)) {
            // The extra colors depend on the chosen colorName, and an empty list writes nothing
            // more.
            List<BackgroundColorBean> colors = BackgroundColorRepository.findColors(orderEleBgActivity.colorName);
            for (int i = 0; i < colors.size(); i++) {
                BackgroundColorBean backgroundColorBean = colors.get(i);
                StringBuilder colorsSuffix = new StringBuilder();
                colorsSuffix.append(orderEleBgActivity.picture_root_dir);
                colorsSuffix.append("/");
                JsonUtils.appendBackgroundKey(colorsSuffix, orderEleBgActivity.file_time_str, "_换背景_", backgroundColorBean);
                String colorPath = colorsSuffix.append(orderEleBgActivity.file_extension).toString();
                // Each copy starts from colorBitmap rather than from the previous result, so the
                // colors never stack; finalSourceBitmap only holds the current copy.
                finalSourceBitmap = BitmapUtils.replaceColor(finalBitmap, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
                BitmapUtils.saveBitmap(colorPath, finalSourceBitmap);
                if (FileUtils.fileExists(colorPath)) {
                    FileUtils.scanMediaFile(orderEleBgActivity.context, colorPath);
                }
            }
        }
        Boolean shareSaveResult = Boolean.TRUE;
        emitter.onNext(shareSaveResult);
    }
}
