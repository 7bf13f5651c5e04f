/*
 * Stand-in for WheelView (com.wx.wheelview.adapter.ArrayWheelAdapter), which no registry here
 * serves. Written for this project from the app's callers: it gives the WheelView the text of
 * each entry (the entry's toString()).
 */
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> {

    private final Context context;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    /** The text shown on the wheel for one entry; empty for null. */
    public String getText(T item) {
        return item == null ? "" : item.toString();
    }
}
