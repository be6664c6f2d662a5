/*
 * Lazily opens the "yoho_db" database and shares one DaoMaster and one DaoSession through static
 * fields; init must supply a Context before the first getDaoMaster or getDaoSession call.
 */
package app.helper;

import android.content.Context;

import app.db.DaoMaster;
import app.db.DaoSession;

public class DbManager {

    public static volatile DbManager db = new DbManager();
    public Context context;
    public static DaoSession daoSession;
    public static DaoMaster daoMaster;

    public static DbManager getInstance() {
        return db;
    }

    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // DevOpenHelper wipes and recreates all tables whenever the stored schema version is
            // older than DaoMaster's.
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "yoho_db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public void init(Context context) {
        this.context = context;
    }

}
