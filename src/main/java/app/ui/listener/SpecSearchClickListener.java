package app.ui.listener;

import android.view.View;

import app.util.JsonUtils;
import com.dralafen.hmidphoto.greendao.gen.HistoryEntityDao;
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
        HistoryViewModel viewModel = activity.specViewModel;
        HistoryEntityDao dao = viewModel.dbHelper.daoSession.historyDao;
        // Removes all history rows. The in-memory identity scope is also cleared, so it cannot
        // still hold deleted entries.
        dao.deleteAll();
        viewModel.loadHistory(5);
    }
}
