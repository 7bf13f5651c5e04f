/*
 * Adds nothing to WebView: each of the three constructors only forwards its arguments, so loading,
 * settings and rendering all come from WebView itself.
 */
package com.dralafen.hmidphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 网页页面（WebViewActivity）使用的 WebView，只通过 WebView 本身的接口调用。
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
