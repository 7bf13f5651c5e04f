package app.ui.listener;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.ModifySizeActivity;

import app.util.ToastUtils;
import d.a.q.b_2;

public final class ModifySizeErrorConsumer2 implements b_2 {
    public final ModifySizeActivity activity;

    public ModifySizeErrorConsumer2(ModifySizeActivity modifySizeActivity) {
        this.activity = modifySizeActivity;
    }

    @Override
    public final void a(Object obj) {
        // The error object is ignored, and every failure shows the same save-failed toast.
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.save_fail));
    }
}
