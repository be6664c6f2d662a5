/*
 * greenDAO mapping of DailyBean to a one-column table, whose INTEGER PRIMARY KEY column _id is
 * read at the entity's first cursor offset. Binding, reading and key handling all use that single
 * column, and a null id lets SQLite assign the rowid, which updateKeyAfterInsert writes back into
 * the bean.
 */
package are.teacher.lovemail.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.DaoSession;
import are.teacher.lovemail.beans.DailyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAILY_BEAN" (id only).
 */
public class DailyBeanDao extends AbstractDao<DailyBean, Long> {

    public static final String TABLENAME = "DAILY_BEAN";

    public static class Properties {
        /**
         * Ordinal 0, the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DailyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets this run on a database that already has the table, without an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_BEAN\" (\"_id\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailyBean entity) {
        stmt.clearBindings();
        // With a null id the slot stays unbound, i.e. NULL, so SQLite picks a new rowid for the
        // INTEGER PRIMARY KEY.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DailyBean entity) {
        // Wraps the raw Android statement so that both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DailyBean readEntity(Cursor cursor, int offset) {
        // Builds the bean from the key alone, because the table has no other column.
        return new DailyBean(readKey(cursor, offset));
    }

    @Override
    public void readEntity(Cursor cursor, DailyBean entity, int offset) {
        entity.setId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(DailyBean entity, long rowId) {
        // Stores SQLite's row id as the key, so the bean knows its id after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DailyBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DailyBean entity) {
        // A null id means the bean has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
