/*
 * Implements callbacks that create and drop both tables. Creation goes through
 * DaoMaster.createAllTables, so the created tables are the same two the schema defines.
 */
package app.db.manager;

import app.db.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

// 建表与删表回调
public class DatabaseUpgradeHelper implements c.e.a.a.a.a_2.ReCreateAllTableListener {

    public DatabaseUpgradeHelper(DbOpenHelper databaseOpenHelper) {

    }

    @Override
    public void onCreateAllTables(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
    }

    @Override
    public void onDropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table throws an SQL error, and the second drop
        // is then never run.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENTITY\"");
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_MESSAGE_ENTITY\"");
    }

}
