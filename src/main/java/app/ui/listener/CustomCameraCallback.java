/*
 * Camera listener for the custom camera screen. When the camera opens, it resets zoom to zero if
 * the camera supports zoom. When a picture is taken, it builds a PNG path, stores it in the
 * activity's photoPath and writes the picture there, passing a ResultHolder bound to this listener
 * as the completion callback. Close, error and orientation events are received and ignored.
 */
package app.ui.listener;

import android.os.Handler;

import com.dralafen.hmidphoto.mvvm.view.activity.CustomCameraActivity;

import java.io.File;

import app.databinding.CameraBinding;
import app.util.TimeFormat;
import app.util2.BackgroundColorRepository;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;

/**
 * 自定义相机回调
 */
public class CustomCameraCallback extends CameraListener {

    public final CustomCameraActivity activity;

    public CustomCameraCallback(CustomCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraOpened(CameraOptions info) {
        // Zoom is set only when the opened camera reports support for it, so cameras without zoom
        // are left untouched.
        if (info.isZoomSupported()) {
            ((CameraBinding) activity.binding).cameraView.setZoom(0);
        }
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onCameraError(CameraException exception) {
    }

    @Override
    public void onOrientationChanged(int gesture) {
    }

    /**
     * Names the PNG by the current formatted time under activity.permission. It then passes the
     * picture to that file with a ResultHolder as the callback.
     */
    @Override
    public void onPictureTaken(PictureResult picture) {
        picture.toString();
        String timeStr = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
        // photoPath is assigned before toFile starts writing, so it already names the target file
        // when the callback given to toFile runs.
        activity.photoPath = activity.permission + "/" + timeStr + "_证件照.png";
        File resultFile = new File(activity.photoPath);
        ResultHolder runner = new ResultHolder(this);
        picture.toFile(resultFile, runner);
    }
}
