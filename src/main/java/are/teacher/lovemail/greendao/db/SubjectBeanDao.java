/*
 * greenDAO mapping of SubjectBean to four columns: _id, NAME, SUBJECT_LIST and IS_SELECT. The
 * subject list passes through SubjectChild_Converter both when written and when read, and the
 * boolean is stored as 0 or 1. Bind indexes are 1-based while cursor offsets count from the
 * entity's first column, so the property with ordinal n uses bind index n+1 and offset+n.
 */
package are.teacher.lovemail.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.DaoSession;
import are.teacher.lovemail.beans.SubjectBean;
import are.teacher.lovemail.beans.SubjectChild_Converter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBJECT_BEAN": the chosen exam; its subject list is stored as JSON text.
 */
public class SubjectBeanDao extends AbstractDao<SubjectBean, Long> {

    public static final String TABLENAME = "SUBJECT_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Subject_list = new Property(2, String.class, "subject_list", false, "SUBJECT_LIST");
        /**
         * The NOT NULL column, so bindValues always binds it, unlike the nullable columns.
         */
        public final static Property IsSelect = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
    }

    /**
     * One converter per DAO instance, used for SUBJECT_LIST in both directions.
     */
    public final SubjectChild_Converter subject_listConverter = new SubjectChild_Converter();

    public SubjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The bind indexes and cursor offsets below follow the Property ordinals, so a new column
        // needs matching changes in both places.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"NAME\" TEXT," +
                "\"SUBJECT_LIST\" TEXT," +
                "\"IS_SELECT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectBean entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // A null name is left unbound, which stores NULL.
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
        if (entity.getSubject_list() != null) {
            // The converter runs only for a non-null list; a null list becomes NULL in the column.
            stmt.bindString(3, subject_listConverter.convertToDatabaseValue(entity.getSubject_list()));
        }
        // Always bound: 1 for true, 0 for false, because IS_SELECT is NOT NULL.
        stmt.bindLong(4, entity.isSelect() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SubjectBean readEntity(Cursor cursor, int offset) {
        // Builds an empty bean and fills it through the three-argument readEntity, so both
        // overloads read the columns the same way.
        SubjectBean entity = new SubjectBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubjectBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // A NULL column gives a null list without calling the converter.
        entity.setSubject_list(cursor.isNull(offset + 2) ? null : subject_listConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        // Any non-zero value reads as true.
        entity.setSelect(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SubjectBean entity, long rowId) {
        // Stores SQLite's row id as the key, so the bean knows its id after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubjectBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SubjectBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
