/*
 * greenDAO mapping of SubjectListBean to five columns: _id, NAME, IS_SELECT, IS_HEADER and
 * CLASS_NAME. The two booleans are NOT NULL columns, always bound as 0 or 1, while the id and the
 * text columns are bound only when non-null. Reading builds a fresh bean through the five-argument
 * constructor, and the fill-in variant copies that bean's fields into the given one.
 */
package are.teacher.lovemail.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.DaoSession;
import are.teacher.lovemail.beans.SubjectListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBJECT_LIST_BEAN": the chosen subjects.
 */
public class SubjectListBeanDao extends AbstractDao<SubjectListBean, Long> {

    public static final String TABLENAME = "SUBJECT_LIST_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IsSelect = new Property(2, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property IsHeader = new Property(3, boolean.class, "isHeader", false, "IS_HEADER");
        public final static Property Class_name = new Property(4, String.class, "class_name", false, "CLASS_NAME");
    }

    public SubjectListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The bind indexes and cursor offsets below follow the Property ordinals, from _id at 0 to
        // CLASS_NAME at 4.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT," +
                "\"IS_SELECT\" INTEGER NOT NULL ," +
                "\"IS_HEADER\" INTEGER NOT NULL ," +
                "\"CLASS_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_LIST_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectListBean entity) {
        stmt.clearBindings();
        // A null id leaves the slot as NULL, so SQLite assigns a new rowid.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
        // Booleans are always bound, 1 for true and 0 for false, to match the NOT NULL columns.
        stmt.bindLong(3, entity.isSelect() ? 1L : 0L);
        // Uses getIsHeader rather than the adapter's isHeader(); both return the same field.
        stmt.bindLong(4, entity.getIsHeader() ? 1L : 0L);
        // A null class name is left unbound and stored as NULL.
        if (entity.getClass_name() != null) {
            stmt.bindString(5, entity.getClass_name());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectListBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SubjectListBean readEntity(Cursor cursor, int offset) {
        // Offsets follow the Property ordinals: +0 id, +1 name, +2 isSelect, +3 isHeader, +4
        // class_name; e.g. a stored 1 at +3 makes a header row.
        return new SubjectListBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getShort(offset + 2) != 0,
                cursor.getShort(offset + 3) != 0,
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, SubjectListBean entity, int offset) {
        // Reads into a temporary bean, then copies its fields, so the given object keeps its
        // identity while all five values are replaced.
        SubjectListBean read = readEntity(cursor, offset);
        entity.id = read.id;
        entity.name = read.name;
        entity.isSelect = read.isSelect;
        entity.isHeader = read.isHeader;
        entity.class_name = read.class_name;
    }

    @Override
    protected final Long updateKeyAfterInsert(SubjectListBean entity, long rowId) {
        // Stores SQLite's row id as the key, so the bean carries its id after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubjectListBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SubjectListBean entity) {
        // A null id means the bean has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
