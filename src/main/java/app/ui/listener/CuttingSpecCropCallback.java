/*
 * Handles the result of a uCrop bitmap crop for the spec-cutting activity. On success it loads the
 * cropped image from its content URI and builds a timestamped save path on the activity. It then
 * runs BitmapUploadTask on an io thread and delivers the result to CropSuccessConsumer or
 * CropErrorConsumer on the main thread. On failure it dismisses the loading dialog and shows an
 * error dialog.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.util.LoadingDialogUtils;
import app.util.TimeFormat;
import app.util2.BackgroundColorRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.dralafen.hmidphoto.base.BaseActivity;
import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSpecActivity;

import java.io.IOException;

/**
 * 截图回调
 */
public class CuttingSpecCropCallback implements BitmapCropCallback {
    public final CuttingSpecActivity activity;

    public CuttingSpecCropCallback(CuttingSpecActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
        BaseActivity baseActivity = activity;
        int initialIndex = CuttingSpecActivity.INITIAL_INDEX;
        Context context = baseActivity.context;

        Bitmap bitmap = null;
        try {
            // If loading fails, the exception is only printed and bitmap stays null, and that null
            // is still passed to the upload task.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), resultUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        activity.unusedPathY = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
        // The path is the permission directory, then the timestamp, then a fixed suffix, then
        // imageExtension; the same timestamp is also kept in unusedPathY.
        activity.savePath = activity.permission + "/" + activity.unusedPathY
                + "_\u88c1\u526a"
                + activity.imageExtension;

        BitmapUploadTask task = new BitmapUploadTask(activity, bitmap);
        // Assigning the subscription to activity.disposable replaces any disposable the activity
        // held before.
        activity.disposable = Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CropSuccessConsumer(activity), new CropErrorConsumer(activity));
    }

    @Override
    public void onCropFailure(Throwable t) {
        LoadingDialogUtils.dismiss();
        String title = activity.getResources().getString(2131689630);
        String content = activity.getResources().getString(2131689631);
        activity.showErrorDialog(title, content, false);
    }
}
