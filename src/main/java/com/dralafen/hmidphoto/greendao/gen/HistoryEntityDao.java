/*
 * Maps HistoryEntity objects to rows of HISTORY_ENTITY for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, the bindValues pair writes an entity into an insert or update
 * statement, and readKey and the readEntity pair rebuild values from a cursor. The Properties
 * ordinals, the column order in createTable, the 1-based bind indexes and the cursor offsets all
 * describe the same four columns, so a column change must be made in every one of them.
 */
package com.dralafen.hmidphoto.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralafen.hmidphoto.greendao.entity.HistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.gen.DaoSession;

/**
 * DAO for table "HISTORY_ENTITY", in the form greenDAO generates it.
 */
public class HistoryEntityDao extends AbstractDao<HistoryEntity, Long> {

    public static final String TABLENAME = "HISTORY_ENTITY";

    /**
     * Properties of entity HistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to column "_id" and is flagged as the primary key; each ordinal equals
         * the column's position, one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HistoryId = new Property(1, String.class, "historyId", false, "HISTORY_ID");
        public final static Property Keywords = new Property(2, String.class, "keywords", false, "KEYWORDS");
        public final static Property CTime = new Property(3, Long.class, "cTime", false, "C_TIME");
    }


    public HistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public HistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HISTORY_ID is UNIQUE, so a plain insert of a historyId that is already stored fails with
        // a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT UNIQUE ," + // 1: historyId
                "\"KEYWORDS\" TEXT," + // 2: keywords
                "\"C_TIME\" INTEGER);"); // 3: cTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryEntity entity) {
        // The statement is reused between entities, so old bindings are cleared first; any null
        // field is then left unbound and is written as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindString(2, historyId);
        }

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(3, keywords);
        }

        Long cTime = entity.getCTime();
        if (cTime != null) {
            stmt.bindLong(4, cTime);
        }
    }

    /**
     * The same mapping for Android's SQLiteStatement; both overloads must stay identical or the
     * two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindString(2, historyId);
        }

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(3, keywords);
        }

        Long cTime = entity.getCTime();
        if (cTime != null) {
            stmt.bindLong(4, cTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is added to every column index, so the same code reads these columns even when
        // they do not start at cursor index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryEntity readEntity(Cursor cursor, int offset) {
        // The argument order follows the entity constructor: id, historyId, keywords, cTime.
        HistoryEntity entity = new HistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // historyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // keywords
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // cTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryEntity entity, int offset) {
        // Fills an existing object instead of creating one; each NULL column sets its field to
        // null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeywords(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(HistoryEntity entity, long rowId) {
        // After an insert, the database row id becomes the entity's id, so later updates and
        // deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryEntity entity) {
        // A null id means the entity has not been stored yet; unlike getKey, this throws on a null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows from the entity's fields.
        return true;
    }

}
