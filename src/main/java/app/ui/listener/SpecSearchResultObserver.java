/*
 * LiveData observer that stores the emitted list, unchecked, as the hot keyword adapter's
 * keywords. It then assigns that same adapter to the suggestion flow view again.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

import java.util.List;

import app.databinding.TagPickerBinding;
import app.ui.adapter.KeywordFlowAdapter;

public final class SpecSearchResultObserver implements androidx.lifecycle.Observer {
    public final SpecSearchActivity activity;

    public SpecSearchResultObserver(final SpecSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object obj) {
        SpecSearchActivity activity = this.activity;
        KeywordFlowAdapter adapter = activity.hotAdapter;
        adapter.keywords = (List) obj;
        ((TagPickerBinding) activity.binding).suggestFlow.setAdapter(adapter);
    }
}
