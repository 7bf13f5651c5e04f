/*
 * Confirm handler for SelectColorActivity's dialog that opens MainActivity with the int extra
 * position set to 1 through openActivityWithExtras. Nothing else on the activity is read, and the
 * activity is not finished here.
 */
package app.ui.listener;

import android.os.Bundle;

import com.dralafen.hmidphoto.mvvm.view.activity.MainActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.SelectColorActivity;

import app.ui.dialog.ConfirmDialog;

public final class SelectColorCallback implements ConfirmDialog.ConfirmListener {
    public final SelectColorActivity activity;

    public SelectColorCallback(SelectColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        activity.openActivityWithExtras(MainActivity.class, bundle);
    }
}
