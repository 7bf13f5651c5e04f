/*
 * Writes the page's source bitmap to a file named from the page's save directory, timestamp, color
 * name and suffix, then passes the file to FileUtils.scanMediaFile. When page.isColors is "1", it
 * also writes one gradient-background image per other background color. Each extra image is built
 * from maskBitmap. It emits TRUE once all the writes have run.
 */
package app.home.callbacks;

import app.util2.BackgroundColorRepository;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;

import java.util.List;

import app.util.BitmapUtils;
import app.util.FileUtils;

public final class BackgroundSaver implements ObservableOnSubscribe {
    public final DefaultFragment page;
    public final Bitmap sourceBitmap;
    public final Bitmap maskBitmap;

    public BackgroundSaver(DefaultFragment page, Bitmap sourceBitmap, Bitmap maskBitmap) {
        this.page = page;
        this.sourceBitmap = sourceBitmap;
        this.maskBitmap = maskBitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        DefaultFragment page = this.page;
        // The path is stored on the shared page before saving. For example, saveDir "/p",
        // timeStamp "t", colorName "blue" and fileSuffix ".jpg" give "/p/t_换背景_blue.jpg".
        page.savedPath = page.saveDir + "/" + page.timeStamp + "_换背景_" + page.colorName + page.fileSuffix;
        BitmapUtils.saveBitmap(page.savedPath, this.sourceBitmap);
        // A save that produced no file is skipped silently instead of being scanned.
        if (FileUtils.fileExists(page.savedPath)) {
            FileUtils.scanMediaFile(page.context, page.savedPath);
        }
        // Also save one picture per extra background color
        if ("1".equals(page.isColors)) {
            // The page's current color is excluded, so the main picture is not written a second
            // time under the loop.
            List<BackgroundColorBean> colors = BackgroundColorRepository.getBackgroundColorsExcluding(page.colorName);
            for (int i = 0; i < colors.size(); i++) {
                BackgroundColorBean bean = colors.get(i);
                StringBuilder builder = new StringBuilder();
                builder.append(page.saveDir);
                builder.append("/");
                builder.append(page.timeStamp);
                builder.append("_换背景_");
                builder.append(bean);
                String path = builder.append(page.fileSuffix).toString();
                // The gradient runs from the bean's start color to its end color behind
                // maskBitmap, not sourceBitmap.
                BitmapUtils.saveBitmap(path,
                        BitmapUtils.addGradientBackground(this.maskBitmap, bean.getStart_color(), bean.getEnc_color()));
                if (FileUtils.fileExists(path)) {
                    FileUtils.scanMediaFile(page.context, path);
                }
            }
        }
        // Only one value is emitted, and onComplete is not called here.
        emitter.onNext(Boolean.TRUE);
    }
}
