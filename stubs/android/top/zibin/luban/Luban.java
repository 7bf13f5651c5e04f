/*
 * Stand-in for Luban (top.zibin.luban.Luban), the image compressor, which no registry here
 * serves. Written for this project from the app's callers. launch() works on a background
 * thread: a file no larger than ignoreBy KB, or one the filter rejects, is handed back as it is;
 * any other is decoded with a power-of-two inSampleSize (keeping at least 1280 px on its short
 * side), turned upright by its EXIF orientation, and written as JPEG (quality 80) into the
 * target directory. The listener is called on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private static final int MIN_SHORT_SIDE = 1280;
        /**
         * Luban itself encodes its output at JPEG quality 60; this stub uses 80.
         */
        private static final int JPEG_QUALITY = 80;

        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(String path) {
            files.add(new File(path));
            return this;
        }

        /** Files of at most this many kilobytes are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded file on a background thread. */
        public void launch() {
            final List<File> work = new ArrayList<>(files);
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener callback = listener;
            if (callback != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                });
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (File source : work) {
                        try {
                            final File result = compress(source);
                            if (callback != null) {
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(result);
                                    }
                                });
                            }
                        } catch (final Throwable e) {
                            if (callback != null) {
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onError(e);
                                    }
                                });
                            }
                        }
                    }
                }
            }, "luban-compress").start();
        }

        private File compress(File source) throws IOException {
            if (source == null || !source.isFile()) {
                throw new IOException("cannot read image file " + source);
            }
            String path = source.getAbsolutePath();
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            if (source.length() <= ignoreSizeKb * 1024L) {
                return source;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not a decodable image: " + path);
            }
            int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
            int sampleSize = 1;
            // The sample size doubles only while the short side would still be at least 1280 px.
            // For a 3000×4000 photo, 3000/2=1500 passes and 3000/4=750 stops, so the photo decodes
            // at 1500×2000 with sample size 2. Luban itself works out its sample size from the
            // long side and the aspect ratio instead.
            while (shortSide / (sampleSize * 2) >= MIN_SHORT_SIDE) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not a decodable image: " + path);
            }
            bitmap = rotateByExif(path, bitmap);

            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create directory " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            OutputStream stream = new FileOutputStream(out);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) {
                    throw new IOException("cannot encode " + path);
                }
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }

        private static Bitmap rotateByExif(String path, Bitmap bitmap) {
            int degrees;
            try {
                int orientation = new ExifInterface(path).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270;
                        break;
                    default:
                        degrees = 0;
                }
            } catch (IOException e) {
                degrees = 0;
            }
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }
    }
}
