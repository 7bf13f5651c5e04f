/*
 * RxJava error consumer for the export activity: it takes the Throwable, dismisses the loading
 * dialog, prints the stack trace and shows a toast with a fixed string resource.
 */
package app.ui.listener;

import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.functions.Consumer;

import app.util.LoadingDialogUtils;
import app.util.ToastUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

/**
 * 报错处理
 */
public final class ExportErrorConsumer2 implements Consumer {
    public final ExportActivity activity;

    public ExportErrorConsumer2(ExportActivity exportActivity){
        super();
        this.activity = exportActivity;
    }

    @Override
    public final void accept(Object obj) {
        AppCompatActivity appCompatActivity = activity;
        // The cast expects a Throwable, as an onError consumer receives; any other type throws
        // ClassCastException.
        Throwable e = (Throwable) obj;
        LoadingDialogUtils.dismiss();
        e.printStackTrace();
        ToastUtils.show(appCompatActivity, appCompatActivity.getResources().getString(2131690098));
    }
}
