/*
 * On the Boolean signal, builds two upload sources, the crop file path and then the typeset path.
 * Each is wrapped in an Observable created by CuttingSubmitSubscriber2, and the two run in
 * sequence into one UploadImageSubscriber. The Boolean value is not read.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class CuttingSubmitCallback implements Consumer {
    public final CuttingSubmitActivity activity;

    @Override
    public final void accept(Object obj) {
        CuttingSubmitActivity cuttingSubmitActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(cuttingSubmitActivity);
        ArrayList sources = new ArrayList();
        sources.add(cuttingSubmitActivity.cropFilePath);
        sources.add(cuttingSubmitActivity.typesetPath);
        Observable[] sourceList = new Observable[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            // Each source receives the whole path list plus its own index i and the fixed tag
            // string.
            sourceList[i] = Observable.create(new CuttingSubmitSubscriber2(cuttingSubmitActivity, sources, i, "basecolor2"));
        }
        // concatArray subscribes to a source only after the previous one completes, so the crop
        // image is handled before the typeset image.
        Observable.concatArray(sourceList).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new UploadImageSubscriber(cuttingSubmitActivity, sourceList));
    }

    public CuttingSubmitCallback(CuttingSubmitActivity cuttingSubmitActivity) {
        this.activity = cuttingSubmitActivity;
    }
}
