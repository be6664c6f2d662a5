/*
 * Sets up the greenDAO schema for three entity tables at schema version 3. The static helpers
 * create or drop all three tables, and the open helpers call them when SQLite first creates the
 * file or upgrades it. A DaoMaster built on an open database registers the three DAO classes, and
 * each newSession call hands their configs to a fresh DaoSession. Callers open a database through
 * an OpenHelper, then build the DaoMaster, then ask it for sessions.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import are.teacher.lovemail.greendao.db.DailyBeanDao;
import are.teacher.lovemail.greendao.db.SubjectBeanDao;
import are.teacher.lovemail.greendao.db.SubjectListBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the SQLite version; raising it makes the platform call
     * onUpgrade on existing files, which in DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DailyBeanDao.createTable(db, ifNotExists);
        SubjectBeanDao.createTable(db, ifNotExists);
        SubjectListBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DailyBeanDao.dropTable(db, ifExists);
        SubjectBeanDao.dropTable(db, ifExists);
        SubjectListBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists true keeps missing tables from aborting the upgrade; the
            // tables are then rebuilt through onCreate, and row data is not kept.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registered DAO class gets a config in daoConfigMap, and sessions look configs up by
        // class, so every DAO a session builds must be registered here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DailyBeanDao.class);
        registerDaoClass(SubjectBeanDao.class);
        registerDaoClass(SubjectListBeanDao.class);
    }
    
    public DaoSession newSession() {
        // With the Session identity scope, loading the same key twice in one session returns the
        // same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
