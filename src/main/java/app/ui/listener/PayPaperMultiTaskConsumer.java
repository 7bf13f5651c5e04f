/*
 * Builds the ordered list of paper output files and processes them one after another. Each file
 * goes through its own PaperFileSubscriber source, and UploadCallback observes the combined
 * stream.
 */
package app.ui.listener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import app.util.FileUtils;

public final class PayPaperMultiTaskConsumer implements Consumer {
    public final PayPaperActivity activity;

    public PayPaperMultiTaskConsumer(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList = new ArrayList();
        // The middle file is only included when it exists on disk
        if (TextUtils.isEmpty(this.activity.typesettingPath) || !FileUtils.fileExists(this.activity.typesettingPath)) {
            arrayList.add(this.activity.singlePath);
            arrayList.add(this.activity.transparentPath);
        } else {
            arrayList.add(this.activity.singlePath);
            arrayList.add(this.activity.typesettingPath);
            arrayList.add(this.activity.transparentPath);
        }
        String str = this.activity.colorName;
        Observable[] sources = new Observable[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            sources[i] = Observable.create(new PaperFileSubscriber(this.activity, arrayList, i, str));
        }
        // concatArray subscribes to each source only after the previous one completes, so files
        // are handled in list order; subscription happens on the main thread.
        Observable.concatArray(sources).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new UploadCallback(this.activity, sources));
    }
}
