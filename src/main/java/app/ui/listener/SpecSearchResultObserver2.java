/*
 * Shows or hides the search history block for each emitted list. A non-empty list replaces the
 * histories of the shared historyAdapter, which is then set on historyFlow again so the flow uses
 * the new list. A null or empty list hides historyLayout.
 */
package app.ui.listener;

import android.view.View;

import app.databinding.TagPickerBinding;
import app.ui.adapter.HistoryFlowAdapter;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

import java.util.List;

import androidx.lifecycle.Observer;

public final class SpecSearchResultObserver2 implements Observer {
    public final SpecSearchActivity activity;

    @Override
    public final void onChanged(Object object) {
        List list = (List) object;
        if (list != null && list.size() > 0) {
            ((TagPickerBinding) activity.binding).historyLayout.setVisibility(View.VISIBLE);
            HistoryFlowAdapter adapter = activity.historyAdapter;
            adapter.histories = list;
            ((TagPickerBinding) activity.binding).historyFlow.setAdapter(adapter);
        } else {
            ((TagPickerBinding) activity.binding).historyLayout.setVisibility(View.GONE);
        }
    }

    public SpecSearchResultObserver2(SpecSearchActivity activity) {
        this.activity = activity;
    }
}
