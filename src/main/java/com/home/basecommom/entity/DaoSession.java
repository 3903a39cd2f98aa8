/*
 * One session is built per DaoMaster.newSession call. The constructor clones each registered
 * DaoConfig, sets the requested identity scope on the clone and builds the DAO on it. It then
 * registers that DAO under its entity class so the generic AbstractDaoSession methods can find it.
 * The getters return these same DAO instances for the whole life of the session.
 */
package com.home.basecommom.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity of the schema, each on its own copy of the master's DaoConfig.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These configs are per-session copies, so each session keeps its own identity cache apart
     * from other sessions made by the same master.
     */
    private final DaoConfig deviceSNIdDaoConfig;
    private final DaoConfig ovenCollectDaoConfig;
    private final DaoConfig ovenFunctionDaoConfig;
    private final DaoConfig ovenFunctionTypeDaoConfig;
    private final DaoConfig ovenParamDaoConfig;
    private final DaoConfig ovenTaskDaoConfig;
    private final DaoConfig ovenTimerTaskDaoConfig;
    private final DaoConfig popularFunctionDaoConfig;
    private final DaoConfig stoveHeadDaoConfig;
    private final DaoConfig stoveTaskDaoConfig;
    private final DaoConfig timerDataDaoConfig;
    private final DaoConfig ventilatorTaskDaoConfig;

    /**
     * Each DAO is built once in the constructor and shared by all callers of this session.
     */
    private final DeviceSNIdDao deviceSNIdDao;
    private final OvenCollectDao ovenCollectDao;
    private final OvenFunctionDao ovenFunctionDao;
    private final OvenFunctionTypeDao ovenFunctionTypeDao;
    private final OvenParamDao ovenParamDao;
    private final OvenTaskDao ovenTaskDao;
    private final OvenTimerTaskDao ovenTimerTaskDao;
    private final PopularFunctionDao popularFunctionDao;
    private final StoveHeadDao stoveHeadDao;
    private final StoveTaskDao stoveTaskDao;
    private final TimerDataDao timerDataDao;
    private final VentilatorTaskDao ventilatorTaskDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
     * provides. For a missing class, get returns null and the clone call throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the master's shared config untouched, so this
        // session's cache and scope type do not leak into other sessions.
        deviceSNIdDaoConfig = daoConfigMap.get(DeviceSNIdDao.class).clone();
        deviceSNIdDaoConfig.initIdentityScope(type);

        ovenCollectDaoConfig = daoConfigMap.get(OvenCollectDao.class).clone();
        ovenCollectDaoConfig.initIdentityScope(type);

        ovenFunctionDaoConfig = daoConfigMap.get(OvenFunctionDao.class).clone();
        ovenFunctionDaoConfig.initIdentityScope(type);

        ovenFunctionTypeDaoConfig = daoConfigMap.get(OvenFunctionTypeDao.class).clone();
        ovenFunctionTypeDaoConfig.initIdentityScope(type);

        ovenParamDaoConfig = daoConfigMap.get(OvenParamDao.class).clone();
        ovenParamDaoConfig.initIdentityScope(type);

        ovenTaskDaoConfig = daoConfigMap.get(OvenTaskDao.class).clone();
        ovenTaskDaoConfig.initIdentityScope(type);

        ovenTimerTaskDaoConfig = daoConfigMap.get(OvenTimerTaskDao.class).clone();
        ovenTimerTaskDaoConfig.initIdentityScope(type);

        popularFunctionDaoConfig = daoConfigMap.get(PopularFunctionDao.class).clone();
        popularFunctionDaoConfig.initIdentityScope(type);

        stoveHeadDaoConfig = daoConfigMap.get(StoveHeadDao.class).clone();
        stoveHeadDaoConfig.initIdentityScope(type);

        stoveTaskDaoConfig = daoConfigMap.get(StoveTaskDao.class).clone();
        stoveTaskDaoConfig.initIdentityScope(type);

        timerDataDaoConfig = daoConfigMap.get(TimerDataDao.class).clone();
        timerDataDaoConfig.initIdentityScope(type);

        // The same clone-then-scope step repeats for all twelve entities; a new entity needs its
        // own pair of lines here.
        ventilatorTaskDaoConfig = daoConfigMap.get(VentilatorTaskDao.class).clone();
        ventilatorTaskDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config is ready. Each receives this session so it
        // can reach the session while it works.
        deviceSNIdDao = new DeviceSNIdDao(deviceSNIdDaoConfig, this);
        ovenCollectDao = new OvenCollectDao(ovenCollectDaoConfig, this);
        ovenFunctionDao = new OvenFunctionDao(ovenFunctionDaoConfig, this);
        ovenFunctionTypeDao = new OvenFunctionTypeDao(ovenFunctionTypeDaoConfig, this);
        ovenParamDao = new OvenParamDao(ovenParamDaoConfig, this);
        ovenTaskDao = new OvenTaskDao(ovenTaskDaoConfig, this);
        ovenTimerTaskDao = new OvenTimerTaskDao(ovenTimerTaskDaoConfig, this);
        popularFunctionDao = new PopularFunctionDao(popularFunctionDaoConfig, this);
        stoveHeadDao = new StoveHeadDao(stoveHeadDaoConfig, this);
        stoveTaskDao = new StoveTaskDao(stoveTaskDaoConfig, this);
        timerDataDao = new TimerDataDao(timerDataDaoConfig, this);
        ventilatorTaskDao = new VentilatorTaskDao(ventilatorTaskDaoConfig, this);

        // Registering by entity class lets generic calls such as insert(entity) or load(Class,
        // key) on the session pick the right DAO.
        registerDao(DeviceSNId.class, deviceSNIdDao);
        registerDao(OvenCollect.class, ovenCollectDao);
        registerDao(OvenFunction.class, ovenFunctionDao);
        registerDao(OvenFunctionType.class, ovenFunctionTypeDao);
        registerDao(OvenParam.class, ovenParamDao);
        registerDao(OvenTask.class, ovenTaskDao);
        registerDao(OvenTimerTask.class, ovenTimerTaskDao);
        registerDao(PopularFunction.class, popularFunctionDao);
        registerDao(StoveHead.class, stoveHeadDao);
        registerDao(StoveTask.class, stoveTaskDao);
        registerDao(TimerData.class, timerDataDao);
        registerDao(VentilatorTask.class, ventilatorTaskDao);
    }

    /**
     * Returns the DAO built in the constructor, not a new one, so cached entities are shared
     * within this session.
     */
    public DeviceSNIdDao getDeviceSNIdDao() {
        return deviceSNIdDao;
    }

    public OvenCollectDao getOvenCollectDao() {
        return ovenCollectDao;
    }

    public OvenFunctionDao getOvenFunctionDao() {
        return ovenFunctionDao;
    }

    public OvenFunctionTypeDao getOvenFunctionTypeDao() {
        return ovenFunctionTypeDao;
    }

    public OvenParamDao getOvenParamDao() {
        return ovenParamDao;
    }

    public OvenTaskDao getOvenTaskDao() {
        return ovenTaskDao;
    }

    public OvenTimerTaskDao getOvenTimerTaskDao() {
        return ovenTimerTaskDao;
    }

    public PopularFunctionDao getPopularFunctionDao() {
        return popularFunctionDao;
    }

    public StoveHeadDao getStoveHeadDao() {
        return stoveHeadDao;
    }

    public StoveTaskDao getStoveTaskDao() {
        return stoveTaskDao;
    }

    public TimerDataDao getTimerDataDao() {
        return timerDataDao;
    }

    /**
     * Like the other getters, this returns the same instance on every call.
     */
    public VentilatorTaskDao getVentilatorTaskDao() {
        return ventilatorTaskDao;
    }

}
