package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import app.util.FileUtils;
import b.o.p;

public final class PayPaperResultObserver2 implements p {
    public final PayPaperActivity activity;

    public PayPaperResultObserver2(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The temp photo is scanned only if the file exists.
        if (FileUtils.fileExists(this.activity.tempPhotoPath)) {
            FileUtils.scanMediaFile(this.activity.context, this.activity.tempPhotoPath);
        }
        // With no photoUrl, the local beauty submit runs. Otherwise the photo bitmap is loaded
        // instead.
        if (TextUtils.isEmpty(this.activity.photoUrl)) {
            this.activity.submitLocalBeauty();
        } else {
            this.activity.loadPhotoBitmap();
        }
    }
}
