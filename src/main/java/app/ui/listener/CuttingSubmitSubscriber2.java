/*
 * Wraps the upload of one image as an RxJava source, so the upload starts only when something
 * subscribes.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CuttingSubmitSubscriber2 implements ObservableOnSubscribe {
    public final CuttingSubmitActivity activity;
    public final List paths;
    public final int position;
    public final String tag;

    public CuttingSubmitSubscriber2(CuttingSubmitActivity activity, List paths, int position, String tag) {
        this.activity = activity;
        this.paths = paths;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The emitter goes to the view model, which then decides what is emitted and when.
        // position must be a valid index into paths, or get throws.
        activity.viewModel.uploadImage((String) paths.get(position), tag, position, emitter);
    }
}
