/*
 * Stand-in for the native beauty engine (com.idphoto.Beauty), a vendor native library no
 * registry here serves. Written for this project: a plain Java transform, not the vendor's.
 * beauty() returns a copy of the bitmap with skin whitening (each colour channel moved towards
 * white) and skin smoothing (a box blur blended in), applied to the pixels the mask marks as the
 * person. The mask is either one byte per pixel, row by row (a non-zero byte marks the person),
 * or an encoded image such as a grey PNG (scaled to the bitmap; a non-black pixel marks the
 * person). A null mask, or one that is neither, applies to the whole image.
 * Levels are the beauty slider's values, 0 to 100 (larger values count as 100, negative as 0).
 * The eye, mouth, eye-colour and face-lift levels are ignored: they need face landmarks this
 * stand-in does not find.
 */
package com.idphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Beauty {

    private static final String VERSION = "idphoto-beauty-standin-1.0";
    /** At full level a channel moves this share of the way to white. */
    private static final float MAX_WHITEN = 0.35f;
    /** At full level the blurred image makes up this share of a pixel. */
    private static final float MAX_SMOOTH = 0.8f;

    public static String BeautyVersion() {
        return VERSION;
    }

    public Bitmap beauty(FairLevel level, byte[] mask, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        if (out == null || level == null) {
            return out;
        }
        float whiten = strength(level.getSkinwhite()) * MAX_WHITEN;
        float smooth = strength(level.getSkinsoft()) * MAX_SMOOTH;
        if (whiten <= 0f && smooth <= 0f) {
            return out;
        }
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] person = personMask(mask, width, height);

        int[] blurred = null;
        if (smooth > 0f) {
            int base = Math.max(1, Math.min(width, height) / 200);
            int radius = Math.max(1, Math.round(base * (1f + 2f * strength(level.getSkinsoft()))));
            blurred = boxBlur(pixels, width, height, radius);
        }

        for (int i = 0; i < pixels.length; i++) {
            if (person != null && !person[i]) {
                continue;
            }
            int color = pixels[i];
            int a = color >>> 24;
            float r = (color >> 16) & 0xFF;
            float g = (color >> 8) & 0xFF;
            float b = color & 0xFF;
            if (blurred != null) {
                int s = blurred[i];
                r += (((s >> 16) & 0xFF) - r) * smooth;
                g += (((s >> 8) & 0xFF) - g) * smooth;
                b += ((s & 0xFF) - b) * smooth;
            }
            if (whiten > 0f) {
                r += (255f - r) * whiten;
                g += (255f - g) * whiten;
                b += (255f - b) * whiten;
            }
            pixels[i] = (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** Which pixels belong to the person, or null for all of them. */
    private static boolean[] personMask(byte[] mask, int width, int height) {
        if (mask == null || mask.length == 0) {
            return null;
        }
        int count = width * height;
        boolean[] person = new boolean[count];
        if (mask.length == count) {
            for (int i = 0; i < count; i++) {
                person[i] = mask[i] != 0;
            }
            return person;
        }
        Bitmap image = BitmapFactory.decodeByteArray(mask, 0, mask.length);
        if (image == null) {
            return null;
        }
        if (image.getWidth() != width || image.getHeight() != height) {
            image = Bitmap.createScaledBitmap(image, width, height, false);
        }
        int[] pixels = new int[count];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < count; i++) {
            person[i] = (pixels[i] & 0x00FFFFFF) != 0;
        }
        return person;
    }

    private static float strength(double value) {
        if (value <= 0) {
            return 0f;
        }
        return (float) Math.min(1.0, value / 100.0);
    }

    private static int clamp(float value) {
        int v = Math.round(value);
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    /** Mean of the (2r+1) x (2r+1) square around each pixel, edges clamped; alpha kept. */
    private static int[] boxBlur(int[] src, int width, int height, int radius) {
        int[] tmp = new int[src.length];
        int[] dst = new int[src.length];
        // horizontal pass
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int sr = 0, sg = 0, sb = 0;
            for (int k = -radius; k <= radius; k++) {
                int c = src[row + Math.min(width - 1, Math.max(0, k))];
                sr += (c >> 16) & 0xFF;
                sg += (c >> 8) & 0xFF;
                sb += c & 0xFF;
            }
            int n = 2 * radius + 1;
            for (int x = 0; x < width; x++) {
                tmp[row + x] = (src[row + x] & 0xFF000000) | ((sr / n) << 16) | ((sg / n) << 8) | (sb / n);
                int out = src[row + Math.max(0, x - radius)];
                int in = src[row + Math.min(width - 1, x + radius + 1)];
                sr += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                sg += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                sb += (in & 0xFF) - (out & 0xFF);
            }
        }
        // vertical pass
        for (int x = 0; x < width; x++) {
            int sr = 0, sg = 0, sb = 0;
            for (int k = -radius; k <= radius; k++) {
                int c = tmp[Math.min(height - 1, Math.max(0, k)) * width + x];
                sr += (c >> 16) & 0xFF;
                sg += (c >> 8) & 0xFF;
                sb += c & 0xFF;
            }
            int n = 2 * radius + 1;
            for (int y = 0; y < height; y++) {
                dst[y * width + x] = (tmp[y * width + x] & 0xFF000000) | ((sr / n) << 16) | ((sg / n) << 8) | (sb / n);
                int out = tmp[Math.max(0, y - radius) * width + x];
                int in = tmp[Math.min(height - 1, y + radius + 1) * width + x];
                sr += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                sg += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                sb += (in & 0xFF) - (out & 0xFF);
            }
        }
        return dst;
    }
}
