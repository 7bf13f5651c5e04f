package stubserver;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The image work of the stand-in server, all plain transforms with java.awt in headless mode:
 * scale-and-crop to a spec, a background found by flood fill from the border (then made
 * transparent or filled with a colour), a drawn-on "clothes" shape, a watermark, a print sheet,
 * the captcha picture and the placeholder pictures.
 */
final class Images {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Images() {
    }

    static BufferedImage read(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] jpeg(BufferedImage img) {
        try {
            BufferedImage rgb = toRgb(img, Color.WHITE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(rgb, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static BufferedImage toRgb(BufferedImage img, Color under) {
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.setColor(under);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return rgb;
    }

    static BufferedImage toArgb(BufferedImage img) {
        BufferedImage argb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = argb.createGraphics();
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return argb;
    }

    /** Scales the picture to cover w x h and crops the middle, as an ID photo is framed. */
    static BufferedImage fit(BufferedImage img, int w, int h) {
        if (w <= 0 || h <= 0) {
            return toArgb(img);
        }
        double scale = Math.max((double) w / img.getWidth(), (double) h / img.getHeight());
        int sw = Math.max(1, (int) Math.round(img.getWidth() * scale));
        int sh = Math.max(1, (int) Math.round(img.getHeight() * scale));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, (w - sw) / 2, (h - sh) / 2, sw, sh, null);
        g.dispose();
        return out;
    }

    /**
     * Marks the background: pixels joined to the border whose colour is near the average colour of
     * the opaque border pixels (flood fill), plus pixels that are already transparent.
     */
    static boolean[] backgroundMask(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        long r = 0, gr = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int c = px[y * w + x];
                if ((c >>> 24) >= 128) {
                    r += (c >> 16) & 255; gr += (c >> 8) & 255; b += c & 255; n++;
                }
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = px[y * w + x];
                if ((c >>> 24) >= 128) {
                    r += (c >> 16) & 255; gr += (c >> 8) & 255; b += c & 255; n++;
                }
            }
        }
        // With no opaque border pixel (an already cut-out picture) only transparent pixels are background.
        long d = Math.max(1, n);
        int ar = (int) (r / d), ag = (int) (gr / d), ab = (int) (b / d);
        boolean[] bg = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            queue.add(x);
            queue.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            queue.add(y * w);
            queue.add(y * w + w - 1);
        }
        final int tol = 70 * 70;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            if (bg[i]) {
                continue;
            }
            int c = px[i];
            int alpha = (c >>> 24) & 255;
            int dr = ((c >> 16) & 255) - ar, dg = ((c >> 8) & 255) - ag, db = (c & 255) - ab;
            if (alpha >= 128 && (n == 0 || dr * dr + dg * dg + db * db > tol)) {
                continue;
            }
            bg[i] = true;
            int x = i % w, y = i / w;
            if (x > 0) queue.add(i - 1);
            if (x < w - 1) queue.add(i + 1);
            if (y > 0) queue.add(i - w);
            if (y < h - 1) queue.add(i + w);
        }
        return bg;
    }

    /** The picture with its background made transparent. */
    static BufferedImage cutout(BufferedImage img) {
        BufferedImage out = toArgb(img);
        boolean[] bg = backgroundMask(out);
        int w = out.getWidth();
        for (int i = 0; i < bg.length; i++) {
            if (bg[i]) {
                out.setRGB(i % w, i / w, 0);
            }
        }
        return out;
    }

    /** A grey mask of the picture: white for the person, black for the background. */
    static BufferedImage mask(BufferedImage img) {
        boolean[] bg = backgroundMask(img);
        int w = img.getWidth();
        BufferedImage out = new BufferedImage(w, img.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        for (int i = 0; i < bg.length; i++) {
            out.setRGB(i % w, i / w, bg[i] ? 0xFF000000 : 0xFFFFFFFF);
        }
        return out;
    }

    /** The background replaced by a top-to-bottom gradient from start to end (RGB ints). */
    static BufferedImage fillBackground(BufferedImage img, int start, int end) {
        BufferedImage cut = cutout(img);
        int w = cut.getWidth(), h = cut.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            double t = h <= 1 ? 0 : (double) y / (h - 1);
            int c = mix(start, end, t);
            for (int x = 0; x < w; x++) {
                out.setRGB(x, y, c);
            }
        }
        Graphics2D g = out.createGraphics();
        g.drawImage(cut, 0, 0, null);
        g.dispose();
        return out;
    }

    static int mix(int a, int b, double t) {
        int r = (int) Math.round(((a >> 16) & 255) * (1 - t) + ((b >> 16) & 255) * t);
        int g = (int) Math.round(((a >> 8) & 255) * (1 - t) + ((b >> 8) & 255) * t);
        int bl = (int) Math.round((a & 255) * (1 - t) + (b & 255) * t);
        return (r << 16) | (g << 8) | bl;
    }

    /** Draws a plain jacket shape of the given colour over the lower part of the picture. */
    static BufferedImage dress(BufferedImage img, Color color) {
        BufferedImage out = toArgb(img);
        int w = out.getWidth(), h = out.getHeight();
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Polygon jacket = new Polygon(
                new int[]{w * 30 / 100, w * 70 / 100, w * 98 / 100, w * 2 / 100},
                new int[]{h * 74 / 100, h * 74 / 100, h, h}, 4);
        g.setColor(color);
        g.fillPolygon(jacket);
        g.setColor(Color.WHITE);
        g.fillPolygon(new Polygon(new int[]{w * 42 / 100, w * 58 / 100, w / 2}, new int[]{h * 74 / 100, h * 74 / 100, h * 88 / 100}, 3));
        g.dispose();
        return out;
    }

    /** A copy with a light diagonal stripe watermark (and the word SAMPLE where fonts exist). */
    static BufferedImage watermark(BufferedImage img) {
        BufferedImage out = toArgb(img);
        int w = out.getWidth(), h = out.getHeight();
        Graphics2D g = out.createGraphics();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, 0.35f));
        g.setColor(new Color(160, 160, 160));
        g.setStroke(new BasicStroke(Math.max(2, w / 60f)));
        for (int k = -h; k < w; k += Math.max(20, w / 6)) {
            g.drawLine(k, h, k + h, 0);
        }
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, w / 7)));
            g.drawString("SAMPLE", w / 10, h / 2);
        } catch (Throwable ignored) {
            // no fonts on this machine: the stripes alone mark the picture
        }
        g.dispose();
        return out;
    }

    /** A 6-inch (152 x 102 mm) print sheet at the given dpi, holding as many copies as fit. */
    static BufferedImage printSheet(BufferedImage photo, int widthMm, int heightMm, int dpi) {
        if (dpi <= 0) {
            dpi = 300;
        }
        int sheetW = (int) Math.round(152 / 25.4 * dpi);
        int sheetH = (int) Math.round(102 / 25.4 * dpi);
        int pw = widthMm > 0 ? (int) Math.round(widthMm / 25.4 * dpi) : photo.getWidth();
        int ph = heightMm > 0 ? (int) Math.round(heightMm / 25.4 * dpi) : photo.getHeight();
        int gap = (int) Math.round(2 / 25.4 * dpi);
        int cols = Math.max(1, (sheetW - gap) / (pw + gap));
        int rows = Math.max(1, (sheetH - gap) / (ph + gap));
        BufferedImage sheet = new BufferedImage(sheetW, sheetH, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = sheet.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, sheetW, sheetH);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        int x0 = (sheetW - cols * pw - (cols - 1) * gap) / 2;
        int y0 = (sheetH - rows * ph - (rows - 1) * gap) / 2;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int x = x0 + c * (pw + gap), y = y0 + r * (ph + gap);
                g.drawImage(photo, x, y, pw, ph, null);
                g.setColor(new Color(200, 200, 200));
                g.drawRect(x - 1, y - 1, pw + 1, ph + 1);
            }
        }
        g.dispose();
        return sheet;
    }

    static int copiesPerSheet(int widthMm, int heightMm) {
        int dpi = 300;
        int sheetW = (int) Math.round(152 / 25.4 * dpi), sheetH = (int) Math.round(102 / 25.4 * dpi);
        int pw = (int) Math.round(Math.max(1, widthMm) / 25.4 * dpi), ph = (int) Math.round(Math.max(1, heightMm) / 25.4 * dpi);
        int gap = (int) Math.round(2 / 25.4 * dpi);
        return Math.max(1, (sheetW - gap) / (pw + gap)) * Math.max(1, (sheetH - gap) / (ph + gap));
    }

    // Seven-segment digits, so the captcha needs no fonts: segments a b c d e f g.
    private static final int[] SEGMENTS = {
            0b1111110, 0b0110000, 0b1101101, 0b1111001, 0b0110011,
            0b1011011, 0b1011111, 0b1110000, 0b1111111, 0b1111011};

    /** The captcha picture: the digits drawn as seven-segment figures over light noise. */
    static byte[] captcha(String digits) {
        int cw = 26, w = 16 + digits.length() * cw, h = 48;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, w, h);
        Random rnd = new Random();
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + rnd.nextInt(90), 150 + rnd.nextInt(90), 150 + rnd.nextInt(90)));
            g.drawLine(rnd.nextInt(w), rnd.nextInt(h), rnd.nextInt(w), rnd.nextInt(h));
        }
        g.setStroke(new BasicStroke(3.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int k = 0; k < digits.length(); k++) {
            int d = digits.charAt(k) - '0';
            int s = SEGMENTS[d];
            int x = 10 + k * cw + rnd.nextInt(3), y = 8 + rnd.nextInt(3);
            int sw = 14, sh = 15;
            g.setColor(new Color(30 + rnd.nextInt(60), 50 + rnd.nextInt(60), 120 + rnd.nextInt(80)));
            if ((s & 0b1000000) != 0) g.drawLine(x, y, x + sw, y);                       // a
            if ((s & 0b0100000) != 0) g.drawLine(x + sw, y, x + sw, y + sh);             // b
            if ((s & 0b0010000) != 0) g.drawLine(x + sw, y + sh, x + sw, y + 2 * sh);    // c
            if ((s & 0b0001000) != 0) g.drawLine(x, y + 2 * sh, x + sw, y + 2 * sh);     // d
            if ((s & 0b0000100) != 0) g.drawLine(x, y + sh, x, y + 2 * sh);              // e
            if ((s & 0b0000010) != 0) g.drawLine(x, y, x, y + sh);                       // f
            if ((s & 0b0000001) != 0) g.drawLine(x, y + sh, x + sw, y + sh);             // g
        }
        g.dispose();
        return png(img);
    }

    /** A plain one-colour placeholder picture. */
    static byte[] placeholder(int w, int h, Color color) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return png(img);
    }

    /** The picture of a clothes item: a jacket shape of its colour on a light ground. */
    static byte[] clothesIcon(Color color) {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(236, 240, 245));
        g.fillRect(0, 0, 160, 160);
        g.dispose();
        return png(dress(img, color));
    }

    static Color parseColor(String hex, Color fallback) {
        try {
            return new Color(Integer.parseInt(hex.replace("#", ""), 16));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
