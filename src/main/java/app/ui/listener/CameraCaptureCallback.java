/*
 * Receives the result of compressing a captured photo and switches the custom camera screen from
 * capture mode to preview mode. On success it records the file's path and name on the activity,
 * hides the capture controls, and shows the preview controls and image. A front-camera shot is
 * decoded, mirrored and displayed. An RxJava chain then writes the mirrored bitmap back to the
 * same path on an io thread and stores its subscription on the activity. A rear-camera shot is
 * only decoded and shown.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.databinding.CameraBinding;
import app.util.LoadingDialogUtils;
import app.util.ToastUtils;
import com.otaliastudios.cameraview.controls.Facing;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.OnCompressListener;

public class CameraCaptureCallback implements OnCompressListener {

    public final CustomCameraCallback owner;

    public CameraCaptureCallback(CustomCameraCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable error) {
        // On failure the activity's path and name keep their earlier values and the screen stays
        // in capture mode.
        AppCompatActivity activity = owner.activity;
        String message = activity.getResources().getString(2131690095);
        ToastUtils.showErrorToast(activity, message);
    }

    @Override
    public void onSuccess(File file) {
        LoadingDialogUtils.dismiss();
        // The path must be stored first, because the front-camera branch decodes from it and the
        // save emitter later writes over it.
        owner.activity.photoPath = file.getAbsolutePath();
        owner.activity.photoName = file.getName();

        ((CameraBinding) owner.activity.binding).captureBar.setVisibility(View.GONE);
        ((CameraBinding) owner.activity.binding).switchButton.setVisibility(View.GONE);
        ((CameraBinding) owner.activity.binding).shutterButton.setVisibility(View.INVISIBLE);
        ((CameraBinding) owner.activity.binding).previewBar.setVisibility(View.VISIBLE);
        ((CameraBinding) owner.activity.binding).retakeButton.setVisibility(View.VISIBLE);
        ((CameraBinding) owner.activity.binding).confirmButton.setVisibility(View.VISIBLE);
        ((CameraBinding) owner.activity.binding).photoPreview.setVisibility(View.VISIBLE);
        if (((CameraBinding) owner.activity.binding).cameraView.getFacing() == Facing.FRONT) {
            // Mirror front-camera photos horizontally before showing and saving them.
            Bitmap bitmap = BitmapFactory.decodeFile(owner.activity.photoPath);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            Matrix matrix2 = new Matrix();
            // The row-major 3x3 values scale x by -1 and keep y, which is a horizontal flip. For
            // example, a pixel at x = 10 maps to x = -10, and createBitmap shifts the result back
            // into the 0 to width range.
            matrix2.setValues(new float[]{-1, 0, 0, 0, 1, 0, 0, 0, 1});
            // Concatenating onto a fresh identity matrix leaves matrix equal to the flip.
            matrix.postConcat(matrix2);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            ((CameraBinding) owner.activity.binding).photoPreview.setImageBitmap(bitmap);

            // Errors from the save are only printed, and the emitted value goes to a shared
            // consumer instance. The Disposable replaces whatever the activity's disposable field
            // held before.
            owner.activity.disposable = Observable.create(new CameraImageEmitter(this, bitmap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(BooleanIgnoreConsumer.INSTANCE, Throwable::printStackTrace);
        } else {
            ((CameraBinding) owner.activity.binding).photoPreview.setImageBitmap(BitmapFactory.decodeFile(owner.activity.photoPath));
        }
    }

    @Override
    public void onStart() {
    }

}
