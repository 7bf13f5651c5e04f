package com.dralafen.hmidphoto.mvvm.model.event;

import android.graphics.Bitmap;

/**
 * 冲印排版事件: the finished photo and its size in pixels, for the print preview.
 */
public class MakePrintEvent {
    private Bitmap bitmap;
    private int pxWidth;
    private int pxHeight;

    public MakePrintEvent(Bitmap bitmap, int pxWidth, int pxHeight) {
        this.bitmap = bitmap;
        this.pxWidth = pxWidth;
        this.pxHeight = pxHeight;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getPxWidth() {
        return pxWidth;
    }

    public int getPxHeight() {
        return pxHeight;
    }
}
