/*
 * Click handler for the about screen. It reads two string resources from the held activity and
 * opens the web view screen with the first as the title and the second as the URL.
 */
package app.ui.listener;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.view.activity.AboutActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.WebViewActivity;

public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AboutActivity activity = this.activity;
        String title = activity.getResources().getString(2131689928);
        String url = activity.getResources().getString(2131689926);
        // The launch goes through the activity's context field rather than the activity object
        // itself.
        WebViewActivity.start(activity.context, title, url);
    }
}
