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
        // The new order's id: null or empty ids are ignored. Otherwise the id is stored before the
        // cash order is created (savePhoto).
        if (!TextUtils.isEmpty(path)) {
            activity.orderNo = path;
            activity.savePhoto();
        }
    }
}
