/*
 * When the confirm dialog on the cutting-submit screen is accepted, MainActivity opens through the
 * activity's openActivityWithExtras helper. The only extra it carries is "position" set to 1.
 */
package app.ui.listener;

import android.os.Bundle;

import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;

import java.util.Objects;

import app.ui.dialog.ConfirmDialog;

public final class CuttingSubmitNavigator2 implements ConfirmDialog.ConfirmListener {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitNavigator2(CuttingSubmitActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onConfirm() {
            BaseActivity activity = this.activity;
            Objects.requireNonNull(activity);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 1);
            activity.openActivityWithExtras(MainActivity.class, bundle);
        }
    }
