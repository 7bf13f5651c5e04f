/*
 * Saves the export results to storage and emits TRUE when done. It builds the layout file path
 * from the output directory, timestamp and file extension, saves the layout preview there, and
 * records the path in a fresh upload list on the activity. When the transparent flag is set, it
 * also saves the preview as a PNG under the original directory and keeps that path in copySuffix.
 * Each saved file goes to the media scanner only once it exists.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import java.util.ArrayList;

public final class ExportSaveSubscriber implements ObservableOnSubscribe {

    private final ExportActivity activity;
    /**
     * Set at construction; true adds the transparent-background PNG save after the layout save.
     */
    private final boolean transparent;

    public @Override
    void subscribe(ObservableEmitter emitter) {
        ExportActivity exportActivity = this.activity;
        boolean saveTransparent = this.transparent;

        // A new list on each subscribe, so paths from an earlier export are dropped before this
        // run adds its own.
        exportActivity.uploadUrls = new ArrayList();
        // If outputDir is "/x", timeStamp is 123 and fileExtension is ".jpg", the path is
        // "/x/123_排版.jpg"; the extension is appended as given.
        exportActivity.typesettingPath = exportActivity.outputDir + "/" + exportActivity.timeStamp + "_排版" + exportActivity.fileExtension;
        // 保存版式预览
        Bitmap typesettingBitmap = BitmapUtils.loadBitmap(exportActivity.listUrlCopy);
        if (typesettingBitmap != null) {
            BitmapUtils.saveBitmap(exportActivity.typesettingPath, typesettingBitmap);
            boolean suffix = FileUtils.fileExists(exportActivity.typesettingPath);
            if (suffix) {
                FileUtils.scanMediaFile(exportActivity.context, exportActivity.typesettingPath);
            }
            // The path is added as soon as the bitmap has loaded, independent of the existence
            // check just above.
            exportActivity.uploadUrls.add(exportActivity.typesettingPath);
        }

        // 保存透明底下载
        if (saveTransparent) {
            Bitmap transparentBitmap = BitmapUtils.loadBitmap(exportActivity.previewUrl);
            if (transparentBitmap != null) {
                // Always a .png name whatever fileExtension holds; originalDir "/y" and timeStamp
                // 123 give "/y/123_透明.png".
                String path = exportActivity.originalDir + "/" + exportActivity.timeStamp + "_透明.png";
                exportActivity.copySuffix = path;
                BitmapUtils.saveBitmap(path, transparentBitmap);
                boolean suffix1 = FileUtils.fileExists(exportActivity.copySuffix);
                if (suffix1) {
                    FileUtils.scanMediaFile(exportActivity.context, exportActivity.copySuffix);
                }
            }
        }

        // TRUE is emitted even when neither bitmap loaded, so the subscriber receives one value in
        // every run that reaches this point.
        ObservableEmitter callback = emitter;
        Boolean result = Boolean.TRUE;
        callback.onNext(result);
    }

    public ExportSaveSubscriber(ExportActivity exportActivity, boolean transparent) {
        this.activity = exportActivity;
        this.transparent = transparent;
    }
}
