/*
 * Builds one DAO per entity for a single session. For each table it copies the master's DaoConfig,
 * gives the copy an identity scope of the requested type, creates the DAO on it and registers the
 * DAO under its entity class. Copying the config keeps each identity cache per session instead of
 * shared through the master's map.
 */
package app.db.gen;

import com.dralafen.hmidphoto.greendao.entity.HistoryEntity;
import com.dralafen.hmidphoto.greendao.entity.ServiceMessageEntity;
import com.dralafen.hmidphoto.greendao.gen.HistoryEntityDao;
import com.dralafen.hmidphoto.greendao.gen.ServiceMessageEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig historyEntityDaoConfig;
    public final DaoConfig serviceMessageEntityDaoConfig;

    public final HistoryEntityDao historyEntityDao;
    public final ServiceMessageEntityDao serviceMessageEntityDao;
    /**
     * The same DAO as historyEntityDao, under the name the search screen's listeners read.
     */
    public final HistoryEntityDao historyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is copied before initIdentityScope, so the scope lives in this session's copy
        // and not in the map shared by all sessions.
        historyEntityDaoConfig = new DaoConfig(daoConfigMap.get(HistoryEntityDao.class));
        historyEntityDaoConfig.initIdentityScope(type);

        serviceMessageEntityDaoConfig = new DaoConfig(daoConfigMap.get(ServiceMessageEntityDao.class));
        serviceMessageEntityDaoConfig.initIdentityScope(type);

        historyEntityDao = new HistoryEntityDao(historyEntityDaoConfig, this);
        serviceMessageEntityDao = new ServiceMessageEntityDao(serviceMessageEntityDaoConfig, this);
        // historyDao is the same object as historyEntityDao, so both names share one identity
        // scope and one set of cached entities.
        historyDao = historyEntityDao;

        // Registering by entity class lets the base session's generic insert, load and delete
        // calls find the right DAO from an entity's type.
        registerDao(HistoryEntity.class, historyEntityDao);
        registerDao(ServiceMessageEntity.class, serviceMessageEntityDao);
    }

}
