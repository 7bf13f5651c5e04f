/*
 * Click handler for the about screen that opens an in-app web page. It reads a title and a URL
 * from two string resources of the held activity and passes both to the web view screen's start
 * method.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.AboutActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.WebViewActivity;

public final class AboutLinkClickListener implements android.view.View.OnClickListener {
    public final AboutActivity activity;

    public AboutLinkClickListener(final AboutActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View source) {
        final AboutActivity activity = this.activity;
        // Both strings are looked up at click time, so they follow the activity's current
        // resources.
        String obj = activity.getResources().getString(2131690140);
        String url = activity.getResources().getString(2131690143);

        WebViewActivity.start(activity.context, obj, url);
    }
}
