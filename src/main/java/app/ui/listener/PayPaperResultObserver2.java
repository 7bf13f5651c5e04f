/*
 * On each result, passes the typeset file to the media scanner if it exists. It then calls
 * submitLocalBeauty when downloadUrl is null or empty, and downloadResultImage otherwise.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.FileUtils;

public final class PayPaperResultObserver2 implements Observer {
    public final PayPaperActivity activity;

    public PayPaperResultObserver2(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        if (FileUtils.fileExists(this.activity.typesettingPath)) {
            FileUtils.scanMediaFile(this.activity.context, this.activity.typesettingPath);
        }
        if (TextUtils.isEmpty(this.activity.downloadUrl)) {
            this.activity.submitLocalBeauty();
        } else {
            this.activity.downloadResultImage();
        }
    }
}
