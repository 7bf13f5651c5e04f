/*
 * Runs on subscription to write a paid photo's files in a fixed order: the typesetting image when
 * it is missing, a single image in the chosen background color, one image per other background
 * color, and the untouched bitmap as a transparent PNG. Each recoloring uses the start and end
 * colors of a BackgroundColorBean. Every saved file that then exists is passed to a media scan,
 * the chosen paths are stored on the activity, and TRUE is emitted once at the end.
 */
package app.ui.listener;

import app.util2.BackgroundColorRepository;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;
import app.util.FileUtils;
import app.util.JsonUtils;

public final class PayPaperSaveTask implements ObservableOnSubscribe {
    public final PayPaperActivity activity;
    public final Bitmap bitmap;

    public PayPaperSaveTask(PayPaperActivity payPaperActivity, Bitmap bitmap) {
        this.activity = payPaperActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        PayPaperActivity payPaperActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        // The chosen color is looked up by the activity's colorName and used for both the
        // typesetting and the single image.
        BackgroundColorBean findByName = BackgroundColorRepository.findBackgroundColorByName(payPaperActivity.colorName);
        // The typesetting image is only rebuilt when it does not exist yet
        if (TextUtils.isEmpty(payPaperActivity.typesettingPath) || !FileUtils.fileExists(payPaperActivity.typesettingPath)) {
            // Example: photoDir "/p", timeStamp 123 and imageFileName "a.jpg" give
            // "/p/123_排版a.jpg"; the single image name follows the same pattern with its own
            // marker.
            payPaperActivity.typesettingPath = payPaperActivity.photoDir + "/" + payPaperActivity.timeStamp + "_排版" + payPaperActivity.imageFileName;
            // Only this image is scaled, to pxWidth by pxHeight, and then compressed with false
            // before saving.
            Bitmap scaledBitmap = BitmapUtils.scaleBitmap(BitmapUtils.changeColor(bitmap, findByName.getStart_color(), findByName.getEnc_color()), payPaperActivity.pxWidth, payPaperActivity.pxHeight);
            Bitmap compressBitmap = BitmapUtils.compressBitmap(scaledBitmap, false);
            BitmapUtils.saveBitmap(payPaperActivity.typesettingPath, compressBitmap);
            if (FileUtils.fileExists(payPaperActivity.typesettingPath)) {
                FileUtils.scanMediaFile(payPaperActivity.context, payPaperActivity.typesettingPath);
            }
        }
        payPaperActivity.singlePath = payPaperActivity.photoDir + "/" + payPaperActivity.timeStamp + "_单张" + payPaperActivity.imageFileName;
        Bitmap singleBitmap = BitmapUtils.changeColor(bitmap, findByName.getStart_color(), findByName.getEnc_color());
        BitmapUtils.saveBitmap(payPaperActivity.singlePath, singleBitmap);
        if (FileUtils.fileExists(payPaperActivity.singlePath)) {
            FileUtils.scanMediaFile(payPaperActivity.context, payPaperActivity.singlePath);
        }
        // Every color except the chosen one gets its own file, whose middle part is built by
        // JsonUtils.appendParts from the time stamp, "_" and the color bean.
        List<BackgroundColorBean> allByName = BackgroundColorRepository.getBackgroundColorsExcluding(payPaperActivity.colorName);
        int i = 0;
        while (true) {
            ArrayList<BackgroundColorBean> arrayList = (ArrayList<BackgroundColorBean>) allByName;
            if (i >= arrayList.size()) {
                break;
            }
            BackgroundColorBean backgroundColorBean = arrayList.get(i);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(payPaperActivity.photoDir);
            stringBuilder.append("/");
            JsonUtils.appendParts(stringBuilder, payPaperActivity.timeStamp, "_", backgroundColorBean);
            String stringBuilder2 = stringBuilder.append(payPaperActivity.imageFileName).toString();
            BitmapUtils.saveBitmap(stringBuilder2, BitmapUtils.changeColor(bitmap, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color()));
            if (FileUtils.fileExists(stringBuilder2)) {
                FileUtils.scanMediaFile(payPaperActivity.context, stringBuilder2);
            }
            i++;
        }
        payPaperActivity.transparentPath = payPaperActivity.transparentDir + "/" + payPaperActivity.timeStamp + "_透明.png";
        // The source bitmap is saved here without recoloring, under transparentDir rather than
        // photoDir.
        BitmapUtils.saveBitmap(payPaperActivity.transparentPath, bitmap);
        if (FileUtils.fileExists(payPaperActivity.transparentPath)) {
            FileUtils.scanMediaFile(payPaperActivity.context, payPaperActivity.transparentPath);
        }
        // An exception thrown by any earlier step is routed to onError by RxJava instead, so TRUE
        // is then never emitted.
        emitter.onNext(Boolean.TRUE);
    }
}
