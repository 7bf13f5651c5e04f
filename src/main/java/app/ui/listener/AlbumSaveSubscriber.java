package app.ui.listener;

import android.graphics.Bitmap;

import app.util.BitmapUtils;
import app.util.FileUtils;
import com.dralafen.hmidphoto.mvvm.view.activity.AlbumActivity;

    public final class AlbumSaveSubscriber implements d.a.i_2 {

        private final AlbumActivity activity;

        /**
         * Saves the source image to savedFilePath and media-scans it if the file exists. TRUE is
         * emitted whether or not the bitmap loaded.
         */
        public @Override
    void a(d.a.h_2 emitter) {
            AlbumActivity albumActivity = this.activity;
            // 源图片
            Bitmap bitmap = BitmapUtils.loadBitmap(albumActivity.sourceUrl);

            if (bitmap != null) {
                BitmapUtils.saveBitmap(albumActivity.savedFilePath, bitmap);
                boolean isFileExist = FileUtils.fileExists(albumActivity.savedFilePath);

                if (isFileExist) {
                    FileUtils.scanMediaFile(albumActivity.context, albumActivity.savedFilePath);
                }
            }

            d.a.r.e.c.c_2.a_2 callback = (d.a.r.e.c.c_2.a_2) emitter;
            Boolean result = Boolean.TRUE;

            callback.b(result);
        }

        public AlbumSaveSubscriber(AlbumActivity albumActivity) {
            this.activity = albumActivity;
        }
    }
