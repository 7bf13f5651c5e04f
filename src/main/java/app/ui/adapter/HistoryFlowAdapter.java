/*
 * Supplies keyword chips to a FlowLayout from a list of saved HistoryEntity records, inflating one
 * view_search_item per entry. The histories field is filled from outside, and getCount turns a
 * null list into an empty one, so the layout shows nothing instead of failing. Each bound chip
 * gets a KeywordClickListener holding this adapter, the holder and the position. That listener
 * reads the listener field only at click time, so setOnItemClickListener works whether it is
 * called before or after binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.greendao.entity.HistoryEntity;
import com.dralafen.hmidphoto.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HistoryFlowAdapter extends FlowLayout.Adapter {

    public Context context;
    public List<HistoryEntity> histories;
    public OnItemClickListener listener;

    public HistoryFlowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (null == histories)
            histories = new ArrayList<>();

        return histories.size();
    }

    @Override
    public FlowLayout.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_item, parent, false);
        // Copies the layout params the inflater built for parent so margins can be set. 3dp on
        // each side leaves a 6dp gap between neighbouring chips.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());

        int margin = AutoSizeUtils.dp2px(context, 3);
        params.setMargins(margin, margin, margin, margin);

        view.setLayoutParams(params);

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlowLayout.ViewHolder holder, final int position) {
        final HistoryViewHolder hol = (HistoryViewHolder) holder;
        hol.keywordView.setText(histories.get(position).getKeywords());
        hol.keywordView.setOnClickListener(new KeywordClickListener(this, hol, position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; KeywordClickListener casts whatever is set here to SpecSearchListener
     * to reach the search screen.
     */
    public interface OnItemClickListener {
    }

    public class HistoryViewHolder extends FlowLayout.ViewHolder {

        public TextView keywordView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.keyword_view);
        }
    }
}
