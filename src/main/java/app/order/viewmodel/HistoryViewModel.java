/*
 * Reads saved history rows through one HistoryDaoHolder shared by all instances and publishes them
 * in histories. The constructor creates that holder on first use, then points database, dbHelper
 * and repository at it, so the three fields hold one object. loadHistory runs its query on the
 * calling thread.
 */
package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.db.manager.HistoryDaoHolder;

import com.dralafen.hmidphoto.greendao.entity.HistoryEntity;
import com.dralafen.hmidphoto.greendao.gen.HistoryEntityDao;

import java.util.List;
import java.util.Objects;

public class HistoryViewModel extends BaseViewModel
{
    public HistoryDaoHolder database;
    /** 与 database 为同一个对象（搜索页的监听器按这两个名字读取） */
    public HistoryDaoHolder dbHelper;
    public HistoryDaoHolder repository;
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
        dbHelper = database;
        repository = database;
    }

    public void loadHistory(int limit)
    {
        HistoryEntityDao historyDao = database.daoSession.historyEntityDao;
        // Throws NullPointerException before any query runs if the session has no history DAO.
        Objects.requireNonNull(historyDao);
        // order by creation time, newest first
        List list = historyDao.queryBuilder().orderDesc(HistoryEntityDao.Properties.CTime).limit(limit).list();
        histories.postValue(list);

    }
}
