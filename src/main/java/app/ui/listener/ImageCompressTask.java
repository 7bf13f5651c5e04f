/*
 * Shrinks the activity's chosen image as a JPEG until it fits a byte limit, then writes it to
 * filePath. It is run as an RxJava source, so it signals once: onNext(true) after the write, or
 * onError if the write throws. The written file's size is stored back on the activity.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ImageCompressTask implements ObservableOnSubscribe {
    public final ModifySizeActivity activity;
    public final String filePath;

    public ImageCompressTask(ModifySizeActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ModifySizeActivity activity = this.activity;
        String filePath = this.filePath;
        File file = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        // The limit is targetHeight read as kilobytes; for example, "200" gives 200 * 1024 =
        // 204800 bytes.
        int normal = Integer.parseInt(activity.targetHeight) * 1024;
        Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encoding, at quality 100, is the result kept when it already fits and the loop
        // below never runs.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray().clone();
        Bitmap refreshBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int length = bytes.length;
        int qualityCopy = 90;
        byte[] array;
        // Re-encode with lower JPEG quality until the size is within the limit
        while (length > normal && qualityCopy > 0) {
            baos = new ByteArrayOutputStream();
            refreshBitmap.compress(Bitmap.CompressFormat.JPEG, qualityCopy, baos);
            byte[] clone = baos.toByteArray().clone();
            length = clone.length;
            array = clone;
            // Each pass decodes the previous pass's output and re-encodes that, so quality losses
            // add up across passes instead of starting from the original bitmap.
            refreshBitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
            // Quality goes 90, 85, ... 5; after the quality-5 pass the loop stops and keeps that result.
            qualityCopy -= 5;
            bytes = clone.clone();
        }
        try {
            file = new File(filePath);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // Whatever is in bytes when the loop ends is written, even if it is still over the
            // limit.
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
            // Returning here skips reading the file size and onNext, so the subscriber sees only
            // the error.
            return;
        } finally {
            // The buffered stream is closed before the file stream so that its buffered bytes are
            // flushed to the file first.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This is reached only after a successful write, so it measures the bytes just written.
        activity.imageFileSize = file.length();
        emitter.onNext(true);
    }
}
