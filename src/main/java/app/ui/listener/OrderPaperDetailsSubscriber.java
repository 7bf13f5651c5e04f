/*
 * Renders and saves the photo variants for the paper order details screen when subscribed, then
 * emits TRUE. From one source bitmap it writes a typeset image, a single image in the chosen
 * colour, one image per other background colour, and a transparent PNG. The written file is passed
 * to the media scanner only when it exists. The code reads saveDir, transparentDir, fileName,
 * fileSuffix, colorId, cropFlag, pxWidth and pxHeight from the activity, and writes imageUris,
 * typesetPath, singlePath and transparentPath back to it.
 */
package app.ui.listener;

import app.util.JsonUtils;
import app.util2.BackgroundColorRepository;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import app.util.BitmapUtils;
import app.util.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OrderPaperDetailsSubscriber implements ObservableOnSubscribe {
    public final OrderPaperDetailsActivity activity;
    public final Bitmap bitmap;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        OrderPaperDetailsActivity orderPaperDetailsActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        Objects.requireNonNull(orderPaperDetailsActivity);
        // A fresh list on each subscription, so repeated runs do not accumulate paths. The order
        // is typeset, single, then the other colours.
        orderPaperDetailsActivity.imageUris = new ArrayList();
        // The chosen colour's bean is dereferenced below without a null check, so colorId must
        // match a known colour.
        BackgroundColorBean findByColorId = BackgroundColorRepository.findBackgroundColorByName(orderPaperDetailsActivity.colorId);
        // The typeset image is regenerated only when the path is empty or the file is missing.
        // Otherwise the existing file is reused, e.g. saveDir "/x", fileName "a", suffix ".jpg"
        // gives "/x/a_排版.jpg".
        if (TextUtils.isEmpty(orderPaperDetailsActivity.typesetPath) || !FileUtils.fileExists(orderPaperDetailsActivity.typesetPath)) {
            orderPaperDetailsActivity.typesetPath = orderPaperDetailsActivity.saveDir + '/' + orderPaperDetailsActivity.fileName + "_排版" + orderPaperDetailsActivity.fileSuffix;
            // Pipeline order: recolour to the chosen background, resize to pxWidth by pxHeight,
            // then finish with false.
            Bitmap finish = BitmapUtils.finish(BitmapUtils.resize(BitmapUtils.changeColor(bitmap, findByColorId.getStart_color(), findByColorId.getEnc_color()), orderPaperDetailsActivity.pxWidth, orderPaperDetailsActivity.pxHeight), false);
            BitmapUtils.saveBitmap(orderPaperDetailsActivity.typesetPath, finish);
            // Only a file that was actually written is passed to the media scanner.
            if (FileUtils.fileExists(orderPaperDetailsActivity.typesetPath)) {
                FileUtils.scanMediaFile(orderPaperDetailsActivity.context, orderPaperDetailsActivity.typesetPath);
            }
        }
        orderPaperDetailsActivity.imageUris.add(orderPaperDetailsActivity.typesetPath);
        // The single image is rewritten on every run, unlike the typeset image.
        orderPaperDetailsActivity.singlePath = orderPaperDetailsActivity.saveDir + '/' + orderPaperDetailsActivity.fileName + "_单张" + orderPaperDetailsActivity.fileSuffix;
        Bitmap changeColor = BitmapUtils.changeColor(bitmap, findByColorId.getStart_color(), findByColorId.getEnc_color());
        // The image is resized to the pixel size only when cropFlag is "1"; otherwise it keeps the
        // source bitmap's size.
        if ("1".equals(orderPaperDetailsActivity.cropFlag)) {
            changeColor = BitmapUtils.resize(changeColor, orderPaperDetailsActivity.pxWidth, orderPaperDetailsActivity.pxHeight);
        }
        BitmapUtils.saveBitmap(orderPaperDetailsActivity.singlePath, changeColor);
        if (FileUtils.fileExists(orderPaperDetailsActivity.singlePath)) {
            FileUtils.scanMediaFile(orderPaperDetailsActivity.context, orderPaperDetailsActivity.singlePath);
        }
        orderPaperDetailsActivity.imageUris.add(orderPaperDetailsActivity.singlePath);
        // Every background colour except the chosen one; an empty list writes no extra files.
        List<BackgroundColorBean> findAllByColorId = BackgroundColorRepository.getBackgroundColorsExcluding(orderPaperDetailsActivity.colorId);
        int i = 0;
        int size = findAllByColorId.size();
        while (i < size) {
            BackgroundColorBean backgroundColorBean = findAllByColorId.get(i);
            StringBuilder builder = new StringBuilder();
            builder.append(orderPaperDetailsActivity.saveDir);
            builder.append("/");
            // Adds the name part for this colour between the directory and the suffix.
            JsonUtils.appendBackgroundKey(builder, orderPaperDetailsActivity.fileName, "_", backgroundColorBean);
            String str = builder.append(orderPaperDetailsActivity.fileSuffix).toString();
            Bitmap mChangeColor = BitmapUtils.changeColor(bitmap, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
            // The same crop rule as the single image.
            if ("1".equals(orderPaperDetailsActivity.cropFlag)) {
                mChangeColor = BitmapUtils.resize(mChangeColor, orderPaperDetailsActivity.pxWidth, orderPaperDetailsActivity.pxHeight);
            }
            BitmapUtils.saveBitmap(str, mChangeColor);
            if (FileUtils.fileExists(str)) {
                FileUtils.scanMediaFile(orderPaperDetailsActivity.context, str);
            }
            orderPaperDetailsActivity.imageUris.add(str);
            i++;
        }
        // The source bitmap is saved without recolouring, in transparentDir rather than saveDir,
        // and this path is not added to imageUris.
        orderPaperDetailsActivity.transparentPath = orderPaperDetailsActivity.transparentDir + '/' + orderPaperDetailsActivity.fileName + "_透明.png";
        BitmapUtils.saveBitmap(orderPaperDetailsActivity.transparentPath, bitmap);
        if (FileUtils.fileExists(orderPaperDetailsActivity.transparentPath)) {
            FileUtils.scanMediaFile(orderPaperDetailsActivity.context, orderPaperDetailsActivity.transparentPath);
        }
        Boolean bool = Boolean.TRUE;
        // Only onNext is called here, once all files above are written.
        emitter.onNext(bool);
    }

    public OrderPaperDetailsSubscriber(OrderPaperDetailsActivity orderPaperDetailsActivity, Bitmap bitmap) {
        this.activity = orderPaperDetailsActivity;
        this.bitmap = bitmap;
    }
}
