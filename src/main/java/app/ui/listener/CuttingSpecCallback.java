/*
 * Binds a cutting dialog click listener to the cutting-spec activity it was built with, kept in a
 * public final field.
 */
package app.ui.listener;

import app.ui.dialog.CuttingDialog;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

// Spec回调
public final class CuttingSpecCallback implements CuttingDialog.OnCuttingClickListener {

    public final CuttingSpecActivity activity;

    public CuttingSpecCallback(CuttingSpecActivity cuttingActivity) {
        this.activity = cuttingActivity;
    }
}
