/*
 * Each time the Observable is subscribed, this picks the path at index and hands it to the
 * activity's cart view model, along with name, index and the emitter.
 */
package app.ui.listener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.dralafen.hmidphoto.mvvm.view.activity.OrderPaperDetailsActivity;

import java.util.List;

public final class PhotoUploadTask implements ObservableOnSubscribe {
    public final List paths;
    public final int index;
    public final String name;
    public final OrderPaperDetailsActivity activity;

    public PhotoUploadTask(OrderPaperDetailsActivity orderPaperDetailsActivity,
                                  List list, int idx, String str) {
        super();
        this.activity = orderPaperDetailsActivity;
        this.paths = list;
        this.index = idx;
        this.name = str;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // A bad index or a non-String element throws here, inside subscribe, and RxJava passes the
        // exception to onError.
        String picpath = (String) this.paths.get(this.index);
        activity.cartViewModel.uploadImage(picpath, this.name, this.index, emitter);
    }
}
