/*
 * Opens the app's idphoto.db once and keeps the connection, DaoMaster and DaoSession for shared
 * use. getInstance creates the manager on its first call, and the constructor then runs the
 * opening steps in a fixed order.
 */
package app.db.manager;

import android.database.sqlite.SQLiteDatabase;

import app.db.gen.DaoMaster;
import app.db.gen.DaoSession;

import com.dralafen.hmidphoto.base.BaseApplication;

// 数据库操作管理类
public class DatabaseManager {

    public static volatile DatabaseManager instance;
    public static DbOpenHelper openHelper;
    public DaoSession daoSession;
    public DaoMaster daoMaster;
    public SQLiteDatabase database;

    /**
     * Steps depend on each other: getWritableDatabase needs the helper and creates the tables on
     * first open, and DaoMaster needs that database before it can issue a session. Each
     * construction also reassigns the static openHelper.
     */
    public DatabaseManager() {
        // 配置GreenDao数据库
        openHelper = new DbOpenHelper(BaseApplication.appContext, "idphoto.db", null);
        // 获取数据库连接
        database = openHelper.getWritableDatabase();
        // 获取DaoMaster，表结构管理者
        daoMaster = new DaoMaster(database);
        // 获取DaoSession，数据库会话管理
        daoSession = daoMaster.newSession();
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // Rechecked under the lock, and instance is volatile, so other threads see the
                // manager only once it is fully built.
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

}
