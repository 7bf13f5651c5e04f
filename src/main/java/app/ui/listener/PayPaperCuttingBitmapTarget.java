/*
 * Glide target that receives the downloaded paper cutting bitmap and saves it off the main thread.
 * It prepares the output directory and naming fields on the activity, then runs SavePaperTask on
 * the IO scheduler and delivers results on the main thread.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperCuttingActivity;

import app.util.CommonUtils;
import app.util.FileUtils;
import app.util.TimeFormat;
import app.util2.BackgroundColorRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayPaperCuttingBitmapTarget extends CustomTarget {
    public final PayPaperCuttingActivity activity;

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    public PayPaperCuttingBitmapTarget(PayPaperCuttingActivity payPaperCuttingActivity) {
        this.activity = payPaperCuttingActivity;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        // The output directory is created only when missing, and always before the save task
        // starts.
        if (!FileUtils.fileExists(this.activity.defaultSource)) {
            FileUtils.createDirectory(this.activity.defaultSource);
        }
        PayPaperCuttingActivity activity = this.activity;
        activity.shareTitle = CommonUtils.getImageExtension(activity.resPicUrl);
        this.activity.picName = BackgroundColorRepository.formatCurrentTime(TimeFormat.ALL_TIME_HMS);
        // The resulting Disposable is kept in actionMode. Success goes to
        // PayPaperCuttingDialogConsumer and errors go to PayPaperCuttingErrorConsumer.
        this.activity.actionMode = Observable.create(new SavePaperTask(this.activity, bitmap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayPaperCuttingDialogConsumer(this.activity), new PayPaperCuttingErrorConsumer(this.activity));
    }
}
