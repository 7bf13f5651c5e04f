/*
 * Item click listener for the history flow adapter on the spec search screen; it keeps a reference
 * to its activity.
 */
package app.ui.listener;

import app.ui.adapter.HistoryFlowAdapter;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

public final class SpecSearchListener implements HistoryFlowAdapter.OnItemClickListener {
    public final SpecSearchActivity activity;

    public SpecSearchListener(SpecSearchActivity specSearchActivity) {
        this.activity = specSearchActivity;
    }
}
