package app.ui.listener;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderEleBgActivity;

import java.util.List;

import app.util.BitmapUtils;
import app.util.FileUtils;
import common.repository.BackgroundColorRepository;
import common.util.JsonUtils;
import reactive.core.h_2;
import reactive.core.i_2;

public final class OrderEleBgSaveTask implements i_2 {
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
    public final void a(h_2 emitter) {
        OrderEleBgActivity orderEleBgActivity = this.activity;
        Bitmap finalSourceBitmap = this.sourceBitmap;
        Bitmap finalBitmap = this.colorBitmap;
        // The path is outputDir/fileName + "_换背景_" + colorKey + fileExtension, e.g.
        // "out/a_换背景_k.jpg" for fileName "a", colorKey "k" and ".jpg".
        StringBuilder newPath = new StringBuilder();
        newPath.append(orderEleBgActivity.outputDir);
        newPath.append("/");
        newPath.append(orderEleBgActivity.fileName);
        newPath.append("_换背景_");
        newPath.append(orderEleBgActivity.colorKey);
        newPath.append(orderEleBgActivity.fileExtension);
        orderEleBgActivity.savedPath = newPath.toString();
        // The picked bitmap is saved as given. The extra colors are built from colorBitmap
        // instead.
        BitmapUtils.saveBitmap(orderEleBgActivity.savedPath, finalSourceBitmap);
        if (FileUtils.fileExists(orderEleBgActivity.savedPath)) {
            FileUtils.scanMediaFile(orderEleBgActivity.context, orderEleBgActivity.savedPath);
        }
        // Extra files are written only when colorsFlag is "1". Each one is recolored from
        // colorBitmap, so the results don't build on each other.
        if ("1".equals(orderEleBgActivity.colorsFlag)) {
            List<BackgroundColorBean> colors = BackgroundColorRepository.findColors(orderEleBgActivity.colorKey);
            for (int i = 0; i < colors.size(); i++) {
                BackgroundColorBean backgroundColorBean = colors.get(i);
                StringBuilder colorsSuffix = new StringBuilder();
                colorsSuffix.append(orderEleBgActivity.outputDir);
                colorsSuffix.append("/");
                JsonUtils.appendBackgroundKey(colorsSuffix, orderEleBgActivity.fileName, "_换背景_", backgroundColorBean);
                String colorPath = colorsSuffix.append(orderEleBgActivity.fileExtension).toString();
                // This reuses finalSourceBitmap, so after the loop it no longer refers to the
                // picked bitmap.
                finalSourceBitmap = BitmapUtils.replaceColor(finalBitmap, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
                BitmapUtils.saveBitmap(colorPath, finalSourceBitmap);
                if (FileUtils.fileExists(colorPath)) {
                    FileUtils.scanMediaFile(orderEleBgActivity.context, colorPath);
                }
            }
        }
        // True is emitted without checking whether any file was written.
        Boolean shareSaveResult = Boolean.TRUE;
        ((d.a.r.e.c.c_2.a_2) emitter).b(shareSaveResult);
    }
}
