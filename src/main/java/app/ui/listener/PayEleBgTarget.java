/*
 * A Glide target that takes the loaded bitmap, replaces its background with the gradient of the
 * activity's chosen colour, and shows the result in the preview image.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import app.util2.BackgroundColorRepository;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dralafen.hmidphoto.mvvm.model.BackgroundColorBean;
import com.dralafen.hmidphoto.mvvm.view.activity.PayEleActivity;

import app.databinding.PayEleBinding;
import app.util.BitmapUtils;

public class PayEleBgTarget extends CustomTarget {
    public final PayEleActivity activity;

    public PayEleBgTarget(PayEleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        PayEleActivity payEleActivity = activity;
        // The colour is looked up by the activity's colorName. If the lookup returns null, the
        // next line throws.
        BackgroundColorBean backgroundColorBean = BackgroundColorRepository.findBackgroundColorByName(payEleActivity.colorName);
        // The bean supplies both gradient ends, start_color and enc_color.
        Bitmap replaceBackground = BitmapUtils.replaceBackground(bitmap, backgroundColorBean.getStart_color(), backgroundColorBean.getEnc_color());
        ((PayEleBinding) payEleActivity.binding).previewImage.setImageBitmap(replaceBackground);
    }

    /**
     * Left empty: when Glide clears the load, the preview keeps its last image.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
