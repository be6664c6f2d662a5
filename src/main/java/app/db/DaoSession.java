/*
 * Holds one DAO per entity for a single session. The constructor copies each registered config
 * from the DaoMaster's map, gives the copy its own identity scope of the requested type, builds
 * the DAO on it and registers it against its entity class. clear drops the cached entities of all
 * three scopes without touching the database.
 */
package app.db;

import are.teacher.lovemail.beans.DailyBean;
import are.teacher.lovemail.beans.SubjectBean;
import are.teacher.lovemail.beans.SubjectListBean;
import are.teacher.lovemail.greendao.db.DailyBeanDao;
import are.teacher.lovemail.greendao.db.SubjectBeanDao;
import are.teacher.lovemail.greendao.db.SubjectListBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig dailyBeanDaoConfig;
    public final DaoConfig subjectBeanDaoConfig;
    public final DaoConfig subjectListBeanDaoConfig;

    public final DailyBeanDao dailyBeanDao;
    public final SubjectBeanDao subjectBeanDao;
    public final SubjectListBeanDao subjectListBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so the scope set up next belongs to this session only and the
        // master's shared config stays unchanged; if the DAO class was never registered, get
        // returns null and this line throws.
        dailyBeanDaoConfig = daoConfigMap.get(DailyBeanDao.class).clone();
        dailyBeanDaoConfig.initIdentityScope(type);

        subjectBeanDaoConfig = daoConfigMap.get(SubjectBeanDao.class).clone();
        subjectBeanDaoConfig.initIdentityScope(type);

        subjectListBeanDaoConfig = daoConfigMap.get(SubjectListBeanDao.class).clone();
        subjectListBeanDaoConfig.initIdentityScope(type);

        dailyBeanDao = new DailyBeanDao(dailyBeanDaoConfig, this);
        subjectBeanDao = new SubjectBeanDao(subjectBeanDaoConfig, this);
        subjectListBeanDao = new SubjectListBeanDao(subjectListBeanDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and delete
        // calls find the right DAO.
        registerDao(DailyBean.class, dailyBeanDao);
        registerDao(SubjectBean.class, subjectBeanDao);
        registerDao(SubjectListBean.class, subjectListBeanDao);
    }
    
    public void clear() {
        dailyBeanDaoConfig.clearIdentityScope();
        subjectBeanDaoConfig.clearIdentityScope();
        subjectListBeanDaoConfig.clearIdentityScope();
    }

    public DailyBeanDao getDailyBeanDao() {
        return dailyBeanDao;
    }

    public SubjectBeanDao getSubjectBeanDao() {
        return subjectBeanDao;
    }

    public SubjectListBeanDao getSubjectListBeanDao() {
        return subjectListBeanDao;
    }

}
