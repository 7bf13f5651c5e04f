/*
 * Defines the greenDAO schema of two tables and hands out sessions over one open database. The
 * constructor wraps the SQLiteDatabase and puts one DaoConfig per DAO class into daoConfigMap.
 * Each newSession call passes that map to a new DaoSession, which copies the configs it needs.
 * DevOpenHelper creates the tables when the database file is first created at schema version 1.
 */
package app.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dralafen.hmidphoto.greendao.gen.HistoryEntityDao;
import com.dralafen.hmidphoto.greendao.gen.ServiceMessageEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given both to the base master and to the open helper, where the platform compares it with
     * the version stored in the file to decide between create and upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates the underlying database tables.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so rerunning it
        // on an existing schema does nothing. Because HISTORY_ID is UNIQUE, inserting a second row
        // with the same id fails under SQLite's default conflict handling.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"HISTORY_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"HISTORY_ID\" TEXT UNIQUE ,\"KEYWORDS\" TEXT,\"C_TIME\" INTEGER);");
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"SERVICE_MESSAGE_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"MSG_TYPE\" TEXT,\"MSG_TEXT\" TEXT,\"MSG_IMAGE\" TEXT,\"MSG_PROBLEM_LIST\" TEXT,\"IS_MY_MESSAGE\" INTEGER);");
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        daoConfigMap.put(HistoryEntityDao.class, new DaoConfig(this.db, HistoryEntityDao.class));
        daoConfigMap.put(ServiceMessageEntityDao.class, new DaoConfig(this.db, ServiceMessageEntityDao.class));
    }
    
    @Override
    public DaoSession newSession() {
        // Uses a session-scoped identity scope, so entities loaded through one session are cached
        // by key inside that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public abstract static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        // 首次打开数据库时建表
        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only for a newly created database, which
            // has no tables yet.
            createAllTables(db, false);
        }
    }

}
