package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.db.manager.HistoryDaoHolder;

import com.dralafen.hmidphoto.greendao.entity.HistoryEntity;
import com.dralafen.hmidphoto.greendao.gen.HistoryEntityDao;

import java.util.List;
import java.util.Objects;

/**
 * All instances share one HistoryDaoHolder, created on the first construction.
 */
public class HistoryViewModel extends BaseViewModel
{
    public HistoryDaoHolder database;
    public MutableLiveData<List<HistoryEntity>> histories;

    public HistoryViewModel()
    {
        histories = new MutableLiveData();
        // lazily created shared holder, double-checked
        if (HistoryDaoHolder.instance == null) {
            synchronized (HistoryDaoHolder.class) {
                if (HistoryDaoHolder.instance == null) {
                    HistoryDaoHolder.instance = new HistoryDaoHolder();
                }
            }
        }
        database = HistoryDaoHolder.instance;
    }

    /**
     * Orders by CTime descending and stores limit on the builder before running the query. It
     * posts with postValue, so it may run off the main thread.
     */
    public void loadHistory(int limit)
    {
        HistoryEntityDao historyDao = database.daoSession.historyEntityDao;
        // Fails fast with a NullPointerException if the session has no history DAO.
        Objects.requireNonNull(historyDao);
        i.a.a.k.f_2 queryBuilder = new i.a.a.k.f_2<>(historyDao);
        // order by creation time, newest first
        i.a.a.g_2[] orderProperties = {HistoryEntityDao.Properties.CTime};
        // The bound is fixed at 1, so adding a second ordering property means raising it. A comma
        // is added only when an ordering already exists, e.g. "T.'A' DESC,T.'B' DESC".
        for (int index = 0; index < 1; index++) {
            i.a.a.g_2 property = orderProperties[index];
            StringBuilder existingOrder = queryBuilder.b;
            if (existingOrder == null) {
                queryBuilder.b = new StringBuilder();
            } else if (existingOrder.length() > 0) {
                queryBuilder.b.append(",");
            }
            StringBuilder orderBuilder = queryBuilder.b;
            i.a.a.k.g_2 collector = queryBuilder.a;
            i.a.a.a_2 dao = collector.a;
            // The property must be one of the DAO's own instances. The match uses ==, so an equal
            // but distinct instance is rejected.
            if (dao != null) {
                i.a.a.g_2[] daoProperties = dao.a.c;
                int length = daoProperties.length;
                int position = 0;
                int found;
                while (true) {
                    if (position >= length) {
                        found = 0;
                        break;
                    }
                    if (property == daoProperties[position]) {
                        found = 1;
                        break;
                    }
                    position++;
                }
                if (found == 0) {
                    throw new i.a.a.d_2(new StringBuilder("Property '").append(property.c).append("' is not part of ")
                            .append(collector.a).toString());
                }
            }
            // The column name from property.e is quoted and prefixed with the table alias T.
            orderBuilder.append("T").append('.').append('\'').append(property.e).append('\'');
            // The collation is appended only for String-typed properties.
            if (String.class.equals(property.b)) {
                String collation = queryBuilder.g;
                if (collation != null) {
                    queryBuilder.b.append(collation);
                }
            }
            // DESC puts the newest rows first.
            queryBuilder.b.append(" DESC");
        }
        queryBuilder.f = limit;
        List list = queryBuilder.a().a();
        histories.postValue(list);

    }
}
