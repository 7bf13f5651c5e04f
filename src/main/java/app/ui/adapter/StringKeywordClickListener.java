/*
 * Handles a tap on a plain keyword chip. It takes the string at the bound position and stores it
 * in the SpecSearchActivity reached through the adapter's listener, then writes it into the search
 * box and runs a search. It mirrors KeywordClickListener but reads from KeywordFlowAdapter's
 * string list and expects a SpecSearchListener2.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.databinding.TagPickerBinding;
import app.ui.listener.SpecSearchListener2;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

public final class StringKeywordClickListener implements View.OnClickListener {
    public final KeywordFlowAdapter keywordAdapter;
    public final KeywordFlowAdapter.KeywordViewHolder holder;
    public final int position;

    public StringKeywordClickListener(KeywordFlowAdapter adapter, KeywordFlowAdapter.KeywordViewHolder holder, int position) {
        this.keywordAdapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // Looked up at tap time: null means taps are ignored, and any type other than
        // SpecSearchListener2 fails the cast.
        KeywordFlowAdapter.OnKeywordClickListener listener = keywordAdapter.listener;
        if (listener != null) {
            TextView keywordView = holder.keywordView;
            // Uses the position captured at bind time, so the keywords list must keep its order
            // until the chips are rebound.
            String keyword = keywordAdapter.keywords.get(position);
            SpecSearchActivity activity = ((SpecSearchListener2) listener).activity;
            // Assigned before the emptiness check, so an empty keyword clears the activity's
            // keyword without searching. Setting the selection to the text length leaves the
            // cursor at the end.
            activity.keyword = keyword;
            // Fill the search box with the chosen keyword and search right away
            if (!TextUtils.isEmpty(keyword)) {
                ((TagPickerBinding) activity.binding).searchEdit.setText(activity.keyword);
                ((TagPickerBinding) activity.binding).searchEdit.setSelection(activity.keyword.length());
                activity.search();
            }
        }
    }
}
