/*
 * As an RxJava source, it scales the given bitmap to OrdersFragment's pxWidth by pxHeight and
 * saves it. It then builds a layout from that scaled bitmap, saves that too, and emits TRUE once.
 * Both output paths are written into the fragment's pendingUrl and saveDir fields, so they are
 * shared state the fragment holds after the emission.
 */
package app.home.callbacks;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;

/**
 * 裁剪子线程操作类
 */
public final class CropImageTask implements ObservableOnSubscribe {

    public final OrdersFragment viewModel;
    public final Bitmap bitmap;

    public CropImageTask(OrdersFragment viewModel, Bitmap bitmap) {
        this.viewModel = viewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Each path joins dirPath, timeStamp, a fixed tag and cachedPath, so both files share one
        // timestamp and suffix and differ only by tag.
        viewModel.pendingUrl = viewModel.dirPath + "/" + viewModel.timeStamp + "_裁剪单张" + viewModel.cachedPath;
        Bitmap tinyBitmap = BitmapUtils.scaleBitmap(bitmap, viewModel.pxWidth, viewModel.pxHeight);
        BitmapUtils.saveBitmap(viewModel.pendingUrl, tinyBitmap);
        // The media scan runs only if the save left a file at that path.
        if (FileUtils.fileExists(viewModel.pendingUrl)) {
            FileUtils.scanMediaFile(viewModel.context, viewModel.pendingUrl);
        }

        viewModel.saveDir = viewModel.dirPath + "/" + viewModel.timeStamp + "_裁剪排版" + viewModel.cachedPath;
        Bitmap resultBitmap = BitmapUtils.arrangeBitmap(tinyBitmap, false);
        BitmapUtils.saveBitmap(viewModel.saveDir, resultBitmap);
        if (FileUtils.fileExists(viewModel.saveDir)) {
            FileUtils.scanMediaFile(viewModel.context, viewModel.saveDir);
        }

        emitter.onNext(Boolean.TRUE);
    }
}
