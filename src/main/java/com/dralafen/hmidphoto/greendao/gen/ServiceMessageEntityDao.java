/*
 * Maps ServiceMessageEntity objects to rows of SERVICE_MESSAGE_ENTITY for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the bindValues pair writes an entity into a
 * statement, and readKey and the readEntity pair rebuild values from a cursor. The isMyMessage
 * Boolean has no SQLite type of its own, so it is written as an INTEGER 1 or 0 and read back by
 * comparing with zero. The Properties ordinals, createTable's column order, the 1-based bind
 * indexes and the cursor offsets all describe the same six columns and must change together.
 */
package com.dralafen.hmidphoto.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralafen.hmidphoto.greendao.entity.ServiceMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.gen.DaoSession;

/**
 * DAO for table "SERVICE_MESSAGE_ENTITY", in the form greenDAO generates it.
 */
public class ServiceMessageEntityDao extends AbstractDao<ServiceMessageEntity, Long> {

    public static final String TABLENAME = "SERVICE_MESSAGE_ENTITY";

    /**
     * Properties of entity ServiceMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to "_id" and is flagged as the primary key; each later ordinal is the
         * column's position and one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgType = new Property(1, String.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgText = new Property(2, String.class, "msgText", false, "MSG_TEXT");
        public final static Property MsgImage = new Property(3, String.class, "msgImage", false, "MSG_IMAGE");
        public final static Property MsgProblemList = new Property(4, String.class, "msgProblemList", false, "MSG_PROBLEM_LIST");
        /**
         * Declared as Boolean here while the column itself is an INTEGER; the conversion happens
         * in bindValues and readEntity.
         */
        public final static Property IsMyMessage = new Property(5, Boolean.class, "isMyMessage", false, "IS_MY_MESSAGE");
    }


    public ServiceMessageEntityDao(DaoConfig config) {
        super(config);
    }

    public ServiceMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All text columns have no constraints, so any msgType string or empty value is accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_MESSAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_TYPE\" TEXT," + // 1: msgType
                "\"MSG_TEXT\" TEXT," + // 2: msgText
                "\"MSG_IMAGE\" TEXT," + // 3: msgImage
                "\"MSG_PROBLEM_LIST\" TEXT," + // 4: msgProblemList
                "\"IS_MY_MESSAGE\" INTEGER);"); // 5: isMyMessage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceMessageEntity entity) {
        // The statement is reused between entities, so old bindings are cleared first; a null
        // field is then left unbound and is written as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(2, msgType);
        }

        String msgText = entity.getMsgText();
        if (msgText != null) {
            stmt.bindString(3, msgText);
        }

        String msgImage = entity.getMsgImage();
        if (msgImage != null) {
            stmt.bindString(4, msgImage);
        }

        String msgProblemList = entity.getMsgProblemList();
        if (msgProblemList != null) {
            stmt.bindString(5, msgProblemList);
        }

        Boolean isMyMessage = entity.getIsMyMessage();
        if (isMyMessage != null) {
            // For example, true binds 1 and false binds 0; null skips the bind, so the column
            // holds NULL.
            stmt.bindLong(6, isMyMessage ? 1L: 0L);
        }
    }

    /**
     * The same mapping for Android's SQLiteStatement; both overloads must stay identical,
     * including the Boolean to 1 or 0 conversion.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceMessageEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(2, msgType);
        }

        String msgText = entity.getMsgText();
        if (msgText != null) {
            stmt.bindString(3, msgText);
        }

        String msgImage = entity.getMsgImage();
        if (msgImage != null) {
            stmt.bindString(4, msgImage);
        }

        String msgProblemList = entity.getMsgProblemList();
        if (msgProblemList != null) {
            stmt.bindString(5, msgProblemList);
        }

        Boolean isMyMessage = entity.getIsMyMessage();
        if (isMyMessage != null) {
            stmt.bindLong(6, isMyMessage ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is added to every column index, so the same code works when these columns do not
        // start at cursor index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ServiceMessageEntity readEntity(Cursor cursor, int offset) {
        // The argument order follows the entity constructor: id, msgType, msgText, msgImage,
        // msgProblemList, isMyMessage.
        ServiceMessageEntity entity = new ServiceMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgText
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgImage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgProblemList
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // isMyMessage
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ServiceMessageEntity entity, int offset) {
        // Fills an existing object instead of creating one; each NULL column sets its field to
        // null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgProblemList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any non-zero value reads as true, so a stored 1 gives true, 0 gives false, and NULL
        // gives null.
        entity.setIsMyMessage(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(ServiceMessageEntity entity, long rowId) {
        // After an insert, the database row id becomes the entity's id, so later updates and
        // deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServiceMessageEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ServiceMessageEntity entity) {
        // A null id means the message has not been stored yet; unlike getKey, this throws on a
        // null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows from the entity's fields.
        return true;
    }

}
