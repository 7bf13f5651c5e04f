/*
 * Runs the export work inside an RxJava Observable. From one bitmap it writes up to four kinds of
 * file, recoloring each with BitmapUtils.replaceColor and a background's start and end colors, and
 * passes every file that exists to the media scanner. It writes the resulting paths back onto the
 * activity (resultSuffix, sourceSuffix, copySuffix, uploadUrls), which ExportShareConsumer later
 * reads, so those fields only hold valid values after this has emitted. A single true is emitted
 * once all files are written.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util2.BackgroundColorRepository;
import app.util.JsonUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ExportImageTask implements ObservableOnSubscribe {
    public final ExportActivity activity;
    public final Bitmap bitmap;

    public ExportImageTask(ExportActivity exportActivity, Bitmap bitmap) {
        this.activity = exportActivity;
        this.bitmap = bitmap;
    }

    // Saves the typeset, single, per-color and transparent images, then emits true
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        final ExportActivity exportActivity = this.activity;
        Bitmap finalBitmap = this.bitmap;
        // uploadUrls is replaced on every run, so paths from an earlier export never reach the
        // share list.
        exportActivity.uploadUrls = new ArrayList<>();
        Bitmap bitmapPx;
        // The lookup must find a color for colorName, because its start and end colors are used
        // for both the typeset and the single image.
        BackgroundColorBean colorBean = BackgroundColorRepository.findColor(exportActivity.colorName);
        // The typeset image is only made when isExport is "0" and listUrlCopy is non-empty, and it
        // goes under originalDir rather than outputDir.
        if ("0".equals(exportActivity.isExport) && !TextUtils.isEmpty(exportActivity.listUrlCopy)) {
            exportActivity.resultSuffix = exportActivity.originalDir + "/" + exportActivity.timeStamp + "_排版" + exportActivity.fileExtension;
            bitmapPx = BitmapUtils.replaceColor(finalBitmap, colorBean.getStart_color(), colorBean.getEnc_color());
            bitmapPx = BitmapUtils.resizeBitmap(bitmapPx, exportActivity.pxWidth, exportActivity.pxHeight);
            // The order is recolor, then resize to pxWidth by pxHeight, then adjust.
            bitmapPx = BitmapUtils.adjustBitmap(bitmapPx, false);
            BitmapUtils.saveBitmap(exportActivity.resultSuffix, bitmapPx);
            if (FileUtils.fileExists(exportActivity.resultSuffix)) {
                FileUtils.scanMediaFile(exportActivity.context, exportActivity.resultSuffix);
            }
        }
        exportActivity.sourceSuffix = exportActivity.outputDir + "/" + exportActivity.timeStamp + "_单张" + exportActivity.fileExtension;
        bitmapPx = BitmapUtils.replaceColor(finalBitmap, colorBean.getStart_color(), colorBean.getEnc_color());
        // With exportType "1" the image is scaled to the target pixel size; otherwise it keeps the
        // input bitmap's dimensions.
        if ("1".equals(exportActivity.exportType)) {
            bitmapPx = BitmapUtils.resizeBitmap(bitmapPx, exportActivity.pxWidth, exportActivity.pxHeight);
        }
        BitmapUtils.saveBitmap(exportActivity.sourceSuffix, bitmapPx);
        if (FileUtils.fileExists(exportActivity.sourceSuffix)) {
            FileUtils.scanMediaFile(exportActivity.context, exportActivity.sourceSuffix);
        }

        // The single image is always the first upload path, and colored copies follow in
        // findColors order.
        exportActivity.uploadUrls.add(exportActivity.sourceSuffix);
        if ("1".equals(exportActivity.colorsFlag)) {
            List<BackgroundColorBean> colors = BackgroundColorRepository.findColors(exportActivity.colorName);
            for (int i = 0; i < colors.size(); i++) {
                BackgroundColorBean backgroundColorBean = colors.get(i);
                StringBuilder colorsSuffix = new StringBuilder();
                colorsSuffix.append(exportActivity.outputDir);
                colorsSuffix.append("/");
                // The name is built from the timestamp, the "_" separator and the color bean, so
                // each extra color is written to its own file.
                JsonUtils.appendBackgroundKey(colorsSuffix, exportActivity.timeStamp, "_", backgroundColorBean);
                String colorPath = colorsSuffix.append(exportActivity.fileExtension).toString();
                bitmapPx = BitmapUtils.replaceColor(finalBitmap, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
                if ("1".equals(exportActivity.exportType)) {
                    bitmapPx = BitmapUtils.resizeBitmap(bitmapPx, exportActivity.pxWidth, exportActivity.pxHeight);
                }
                BitmapUtils.saveBitmap(colorPath, bitmapPx);
                if (FileUtils.fileExists(colorPath)) {
                    FileUtils.scanMediaFile(exportActivity.context, colorPath);
                }
                exportActivity.uploadUrls.add(colorPath);
            }
        }
        // The transparent copy is the untouched input bitmap, always saved as PNG whatever
        // fileExtension is, and it is not added to uploadUrls.
        exportActivity.copySuffix = exportActivity.originalDir + "/" + exportActivity.timeStamp + "_透明.png";
        BitmapUtils.saveBitmap(exportActivity.copySuffix, finalBitmap);
        if (FileUtils.fileExists(exportActivity.copySuffix)) {
            FileUtils.scanMediaFile(exportActivity.context, exportActivity.copySuffix);
        }
        Boolean shareSaveResult = Boolean.TRUE;
        emitter.onNext(shareSaveResult);
    }
}
