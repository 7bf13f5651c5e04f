/*
 * Writes PayEleBgActivity's images to files named defaultDesc/extraTextB_ followed by the color
 * name and extraTextA, and passes each file that exists afterwards to scanMediaFile. The main
 * file's path is also stored in activity.payMode, where the activity can read it after true is
 * emitted. The source bitmap is saved as it is, while each extra copy is made by replaceColor on
 * colorBitmap.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

import java.util.List;

import app.util.BitmapUtils;
import app.util.FileUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.util2.BackgroundColorRepository;

/**
 * Background task that saves the main color image and, only when colorsFlag is "1", one
 * recolored copy per color the lookup returns. It then emits true.
 */
public final class SaveColorImagesTask implements ObservableOnSubscribe {
    public final PayEleBgActivity activity;
    /**
     * Saved unchanged as the image for the current colorName.
     */
    public final Bitmap sourceBitmap;
    /**
     * The base for every recolored copy. This bitmap itself is never saved.
     */
    public final Bitmap colorBitmap;

    public SaveColorImagesTask(PayEleBgActivity activity, Bitmap sourceBitmap, Bitmap colorBitmap) {
        this.activity = activity;
        this.sourceBitmap = sourceBitmap;
        this.colorBitmap = colorBitmap;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // For example, defaultDesc D, extraTextB B, colorName C and extraTextA A give the path
        // D/B_CA.
        activity.payMode = activity.defaultDesc + "/" + activity.extraTextB + "_" + activity.colorName + activity.extraTextA;
        BitmapUtils.saveBitmap(
                activity.payMode, sourceBitmap);
        // Only a file that exists after saveBitmap is scanned, so a failed write is skipped
        // without error.
        if (FileUtils.fileExists(activity.payMode)) {
            FileUtils.scanMediaFile(activity.context, activity.payMode);
        }
        if ("1".equals(activity.colorsFlag)) {
            // The lookup excludes the current colorName, so the main image is not written again
            // under the same name.
            List<BackgroundColorBean> colors = BackgroundColorRepository.getBackgroundColorsExcluding(activity.colorName);
            for (int i = 0; i < colors.size(); i++) {
                BackgroundColorBean item = colors.get(i);
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(activity.defaultDesc).append("/").append(activity.extraTextB).append("_");
                pathBuilder.append(item.getColor_name()).append(activity.extraTextA);
                String path = pathBuilder.toString();
                // Each copy is recolored from the entry's start and end colors.
                Bitmap newBitmap = BitmapUtils.replaceColor(colorBitmap,
                        item.getStart_color(), item.getEnc_color());
                BitmapUtils.saveBitmap(path, newBitmap);
                if (FileUtils.fileExists(path)) {
                    FileUtils.scanMediaFile(activity.context, path);
                }
            }
        }
        // true is emitted only after every save and scan call above has returned.
        emitter.onNext(true);
    }
}
