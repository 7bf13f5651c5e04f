package app.ui.listener;

import android.view.View;

import app.common.JsonUtils;
import app.order.viewmodel.HistoryViewModel;

import com.dralafen.hmidphoto.mvvm.view.activity.SpecSearchActivity;

/**
 * 清空
 */
public final class SpecSearchClickListener implements View.OnClickListener {
    public final SpecSearchActivity activity;

    public SpecSearchClickListener(SpecSearchActivity specSearchActivity){
        super();
        this.activity = specSearchActivity;
    }

    @Override
    public final void onClick(View v) {
        HistoryViewModel viewModel = activity.viewModel;
        i.a.a.a_2 dao = viewModel.dbHelper.daoSession.historyDao;
        // Removes all history rows with one statement. The table name is wrapped in single quotes.
        dao.b.d(JsonUtils.newBuilder("DELETE FROM '").append(dao.a.b).append("'").toString());
        i.a.a.i.a_2 identityScope = dao.d;
        // The in-memory identity scope is also cleared when one is set, so it cannot still hold
        // deleted entries.
        if (identityScope != null) {
            identityScope.clear();
        }
        viewModel.notifyChanged(5);
    }
}
