/*
 * Source for the RxJava chain started after a front-camera capture. It writes the mirrored bitmap
 * over the photo path held by the camera activity, asks the media scanner to index the file if the
 * file now exists, and then emits true. The path is read through the callback's owner, so it is
 * whatever the activity holds when subscribe runs.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import com.dralafen.hmidphoto.mvvm.view.activity.CustomCameraActivity;

import app.util.BitmapUtils;
import app.util.FileUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CameraImageEmitter implements ObservableOnSubscribe<Boolean> {
    public final CameraCaptureCallback source;
    public final Bitmap bitmap;

    public CameraImageEmitter(final CameraCaptureCallback source, final Bitmap bitmap) {
        super();
        this.source = source;
        this.bitmap = bitmap;
    }

    @Override
    public final void subscribe(final ObservableEmitter<Boolean> emitter) {
        final CameraCaptureCallback source = this.source;
        final Bitmap bitmap = this.bitmap;
        BitmapUtils.saveBitmap(source.owner.activity.photoPath, bitmap);

        if (FileUtils.fileExists(source.owner.activity.photoPath)) {
            CustomCameraActivity activity = source.owner.activity;
            FileUtils.scanMediaFile(activity.context, activity.photoPath);
        }

        emitter.onNext(true);
    }
}
