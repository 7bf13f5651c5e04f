/*
 * Binds a web page screen: a FrameLayout content area, a ProgressBar and a CustomWebView under a
 * LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.widget.CustomWebView;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomWebView webView;

  public WebPageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
