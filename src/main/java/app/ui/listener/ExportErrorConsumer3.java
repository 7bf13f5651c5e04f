package app.ui.listener;

import androidx.appcompat.app.AppCompatActivity;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

/**
 * Error callback for export saving: closes the loading dialog, logs the throwable, and shows the
 * save-failed toast.
 */
public final class ExportErrorConsumer3 implements d.a.q.b_2 {
    public final ExportActivity activity;

    public ExportErrorConsumer3(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        AppCompatActivity appCompatActivity = activity;
        Throwable th = (Throwable) o;
        LoadingDialogUtils.dismiss();
        th.printStackTrace();
        ToastUtils.showErrorToast(appCompatActivity, appCompatActivity.getResources().getString(R.string.save_failed));
    }
}
