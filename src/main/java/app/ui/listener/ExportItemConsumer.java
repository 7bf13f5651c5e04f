/*
 * Subscribe body for an RxJava Observable that uploads one image of an export batch: on
 * subscription it passes the string at the stored index, the name, the index and the emitter to
 * the activity's upload view model, which is then left to drive the emitter.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class ExportItemConsumer implements ObservableOnSubscribe {
    public final ExportActivity activity;
    public final List items;
    public final int index;
    public final String name;

    public ExportItemConsumer(ExportActivity exportActivity, List list, int i,
            String str) {
        this.activity = exportActivity;
        this.items = list;
        this.index = i;
        this.name = str;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Each element of items must be a String or the cast fails, and an index outside the list
        // throws IndexOutOfBoundsException only when subscribed, not when built.
        this.activity.uploadViewModel.uploadImage((String) this.items.get(this.index), this.name,
                this.index, emitter);
    }
}
