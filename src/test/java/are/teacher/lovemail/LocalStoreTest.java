/*
 * Exercises the greenDAO store behind DbManager: creation of the three tables in the "yoho_db"
 * file, saving and reloading exams with nested subject lists, the flags and id-based equality of
 * subject rows, and the upgrade path. A DaoSession keeps loaded entities in its identity scope.
 * Reads that must come from the database therefore use a fresh session or come after
 * session().clear(). The upgrade test calls the open helper directly on the live database instead
 * of reopening the file.
 */
package are.teacher.lovemail;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import app.db.*;
import app.helper.DbManager;
import are.teacher.lovemail.beans.*;
import are.teacher.lovemail.greendao.db.SubjectListBeanDao;
import java.util.*;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;

public class LocalStoreTest extends TestBase {

    static DaoSession session() {
        return DbManager.getInstance().getDaoSession();
    }

    @Test
    public void firstUseCreatesTheTablesInYohoDb() {
        // sqlite_master holds one row per table, so a count of 3 means all three named tables
        // exist.
        assertEquals(3, session().getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE name IN"
                + " ('DAILY_BEAN','SUBJECT_BEAN','SUBJECT_LIST_BEAN')", null).getCount());
        assertTrue(app.getDatabasePath("yoho_db").exists());
    }

    @Test
    public void examRoundTripsWithItsSubjectLists() {
        SubjectChildBean child = new SubjectChildBean();
        child.class_name = "中学";
        child.subjects = Arrays.asList(new SubjectListBean(13L, "语文", true, false, "中学"));
        // The nested subject_list must survive storage; the assertions below read it back through
        // a new session, not from the inserted object.
        session().getSubjectBeanDao().insert(new SubjectBean(1L, "教资", Arrays.asList(child), true));
        session().getSubjectBeanDao().insert(new SubjectBean(2L, "空", null, false));
        // A new session starts with an empty identity scope, so load(1L) rebuilds the exam from
        // its row.
        DaoSession fresh = DbManager.getInstance().getDaoMaster().newSession();
        SubjectBean exam = fresh.getSubjectBeanDao().load(1L);
        assertTrue(exam.isSelect);
        assertEquals("教资 中学", exam.name + " " + exam.subject_list.get(0).class_name);
        SubjectListBean subject = exam.subject_list.get(0).subjects.get(0);
        assertEquals("13 语文 true", subject.id + " " + subject.name + " " + subject.isSelect);
        // A null subject_list is saved and read back as null, not as an empty list.
        assertNull(fresh.getSubjectBeanDao().load(2L).subject_list);
    }

    @Test
    public void subjectsKeepTheirFlagsAndAreEqualById() {
        SubjectListBeanDao dao = session().getSubjectListBeanDao();
        dao.insert(new SubjectListBean(11L, "小学", false, true, "小学"));
        dao.insert(new SubjectListBean(12L, "数学", true, false, null));
        // Clearing the identity scope makes the query build new entities, so the flags checked
        // below are the stored values, including a null class_name.
        session().clear();
        List<SubjectListBean> all = dao.queryBuilder().orderAsc(SubjectListBeanDao.Properties.Id).list();
        assertEquals("false true 小学", all.get(0).isSelect + " " + all.get(0).isHeader + " " + all.get(0).class_name);
        assertEquals("true false null", all.get(1).isSelect + " " + all.get(1).isHeader + " " + all.get(1).class_name);
        // contains relies on equals, which matches here on id 12 alone, although the name, the
        // flags and class_name all differ.
        assertTrue(all.contains(new SubjectListBean(12L, "other", false, false, "x")));
        // Two beans without an id are unequal, so equality needs a set id.
        assertFalse(new SubjectListBean().equals(new SubjectListBean()));
    }

    @Test
    public void upgradeDropsTheRowsAndRecreatesTheTables() {
        SubjectListBeanDao dao = session().getSubjectListBeanDao();
        dao.insert(new SubjectListBean(11L, "数学", true, false, "小学"));
        session().getSubjectBeanDao().insert(new SubjectBean(1L, "教资", null, true));
        SQLiteDatabase raw = (SQLiteDatabase) session().getDatabase().getRawDatabase();
        // DevOpenHelper's onUpgrade drops all tables and recreates them. Calling it with versions
        // 2 to 3 on the open raw database exercises that without reopening the file.
        new DaoMaster.DevOpenHelper(app, "yoho_db", null).onUpgrade(new StandardDatabase(raw), 2, 3);
        session().clear();
        // Adding both counts checks that both tables were emptied.
        assertEquals(0, dao.count() + session().getSubjectBeanDao().count());
        // This insert succeeds only because the tables were recreated after the drop.
        dao.insert(new SubjectListBean(12L, "英语", false, false, null));
        assertEquals("英语", dao.loadAll().get(0).name);
    }
}
