/*
 * Bottom-button listener for the file-name dialog that keeps a reference to the new-photo
 * activity.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.MakePhotoNewActivity;

import app.ui.dialog.FileNameDialog;

public class MakePhotoNewCallback implements FileNameDialog.BottomListener {
    public final MakePhotoNewActivity activity;

    public MakePhotoNewCallback(MakePhotoNewActivity makePhotoNewActivity) {
        this.activity = makePhotoNewActivity;
    }
}
