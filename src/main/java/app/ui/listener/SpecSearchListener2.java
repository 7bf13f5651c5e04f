/*
 * Keyword-click listener for SpecSearchActivity that adds only a constructor and the field holding
 * its activity.
 */
package app.ui.listener;

import app.ui.adapter.KeywordFlowAdapter;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

public final class SpecSearchListener2 implements KeywordFlowAdapter.OnKeywordClickListener {
    public final SpecSearchActivity activity;

    public SpecSearchListener2(SpecSearchActivity activity) {
        this.activity = activity;
    }
}
