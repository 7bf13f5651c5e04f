/*
 * Handles a tap on a search-history chip. It reads the tapped entry's keywords and stores them in
 * the SpecSearchActivity reached through the adapter's listener, then fills that activity's search
 * box and starts a search. The position is fixed when the chip is bound, so the histories list
 * must keep its order between binding and the click.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.databinding.TagPickerBinding;
import app.ui.listener.SpecSearchListener;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

public final class KeywordClickListener implements View.OnClickListener {
  public final HistoryFlowAdapter historyAdapter;
  public final HistoryFlowAdapter.HistoryViewHolder holder;
  public final int position;

  public KeywordClickListener(HistoryFlowAdapter adapter, HistoryFlowAdapter.HistoryViewHolder holder, int position) {
      this.historyAdapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View it) {
      // Read at click time, so a null listener simply ignores taps; a non-null one must be a
      // SpecSearchListener or the cast below throws.
      HistoryFlowAdapter.OnItemClickListener listener = historyAdapter.listener;
      if (listener != null) {
         TextView keywordView = holder.keywordView;
         String keywords = historyAdapter.histories.get(position).getKeywords();
         SpecSearchActivity activity = ((SpecSearchListener) listener).activity;
         // Stored before the emptiness check, so an empty keyword still replaces the activity's
         // previous one without starting a search. Setting the selection to the text length puts
         // the cursor after the last character.
         activity.keyword = keywords;
         // Fill the search box with the chosen keyword and search right away
         if (!TextUtils.isEmpty(keywords)) {
            ((TagPickerBinding) activity.binding).searchEdit.setText(activity.keyword);
            ((TagPickerBinding) activity.binding).searchEdit.setSelection(activity.keyword.length());
            activity.search();
         }
      }
   }
}
