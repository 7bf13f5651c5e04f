package app.home.callbacks;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;

/**
 * 裁剪图片发射器
 */
public final class CropImageEmitter implements d.a.i_2 {
    public final DefaultFragment fragment;
    public final Bitmap bitmap;

    public CropImageEmitter(DefaultFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    /**
     * Writes the crop to saveDir + "/" + timeStamp + "_裁剪" + fileSuffix. For example, timeStamp
     * "T" and suffix ".jpg" give saveDir + "/T_裁剪.jpg". The size is the tapped order's pxWidth ×
     * pxHeight.
     */
    @Override
    public final void a(d.a.h_2 emitter) {
        fragment.cropFilePath = fragment.saveDir + "/" + fragment.timeStamp + "_裁剪" + fragment.fileSuffix;
        // 裁剪图片
        Bitmap cropBitmap = BitmapUtils.cropBitmap(bitmap, fragment.pxWidth, fragment.pxHeight);
        BitmapUtils.saveBitmap(fragment.cropFilePath, cropBitmap);
        // The file is added to the gallery only if it exists after saving. TRUE is emitted either
        // way.
        if (FileUtils.fileExists(fragment.cropFilePath)) {
            FileUtils.addToGallery(fragment.mContext, fragment.cropFilePath);
        }
        ((d.a.r.e.c.c_2.a_2) emitter).b(Boolean.TRUE);
    }
}
