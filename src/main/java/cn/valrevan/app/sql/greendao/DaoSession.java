/*
 * Holds one greenDAO session over a SQLite database with a DAO for each of four entity types. The
 * constructor clones each DAO's shared config so this session gets its own identity scope of the
 * requested type, builds the DAOs on those clones and registers them by entity class so the base
 * session can route its generic calls. The getters hand out those same DAO objects, and clear
 * empties all four identity scopes.
 */
package cn.valrevan.app.sql.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbMessageDaoConfig;
    private final DaoConfig dbSsInfoDaoConfig;
    private final DaoConfig knowledgeDaoConfig;
    private final DaoConfig micatInfoDaoConfig;

    private final DbMessageDao dbMessageDao;
    private final DbSsInfoDao dbSsInfoDao;
    private final KnowledgeDao knowledgeDao;
    private final MicatInfoDao micatInfoDao;

    /**
     * The map must hold a config for each of the four DAO classes; each is cloned before its scope
     * is set so sessions built from the same map do not share cached entities.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        dbMessageDaoConfig = daoConfigMap.get(DbMessageDao.class).clone();
        dbMessageDaoConfig.initIdentityScope(type);

        dbSsInfoDaoConfig = daoConfigMap.get(DbSsInfoDao.class).clone();
        dbSsInfoDaoConfig.initIdentityScope(type);

        knowledgeDaoConfig = daoConfigMap.get(KnowledgeDao.class).clone();
        knowledgeDaoConfig.initIdentityScope(type);

        micatInfoDaoConfig = daoConfigMap.get(MicatInfoDao.class).clone();
        micatInfoDaoConfig.initIdentityScope(type);

        dbMessageDao = new DbMessageDao(dbMessageDaoConfig, this);
        dbSsInfoDao = new DbSsInfoDao(dbSsInfoDaoConfig, this);
        knowledgeDao = new KnowledgeDao(knowledgeDaoConfig, this);
        micatInfoDao = new MicatInfoDao(micatInfoDaoConfig, this);

        registerDao(DbMessage.class, dbMessageDao);
        registerDao(DbSsInfo.class, dbSsInfoDao);
        registerDao(Knowledge.class, knowledgeDao);
        registerDao(MicatInfo.class, micatInfoDao);
    }
    
    /**
     * Drops the cached entity instances of all four types, so later loads build fresh objects from
     * the database.
     */
    public void clear() {
        dbMessageDaoConfig.getIdentityScope().clear();
        dbSsInfoDaoConfig.getIdentityScope().clear();
        knowledgeDaoConfig.getIdentityScope().clear();
        micatInfoDaoConfig.getIdentityScope().clear();
    }

    public DbMessageDao getDbMessageDao() {
        return dbMessageDao;
    }

    public DbSsInfoDao getDbSsInfoDao() {
        return dbSsInfoDao;
    }

    public KnowledgeDao getKnowledgeDao() {
        return knowledgeDao;
    }

    public MicatInfoDao getMicatInfoDao() {
        return micatInfoDao;
    }

}
