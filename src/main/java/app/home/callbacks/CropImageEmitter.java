/*
 * Crops the given bitmap to the DefaultFragment's pxWidth by pxHeight, writes it to a new file in
 * saveDir, requests a media scan when that file exists, and emits a single TRUE. DefaultFragment
 * subscribes it on the IO scheduler for "04" orders, after setting the timeStamp and fileSuffix
 * that the file name needs.
 */
package app.home.callbacks;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;

/**
 * 裁剪图片发射器
 */
public final class CropImageEmitter implements ObservableOnSubscribe {
    public final DefaultFragment fragment;
    public final Bitmap bitmap;

    public CropImageEmitter(DefaultFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // For example, saveDir "/p", timeStamp "T" and fileSuffix ".png" give "/p/T_裁剪.png"; the
        // path is also stored on the fragment.
        fragment.cropFilePath = fragment.saveDir + "/" + fragment.timeStamp + "_裁剪" + fragment.fileSuffix;
        // 裁剪图片
        Bitmap cropBitmap = BitmapUtils.cropBitmap(bitmap, fragment.pxWidth, fragment.pxHeight);
        BitmapUtils.saveBitmap(fragment.cropFilePath, cropBitmap);
        if (FileUtils.fileExists(fragment.cropFilePath)) {
            FileUtils.scanMediaFile(fragment.mContext, fragment.cropFilePath);
        }
        // No onComplete follows, so observers receive one item and no completion.
        emitter.onNext(Boolean.TRUE);
    }
}
