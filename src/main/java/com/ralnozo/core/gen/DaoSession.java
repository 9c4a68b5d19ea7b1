/*
 * Gives one unit of work over the schema: a DAO instance for each of the ten entity types, each
 * bound to this session. The constructor takes the per-DAO configs that DaoMaster built, clones
 * each one and gives the clone an identity scope of the requested type. It then builds each DAO
 * from its clone and registers it under its entity class, so the base session's generic entity
 * methods can find the right DAO. clear() empties the identity scopes of all ten configs, and the
 * getters return the DAOs built once in the constructor.
 */
package com.ralnozo.core.gen;

import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.music.NewLogBean;
import com.ralnozo.core.bean.music.PlayLogBean;
import com.ralnozo.core.bean.music.PlayLogBeanMediaPlay;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Cloned per session; the identity scope is set on these clones, not on the entries in
     * DaoMaster's shared map.
     */
    private final DaoConfig programInfoDBDaoConfig;
    private final DaoConfig interruptInfoDBDaoConfig;
    private final DaoConfig downProgramInfoDaoConfig;
    private final DaoConfig planInfoDBDaoConfig;
    private final DaoConfig songBelongedDBDaoConfig;
    private final DaoConfig uRLCacheBeanDaoConfig;
    private final DaoConfig playLogBeanMediaPlayDaoConfig;
    private final DaoConfig musicDaoConfig;
    private final DaoConfig newLogBeanDaoConfig;
    private final DaoConfig playLogBeanDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every getter call returns the same DAO
     * instance.
     */
    private final ProgramInfoDBDao programInfoDBDao;
    private final InterruptInfoDBDao interruptInfoDBDao;
    private final DownProgramInfoDao downProgramInfoDao;
    private final PlanInfoDBDao planInfoDBDao;
    private final SongBelongedDBDao songBelongedDBDao;
    private final URLCacheBeanDao uRLCacheBeanDao;
    private final PlayLogBeanMediaPlayDao playLogBeanMediaPlayDao;
    private final MusicDao musicDao;
    private final NewLogBeanDao newLogBeanDao;
    private final PlayLogBeanDao playLogBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // If DaoMaster did not register ProgramInfoDBDao, get returns null and clone() throws a
        // NullPointerException; the same holds for each lookup below.
        programInfoDBDaoConfig = daoConfigMap.get(ProgramInfoDBDao.class).clone();
        // Sets up the entity cache for this DAO to match type, for example the Session scope that
        // newSession() uses by default.
        programInfoDBDaoConfig.initIdentityScope(type);

        interruptInfoDBDaoConfig = daoConfigMap.get(InterruptInfoDBDao.class).clone();
        interruptInfoDBDaoConfig.initIdentityScope(type);

        downProgramInfoDaoConfig = daoConfigMap.get(DownProgramInfoDao.class).clone();
        downProgramInfoDaoConfig.initIdentityScope(type);

        planInfoDBDaoConfig = daoConfigMap.get(PlanInfoDBDao.class).clone();
        planInfoDBDaoConfig.initIdentityScope(type);

        songBelongedDBDaoConfig = daoConfigMap.get(SongBelongedDBDao.class).clone();
        songBelongedDBDaoConfig.initIdentityScope(type);

        uRLCacheBeanDaoConfig = daoConfigMap.get(URLCacheBeanDao.class).clone();
        uRLCacheBeanDaoConfig.initIdentityScope(type);

        playLogBeanMediaPlayDaoConfig = daoConfigMap.get(PlayLogBeanMediaPlayDao.class).clone();
        playLogBeanMediaPlayDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        newLogBeanDaoConfig = daoConfigMap.get(NewLogBeanDao.class).clone();
        newLogBeanDaoConfig.initIdentityScope(type);

        playLogBeanDaoConfig = daoConfigMap.get(PlayLogBeanDao.class).clone();
        playLogBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready, because each constructor takes its
        // config and this session.
        programInfoDBDao = new ProgramInfoDBDao(programInfoDBDaoConfig, this);
        interruptInfoDBDao = new InterruptInfoDBDao(interruptInfoDBDaoConfig, this);
        downProgramInfoDao = new DownProgramInfoDao(downProgramInfoDaoConfig, this);
        planInfoDBDao = new PlanInfoDBDao(planInfoDBDaoConfig, this);
        songBelongedDBDao = new SongBelongedDBDao(songBelongedDBDaoConfig, this);
        uRLCacheBeanDao = new URLCacheBeanDao(uRLCacheBeanDaoConfig, this);
        playLogBeanMediaPlayDao = new PlayLogBeanMediaPlayDao(playLogBeanMediaPlayDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);
        newLogBeanDao = new NewLogBeanDao(newLogBeanDaoConfig, this);
        playLogBeanDao = new PlayLogBeanDao(playLogBeanDaoConfig, this);

        // Maps the entity class to its DAO, so base-session calls that get only an entity object
        // or class, such as an insert of a ProgramInfoDB, are sent to programInfoDBDao.
        registerDao(ProgramInfoDB.class, programInfoDBDao);
        registerDao(InterruptInfoDB.class, interruptInfoDBDao);
        registerDao(DownProgramInfo.class, downProgramInfoDao);
        registerDao(PlanInfoDB.class, planInfoDBDao);
        registerDao(SongBelongedDB.class, songBelongedDBDao);
        registerDao(URLCacheBean.class, uRLCacheBeanDao);
        registerDao(PlayLogBeanMediaPlay.class, playLogBeanMediaPlayDao);
        registerDao(Music.class, musicDao);
        registerDao(NewLogBean.class, newLogBeanDao);
        registerDao(PlayLogBean.class, playLogBeanDao);
    }
    
    public void clear() {
        // Empties the cached entity instances of every DAO in this session, so later loads read
        // rows from the database again instead of returning cached objects.
        programInfoDBDaoConfig.clearIdentityScope();
        interruptInfoDBDaoConfig.clearIdentityScope();
        downProgramInfoDaoConfig.clearIdentityScope();
        planInfoDBDaoConfig.clearIdentityScope();
        songBelongedDBDaoConfig.clearIdentityScope();
        uRLCacheBeanDaoConfig.clearIdentityScope();
        playLogBeanMediaPlayDaoConfig.clearIdentityScope();
        musicDaoConfig.clearIdentityScope();
        newLogBeanDaoConfig.clearIdentityScope();
        playLogBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Like the other getters below, returns the DAO bound to this session's identity scope, not a
     * new DAO.
     */
    public ProgramInfoDBDao getProgramInfoDBDao() {
        return programInfoDBDao;
    }

    public InterruptInfoDBDao getInterruptInfoDBDao() {
        return interruptInfoDBDao;
    }

    public DownProgramInfoDao getDownProgramInfoDao() {
        return downProgramInfoDao;
    }

    public PlanInfoDBDao getPlanInfoDBDao() {
        return planInfoDBDao;
    }

    public SongBelongedDBDao getSongBelongedDBDao() {
        return songBelongedDBDao;
    }

    public URLCacheBeanDao getURLCacheBeanDao() {
        return uRLCacheBeanDao;
    }

    public PlayLogBeanMediaPlayDao getPlayLogBeanMediaPlayDao() {
        return playLogBeanMediaPlayDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

    public NewLogBeanDao getNewLogBeanDao() {
        return newLogBeanDao;
    }

    public PlayLogBeanDao getPlayLogBeanDao() {
        return playLogBeanDao;
    }

}
