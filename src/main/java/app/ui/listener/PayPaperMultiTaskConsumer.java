package app.ui.listener;

import android.text.TextUtils;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.ArrayList;

import reactive.core.f_2;
import io.reactivex.functions.Consumer;

import app.util.FileUtils;

/**
 * Collects two or three files and creates one source per file.
 */
public final class PayPaperMultiTaskConsumer implements Consumer {
    public final PayPaperActivity activity;

    public PayPaperMultiTaskConsumer(PayPaperActivity payPaperActivity) {
        this.activity = payPaperActivity;
    }

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList = new ArrayList();
        // The middle file is only included when it exists on disk
        if (TextUtils.isEmpty(this.activity.middleFilePath) || !FileUtils.fileExists(this.activity.middleFilePath)) {
            arrayList.add(this.activity.firstFilePath);
            arrayList.add(this.activity.lastFilePath);
        } else {
            arrayList.add(this.activity.firstFilePath);
            arrayList.add(this.activity.middleFilePath);
            arrayList.add(this.activity.lastFilePath);
        }
        // The list order is first, middle, last. Each subscriber's index i points into this list.
        String str = this.activity.colorName;
        f_2[] sources = new f_2[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            sources[i] = new d.a.r.e.c.c_2<>(new PaperFileSubscriber(this.activity, arrayList, i, str));
        }
        // UploadCallback gets the same sources array that is combined here.
        f_2.f(sources).l(d.a.n.b.a_2.a()).c(new UploadCallback(this.activity, sources));
    }
}
