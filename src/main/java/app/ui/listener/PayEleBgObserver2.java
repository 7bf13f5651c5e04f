package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dralafen.hmidphoto.mvvm.view.activity.PayEleBgActivity;

public final class PayEleBgObserver2 implements Observer {
    public final PayEleBgActivity activity;

    public PayEleBgObserver2(PayEleBgActivity payEleBgActivity){
        super();
        this.activity = payEleBgActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String path = (String) obj;
        // Null or empty paths are ignored and the previous image stays. Otherwise the path is
        // stored before showImage runs.
        if (!TextUtils.isEmpty(path)) {
            activity.imagePath = path;
            activity.showImage();
        }
    }
}
