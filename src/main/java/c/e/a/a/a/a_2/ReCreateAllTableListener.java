package c.e.a.a.a.a_2;

import org.greenrobot.greendao.database.Database;

/**
 * Stands in for GreenDaoUpgradeHelper's MigrationHelper.ReCreateAllTableListener (the library is
 * not served; its migrate() is never called here).
 */
public interface ReCreateAllTableListener {

    void onCreateAllTables(Database db, boolean ifNotExists);

    void onDropAllTables(Database db, boolean ifExists);
}
