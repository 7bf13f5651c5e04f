/*
 * Supplies keyword chips to a FlowLayout from a plain list of strings, inflating one
 * view_search_item per entry with 3dp margins on every side. The keywords field is set from
 * outside, and getCount replaces a null list with an empty one, so an adapter with no list shows
 * no chips. Binding attaches a StringKeywordClickListener carrying the adapter, holder and
 * position. It looks up the listener field only when tapped, so a listener set after binding still
 * takes effect.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class KeywordFlowAdapter extends FlowLayout.Adapter {

    public Context context;
    public List<String> keywords;
    public OnKeywordClickListener listener;

    public KeywordFlowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (null == keywords)
            keywords = new ArrayList<>();

        return keywords.size();
    }

    @Override
    public FlowLayout.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_item, parent, false);
        // Built from the params the inflater created for parent, keeping their width and height
        // while adding margins; dp2px converts 3dp to pixels for the current screen.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        int margin = AutoSizeUtils.dp2px(context, 3);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);

        return new KeywordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlowLayout.ViewHolder holder, final int position) {
        final KeywordViewHolder hol = (KeywordViewHolder) holder;
        hol.keywordView.setText(keywords.get(position));
        hol.keywordView.setOnClickListener(new StringKeywordClickListener(this, hol, position));
    }

    public void setOnItemClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Has no methods; StringKeywordClickListener casts the registered object to
     * SpecSearchListener2 to reach the search activity.
     */
    public interface OnKeywordClickListener {
    }

    public class KeywordViewHolder extends FlowLayout.ViewHolder {

        public TextView keywordView;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.keyword_view);
        }
    }
}
