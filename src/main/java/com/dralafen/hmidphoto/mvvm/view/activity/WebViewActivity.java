/*
 * Shows one web page in an embedded WebView, with its URL and toolbar title passed in as Intent
 * extras by start and read back in initView. inflateBinding builds the WebPageBinding by hand, and
 * the later code casts the shared binding field to that type. initView sets up the WebView, its
 * navigation and progress callbacks, and loads the page. When the page asks for a custom
 * full-screen view, that view is moved into contentLayout and landscape is requested.
 * onConfigurationChanged then switches the window's fullscreen flags to match the new orientation.
 */
package com.dralafen.hmidphoto.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import app.databinding.WebPageBinding;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.widget.CustomWebView;

public class WebViewActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the page address and toolbar title. initView fills both from the launching Intent
     * before anything uses them.
     */
    public String url = "";
    public String title = "";


    /**
     * @param url     H5地址
     * @param title   标题
     */
    public static void start(Context context, String title, String url) {
        // The extra keys "url" and "title" must match the keys initView reads back with
        // getStringExtra.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding inflateBinding() {
        // The root is inflated with no parent and attachToRoot false, so its layout params are
        // left to whoever attaches it later.
        View rootView = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // missingId is set to each view's id before that view is looked up. If a lookup fails, the
        // exception names the first absent view; for example, a missing progress_bar ends with
        // missingId equal to R.id.progress_bar.
        int missingId = R.id.content_layout;
        FrameLayout contentLayout = (FrameLayout) rootView.findViewById(R.id.content_layout);
        if (contentLayout != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.web_view;
                CustomWebView webView = (CustomWebView) rootView.findViewById(R.id.web_view);
                if (webView != null) {
                    // The cast assumes the layout's root is a LinearLayout, and all three views
                    // must be present to reach this return.
                    return new WebPageBinding((LinearLayout) rootView, contentLayout, progressBar, webView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 横屏时全屏，竖屏时退出全屏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each branch clears the opposite flag before adding its own, so the window never holds
        // both FULLSCREEN and FORCE_NOT_FULLSCREEN at once. Any other orientation value leaves the
        // flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }

    }

    /**
     * Destroys the WebView while binding is still valid, then lets the base class finish its own
     * teardown.
     */
    @Override
    public void onDestroy() {
        ((WebPageBinding) binding).webView.destroy();
        super.onDestroy();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        // getStringExtra returns null for a missing extra, so an absent key replaces the
        // empty-string defaults with null.
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        setupToolbar(title);
        WebSettings webSettings = ((WebPageBinding) binding).webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // LOAD_NO_CACHE makes every load fetch from the network instead of using the WebView
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小

        webSettings.setAllowFileAccess(false); //设置不可访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        // In compatibility mode the WebView applies its own rules for loading http content inside
        // an https page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        ((WebPageBinding) binding).webView.setWebViewClient(new WebViewClient() {
            // Loads every navigated URL in this same WebView and returns true, so the link is not
            // handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

        });
        ((WebPageBinding) binding).webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a progress value of exactly 100 hides the bar. Any lower value shows it
                // again and updates the amount, so a later navigation brings the bar back.
                if (newProgress == 100) {
                    ((WebPageBinding) binding).progressBar.setVisibility(View.GONE);
                } else {
                    ((WebPageBinding) binding).progressBar.setVisibility(View.VISIBLE);
                    ((WebPageBinding) binding).progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Hides the WebView and hosts the page's custom view in contentLayout. Requesting
                // landscape here pairs with onConfigurationChanged, which adds the fullscreen flag
                // when the orientation becomes landscape.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ((WebPageBinding) binding).webView.setVisibility(View.GONE);
                ((WebPageBinding) binding).contentLayout.setVisibility(View.VISIBLE);
                ((WebPageBinding) binding).contentLayout.addView(view);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                // Reverses onShowCustomView. removeAllViews drops the hosted view, so the next
                // custom view starts in an empty container.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((WebPageBinding) binding).webView.setVisibility(View.VISIBLE);
                ((WebPageBinding) binding).contentLayout.setVisibility(View.GONE);
                ((WebPageBinding) binding).contentLayout.removeAllViews();
                super.onHideCustomView();
            }
        });

        ((WebPageBinding) binding).webView.loadUrl(url);
    }

    @Override
    public void initData() {

    }
}
