/*
 * A true value marks that an image code is now required, shows the captcha layout and loads
 * captchaImagePath into the captcha image through Glide, caching the decoded resource. A false
 * value changes nothing, so the layout is never hidden again here.
 */
package app.ui.listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralafen.hmidphoto.mvvm.view.activity.LoginActivity;

import app.databinding.LoginBinding;
import androidx.lifecycle.Observer;

public final class LoginAvatarObserver implements Observer {
    public final LoginActivity activity;

    public LoginAvatarObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.activity.imgCodeRequired = true;
            ((LoginBinding) this.activity.binding).captchaLayout.setVisibility(View.VISIBLE);
            Glide.with(this.activity.context).load(this.activity.captchaImagePath).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(((LoginBinding) this.activity.binding).captchaImage);
        }
    }
}
