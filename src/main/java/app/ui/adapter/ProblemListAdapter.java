/*
 * Lists problem strings in a RecyclerView, one view_problem_item per string, and turns a tap on a
 * row into a sticky ServiceMessageProSelectEvent on the default EventBus. The row text comes from
 * the problems list given to the constructor. The posted question is read from the
 * ServiceMessageResponse held by the registered ServiceProblemListener, so both lists must be in
 * the same order.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.model.event.ServiceMessageProSelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProblemListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> problems;
    public OnProblemSelectListener listener;

    public ProblemListAdapter(Context context, List<String> problems) {
        this.context = context;
        this.problems = problems;
    }

    @Override
    public int getItemCount() {
        // problems must be non-null, and nothing here replaces it after the constructor.
        return problems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_problem_item, parent, false);

        return new ProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder hol = (ProblemViewHolder) holder;
        hol.problemView.setText(problems.get(position));
    }

    public interface OnProblemSelectListener {
    }

    public class ProblemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView problemView;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            problemView = itemView.findViewById(R.id.problem_view);
            // The holder itself handles clicks, registered once when the row view is created.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing; a set listener must be a
            // ServiceProblemListener or the cast throws.
            OnProblemSelectListener listener = ProblemListAdapter.this.listener;
            if (null != listener) {
                // Read at click time so the index reflects the row's current place in the adapter.
                int position = getAdapterPosition();
                String question = (String) ((ServiceProblemListener) listener).serviceMessageResponse.getMsgProblemList().get(position);
                // postSticky keeps the event in EventBus, so a subscriber that registers later
                // still receives the latest selection.
                EventBus.getDefault().postSticky(new ServiceMessageProSelectEvent(question));
            }
        }
    }
}
