/*
 * On subscription, uploads the entry at index in names under the given title through the
 * activity's userViewModel.uploadImage. It hands that call the emitter, so uploadImage decides
 * what the subscriber receives and when.
 */
package app.ui.listener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.List;


public final class PaperFileSubscriber implements ObservableOnSubscribe {
    public final PayPaperActivity activity;

    public final List names;

    public final int index;

    public final String title;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        activity.userViewModel.uploadImage((String) names.get(index), title, index, emitter);
    }

    public PaperFileSubscriber(PayPaperActivity activity, List names, int index, String title) {
        this.activity = activity;
        this.names = names;
        this.index = index;
        this.title = title;
    }
}
