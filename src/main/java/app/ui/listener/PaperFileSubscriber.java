package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.PayPaperActivity;

import java.util.List;

import reactive.core.h_2;
import reactive.core.i_2;

/**
 * Runs the photo processing for one entry of names, passing the same index along so the result can
 * be matched back to it.
 */
public final class PaperFileSubscriber implements i_2 {
    public final PayPaperActivity activity;

    public final List names;

    public final int index;

    public final String title;

    @Override
    public final void a(h_2 emitter) {
        // index must be valid for names, and that element must be a String, or the get or the cast
        // throws.
        activity.userViewModel.processPhoto((String) names.get(index), title, index, emitter);
    }

    public PaperFileSubscriber(PayPaperActivity activity, List names, int index, String title) {
        this.activity = activity;
        this.names = names;
        this.index = index;
        this.title = title;
    }
}
