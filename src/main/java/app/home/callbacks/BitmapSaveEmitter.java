/*
 * Runs as the source of an RxJava Observable that writes the bitmap to a file in the fragment's
 * save directory, asks the media scanner to index the file if it now exists, and then emits true
 * once.
 */
package app.home.callbacks;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class BitmapSaveEmitter implements ObservableOnSubscribe {
    public final DefaultFragment viewModel;
    public final Bitmap bitmap;

    public BitmapSaveEmitter(DefaultFragment defaultFragment, Bitmap bitmap) {
        this.viewModel = defaultFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        DefaultFragment defaultFragment = this.viewModel;
        Bitmap bitmap = this.bitmap;
        // The path is built from saveDir, timeStamp, a fixed marker and fileSuffix and is kept in
        // remark so later code can find the file; saveDir /a, timeStamp 123 and suffix .jpg give
        // /a/123<marker>.jpg.
        defaultFragment.remark = defaultFragment.saveDir + "/" + defaultFragment.timeStamp + "_修改文件大小" + defaultFragment.fileSuffix;
        BitmapUtils.saveBitmap(defaultFragment.remark, bitmap);
        // The scan runs only when the write produced a file, but true is emitted either way.
        if (FileUtils.fileExists(defaultFragment.remark)) {
            FileUtils.scanMediaFile(defaultFragment.context, defaultFragment.remark);
        }
        emitter.onNext(Boolean.TRUE);
    }
}
