/*
 * Takes the shared DaoSession from DatabaseManager when constructed, which opens the database if
 * nothing has yet.
 */
package app.db.manager;

import app.db.gen.DaoSession;

// 客服消息数据库会话
public class ServiceMessageDaoHolder {

    public static ServiceMessageDaoHolder instance;
    public DaoSession daoSession = DatabaseManager.getInstance().daoSession;

}
