/*
 * Concrete open helper that inherits first-open table creation from DevOpenHelper and passes a
 * null cursor factory, which selects the platform's default cursors.
 */
package app.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.gen.DaoMaster;

public class DbOpenHelper extends DaoMaster.DevOpenHelper {

    public final static String TAG = DbOpenHelper.class.getSimpleName();

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, null);
    }

}
