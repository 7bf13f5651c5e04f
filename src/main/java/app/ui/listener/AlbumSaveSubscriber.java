/*
 * Loads the album's source image, records its pixel width and height on the activity, and writes
 * it to the activity's saved file path. It then asks the media scanner to index that file if the
 * file exists. Afterwards it emits TRUE to the subscriber whether or not the image could be
 * loaded, so the next step runs in both cases.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

    public final class AlbumSaveSubscriber implements ObservableOnSubscribe {

        private final AlbumActivity activity;

        public @Override
    void subscribe(ObservableEmitter emitter) {
            AlbumActivity albumActivity = this.activity;
            // 源图片
            Bitmap bitmap = BitmapUtils.loadBitmap(albumActivity.sourceUrl);

            // A null bitmap skips the size fields and the save, so photoWidth and photoHeight keep
            // their earlier values.
            if (bitmap != null) {
                // 原图的像素宽高用于随后的本地美颜请求
                albumActivity.photoWidth = bitmap.getWidth();
                albumActivity.photoHeight = bitmap.getHeight();
                BitmapUtils.saveBitmap(albumActivity.savedFilePath, bitmap);
                boolean isFileExist = FileUtils.fileExists(albumActivity.savedFilePath);

                // Because the scan waits for the existence check, a path with no file behind it is
                // never sent to the media scanner.
                if (isFileExist) {
                    FileUtils.scanMediaFile(albumActivity.context, albumActivity.savedFilePath);
                }
            }

            ObservableEmitter callback = emitter;
            Boolean result = Boolean.TRUE;

            callback.onNext(result);
        }

        public AlbumSaveSubscriber(AlbumActivity albumActivity) {
            this.activity = albumActivity;
        }
    }
