package c.e.a.a.a.a_2;

import org.greenrobot.greendao.database.Database;

/**
 * Stands in for GreenDaoUpgradeHelper's MigrationHelper.ReCreateAllTableListener (the library is
 * not served; its migrate() is never called here): a creates all tables, b drops them.
 */
public interface a_3 {

    void a(Database db, boolean ifNotExists);

    void b(Database db, boolean ifExists);
}
