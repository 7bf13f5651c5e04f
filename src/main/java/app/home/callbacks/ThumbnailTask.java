/*
 * RxJava source that uploads one image, the items entry at index, together with path and index,
 * through BeautyFragment's makeViewModel. It hands the emitter to that call, which decides what
 * gets emitted.
 */
package app.home.callbacks;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ThumbnailTask implements ObservableOnSubscribe {

    public final BeautyFragment fragment;
    public final List<String> items;
    public final int index;
    public final String path;

    public ThumbnailTask(BeautyFragment fragment, List<String> items, int index, String path) {
        this.fragment = fragment;
        this.items = items;
        this.index = index;
        this.path = path;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // items.get(index) is read when the source is subscribed, not when the task is built.
        fragment.makeViewModel.uploadImage(items.get(index), path, index, emitter);
    }
}
