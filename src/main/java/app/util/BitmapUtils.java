/*
 * Static helpers that take an ID photo through loading, background filling, scaling, cropping,
 * rotation and print-sheet layout, then save it and register it with the media library. Each
 * operation lives in one method, and every other public method with the same signature forwards to
 * it unchanged, so behaviour changes belong in the target method. No state is shared between
 * calls. Each transform returns a new Bitmap or, for no-op input, the same instance, and
 * toPrintLayout is the only method that recycles anything. The three sheet constants drive both
 * the orientation choice and the grid spacing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 证件照图片处理：读写文件、换背景色、缩放裁剪、旋转、6 寸相纸排版、相册通知。
 * 许多调用方用不同名字调用同一操作，这里的同名方法都转到同一个实现。
 */
public class BitmapUtils {

    /**
     * 6 寸相纸（4×6 英寸）按 300 dpi 的像素尺寸。
     */
    public static final int SHEET_LONG_SIDE = 1800;
    /**
     * 1800 by 1200 is 6 by 4 inches at 300 dpi; a landscape sheet uses the long side as its width.
     */
    public static final int SHEET_SHORT_SIDE = 1200;
    /**
     * 排版时相邻两张照片之间、照片与纸边之间至少留的像素（约 2.5 毫米，便于裁切）。
     */
    public static final int SHEET_GAP = 30;

    // ---------- 读写 ----------

    /**
     * 按扩展名保存：.jpg/.jpeg 存 JPEG，其他存 PNG（保留透明）。父目录不存在时先创建。
     * 失败返回 false。
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        // An empty path or a missing bitmap fails before any directory is created.
        if (TextUtils.isEmpty(path) || bitmap == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // If the directories cannot be made, opening the stream below throws
        // FileNotFoundException, which is an IOException, so the method still returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The suffix is compared in lower case, so "A.JPG" is saved as JPEG, while ".webp" or a
        // name with no suffix is saved as PNG.
        String lower = path.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 matters only for JPEG, since PNG is lossless and ignores it. The
            // compress result, not just the absence of an exception, decides the return value.
            boolean ok = bitmap.compress(format, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing in finally releases the file handle on both paths; a close error is only
            // logged and leaves the returned value unchanged.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean save(String path, Bitmap bitmap) {
        return saveBitmap(path, bitmap);
    }

    /**
     * 读取图片：http/https 地址先下载，否则按本地文件路径解码。失败返回 null。
     * 网络读取会阻塞，只能在后台线程调用。
     */
    public static Bitmap loadBitmap(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            return null;
        }
        String lower = pathOrUrl.toLowerCase();
        // Only an http or https prefix, in any letter case, takes the network branch; every other
        // string is decoded as a local file path.
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            HttpURLConnection connection = null;
            InputStream in = null;
            try {
                connection = (HttpURLConnection) new URL(pathOrUrl).openConnection();
                // The method waits at most 15 s to connect and 30 s between reads; a timeout
                // surfaces as an IOException and returns null.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setDoInput(true);
                connection.connect();
                // Any status other than 200 returns null without reading the body; the finally
                // block still disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                in = connection.getInputStream();
                // decodeStream returns null when the body is not a decodable image, so null covers
                // both network and format failures.
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // decodeFile returns null for a missing or undecodable file, matching the network branch.
        return BitmapFactory.decodeFile(pathOrUrl);
    }

    public static Bitmap decodeFile(String pathOrUrl) {
        return loadBitmap(pathOrUrl);
    }

    // ---------- 换背景色 ----------

    /**
     * 在抠好的人像（背景透明）下面铺背景：startColor 到 endColor 自上而下渐变，两色相同即纯色。
     * 透明像素变成背景色，半透明的边缘与背景按透明度混合，人像本身不变。返回新图，原图不动。
     */
    public static Bitmap addGradientBackground(Bitmap source, int startColor, int endColor) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // The result is a fresh ARGB_8888 bitmap of the source size, so the source is never drawn
        // on and its own config does not matter.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Equal colours skip the shader, because a plain fill gives the same result.
        if (startColor == endColor) {
            paint.setColor(startColor);
        } else {
            // The gradient runs along y from 0 to height, with startColor at the top and endColor
            // at the bottom; the rect never leaves that range, so CLAMP has no visible effect.
            paint.setShader(new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(0, 0, width, height, paint);
        // The source is drawn second with the default source-over blending, so each pixel becomes
        // source × alpha + background × (1 − alpha). Alpha 0 shows the background, alpha 255 keeps
        // the portrait, and a half-transparent edge pixel is an even mix.
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public static Bitmap replaceColor(Bitmap source, int startColor, int endColor) {
        return addGradientBackground(source, startColor, endColor);
    }

    public static Bitmap changeColor(Bitmap source, int startColor, int endColor) {
        return addGradientBackground(source, startColor, endColor);
    }

    public static Bitmap applyBackgroundColor(Bitmap source, int startColor, int endColor) {
        return addGradientBackground(source, startColor, endColor);
    }

    public static Bitmap fillBackground(Bitmap source, int startColor, int endColor) {
        return addGradientBackground(source, startColor, endColor);
    }

    public static Bitmap colorize(Bitmap source, int startColor, int endColor) {
        return addGradientBackground(source, startColor, endColor);
    }

    public static Bitmap replaceBackground(Bitmap source, int startColor, int endColor) {
        return addGradientBackground(source, startColor, endColor);
    }

    public static Bitmap addBackground(Bitmap source, int startColor, int endColor) {
        return addGradientBackground(source, startColor, endColor);
    }

    public static Bitmap tintBitmap(Bitmap source, int startColor, int endColor) {
        return addGradientBackground(source, startColor, endColor);
    }

    // ---------- 缩放、裁剪、旋转 ----------

    /**
     * 缩放到 width×height 像素（不保持比例）。尺寸不合法或与原图相同时返回原图。
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        // This returns the same instance for null, non-positive sizes or an unchanged size, so a
        // caller must not recycle both input and result when they may be the same object.
        if (source == null || width <= 0 || height <= 0
                || (source.getWidth() == width && source.getHeight() == height)) {
            return source;
        }
        // Filtering smooths the scaled pixels, but the aspect ratio is not kept; for example, a
        // 600×600 source scaled to 295×413 is stretched vertically.
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    public static Bitmap scale(Bitmap source, int width, int height) {
        return scaleBitmap(source, width, height);
    }

    public static Bitmap resize(Bitmap source, int width, int height) {
        return scaleBitmap(source, width, height);
    }

    public static Bitmap resizeBitmap(Bitmap source, int width, int height) {
        return scaleBitmap(source, width, height);
    }

    /**
     * 先居中裁出 width:height 的比例，再缩放到 width×height，照片不变形。
     */
    public static Bitmap cropCenter(Bitmap source, int width, int height) {
        // An invalid size returns the source itself, not a copy.
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();
        Rect src;
        // This compares the aspect ratios by cross-multiplying in long, which avoids division and
        // int overflow. Example, 600×600 to 295×413: 600×413 = 247800 > 600×295 = 177000, so the
        // source is wider.
        if ((long) srcWidth * height > (long) srcHeight * width) {
            // 原图更宽：裁掉左右
            int validWidth = Math.round((float) srcHeight * width / height);
            // Integer halving puts any odd leftover pixel on the right. In the example, validWidth
            // = round(600×295/413) = 429 and left = (600 − 429)/2 = 85, so columns 85..513 are
            // kept.
            int left = (srcWidth - validWidth) / 2;
            src = new Rect(left, 0, left + validWidth, srcHeight);
        } else {
            // 原图更高：裁掉上下
            int validHeight = Math.round((float) srcWidth * height / width);
            // The same centring is applied vertically. Equal ratios land here with validHeight
            // equal to srcHeight and top 0, so nothing is cut.
            int top = (srcHeight - validHeight) / 2;
            src = new Rect(0, top, srcWidth, top + validHeight);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Drawing the src rect into the full destination rect scales the crop to exactly
        // width×height with filtering.
        canvas.drawBitmap(source, src, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public static Bitmap cropBitmap(Bitmap source, int width, int height) {
        return cropCenter(source, width, height);
    }

    /**
     * 顺时针旋转 degrees 度。
     */
    public static Bitmap rotateBitmap(Bitmap source, int degrees) {
        // Any multiple of 360, including 0 and negative multiples, returns the same instance.
        if (source == null || degrees % 360 == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        // Positive degrees turn clockwise on screen. createBitmap sizes the output to the rotated
        // bounds, so 90 or 270 swaps width and height.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    // ---------- 6 寸相纸排版 ----------

    /**
     * 把证件照按原像素尺寸尽量多地排在一张 6 寸相纸（300 dpi，1800×1200）上：白底，照片之间和四周至少留
     * SHEET_GAP 像素，整体居中；横放、竖放两种纸张方向取能排下更多张的一种（一样多时取横放）。
     * 照片比纸还大时先等比缩小到刚好放下一张。recycle 为 true 时处理完回收原图。
     */
    public static Bitmap toPrintLayout(Bitmap photo, boolean recycle) {
        if (photo == null) {
            return null;
        }
        int photoWidth = photo.getWidth();
        int photoHeight = photo.getHeight();

        // The photos per sheet are counted for each orientation: landscape is 1800 wide by 1200
        // high, portrait the reverse. Example for 295×413: landscape gives 5 columns × 2 rows =
        // 10, portrait 3 × 3 = 9.
        int landscapeCount = columns(SHEET_LONG_SIDE, photoWidth) * columns(SHEET_SHORT_SIDE, photoHeight);
        int portraitCount = columns(SHEET_SHORT_SIDE, photoWidth) * columns(SHEET_LONG_SIDE, photoHeight);
        // Ties, including 0 against 0, pick landscape.
        boolean landscape = landscapeCount >= portraitCount;
        int sheetWidth = landscape ? SHEET_LONG_SIDE : SHEET_SHORT_SIDE;
        int sheetHeight = landscape ? SHEET_SHORT_SIDE : SHEET_LONG_SIDE;

        Bitmap cell = photo;
        // Both counts are zero only when the photo plus its gaps is too large in at least one
        // direction in both orientations; the sheet chosen above is then landscape.
        if (Math.max(landscapeCount, portraitCount) == 0) {
            // 一张都放不下：在横放纸上等比缩小到能放下一张
            float ratio = Math.min((float) (sheetWidth - 2 * SHEET_GAP) / photoWidth,
                    (float) (sheetHeight - 2 * SHEET_GAP) / photoHeight);
            // The ratio fits the photo inside the sheet minus one gap on each side. Example,
            // 2000×1000: min(1740/2000, 1140/1000) = 0.87 gives 1740×870, which is 1 column by 1
            // row. Truncation and the floor of 1 keep both sizes positive.
            photoWidth = Math.max(1, (int) (photoWidth * ratio));
            photoHeight = Math.max(1, (int) (photoHeight * ratio));
            // The scaled copy is a separate bitmap used only for drawing, and it is recycled
            // below.
            cell = Bitmap.createScaledBitmap(photo, photoWidth, photoHeight, true);
        }
        // The counts are recomputed for the chosen sheet and the possibly scaled size; the floor
        // of 1 guarantees that at least one copy is drawn.
        int cols = Math.max(1, columns(sheetWidth, photoWidth));
        int rows = Math.max(1, columns(sheetHeight, photoHeight));

        Bitmap sheet = Bitmap.createBitmap(sheetWidth, sheetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sheet);
        canvas.drawColor(Color.WHITE);
        // The grid with its inner gaps is centred. Example, 295×413 on landscape: the grid uses
        // 1595×856, so left = 102 and top = 172, which is wider than SHEET_GAP at every edge.
        int usedWidth = cols * photoWidth + (cols - 1) * SHEET_GAP;
        int usedHeight = rows * photoHeight + (rows - 1) * SHEET_GAP;
        int left = (sheetWidth - usedWidth) / 2;
        int top = (sheetHeight - usedHeight) / 2;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Each cell steps by the photo size plus SHEET_GAP and is drawn at its own pixel size,
        // with no further scaling.
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                canvas.drawBitmap(cell, left + col * (photoWidth + SHEET_GAP),
                        top + row * (photoHeight + SHEET_GAP), paint);
            }
        }
        // Only the scaled copy is recycled unconditionally; the caller's photo is recycled only on
        // request, after all drawing is finished.
        if (cell != photo) {
            cell.recycle();
        }
        if (recycle) {
            photo.recycle();
        }
        return sheet;
    }

    /**
     * 一条边长 length 上能排几张尺寸为 size 的照片（两端与中间都留 SHEET_GAP）。
     */
    private static int columns(int length, int size) {
        // A non-positive size counts as no fit.
        if (size <= 0) {
            return 0;
        }
        // n photos need n × size + (n + 1) × SHEET_GAP ≤ length, that is n ≤ (length −
        // SHEET_GAP)/(size + SHEET_GAP). Example: (1800 − 30)/(295 + 30) = 5. The max with 0
        // covers a length shorter than the gap.
        return Math.max(0, (length - SHEET_GAP) / (size + SHEET_GAP));
    }

    public static Bitmap toSheet(Bitmap photo, boolean recycle) {
        return toPrintLayout(photo, recycle);
    }

    public static Bitmap arrangeBitmap(Bitmap photo, boolean recycle) {
        return toPrintLayout(photo, recycle);
    }

    public static Bitmap adjustBitmap(Bitmap photo, boolean recycle) {
        return toPrintLayout(photo, recycle);
    }

    public static Bitmap adjust(Bitmap photo, boolean recycle) {
        return toPrintLayout(photo, recycle);
    }

    public static Bitmap finish(Bitmap photo, boolean recycle) {
        return toPrintLayout(photo, recycle);
    }

    public static Bitmap compressBitmap(Bitmap photo, boolean recycle) {
        return toPrintLayout(photo, recycle);
    }

    public static Bitmap transformBitmap(Bitmap photo, boolean recycle) {
        return toPrintLayout(photo, recycle);
    }

    public static Bitmap toGrayscale(Bitmap photo, boolean recycle) {
        return toPrintLayout(photo, recycle);
    }

    public static Bitmap markImage(Bitmap photo, boolean recycle) {
        return toPrintLayout(photo, recycle);
    }

    // ---------- 相册 ----------

    /**
     * 通知相册扫描该 Uri 对应的图片。
     */
    public static void notifyGallery(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the item at this Uri, so
        // gallery apps list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public static void saveToAlbum(Context context, Uri uri) {
        notifyGallery(context, uri);
    }

    /**
     * 删除分享时临时插入媒体库的图片记录。
     */
    public static void removeUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        try {
            // The Uri alone identifies what to delete, with no selection. A RuntimeException from
            // the resolver, such as SecurityException, is logged instead of thrown.
            context.getContentResolver().delete(uri, null, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
