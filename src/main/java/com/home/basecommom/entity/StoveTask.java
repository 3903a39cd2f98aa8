/*
 * Entity for one device task whose stove heads are loaded from StoveHeadDao on demand. The
 * DaoSession is attached through __setDaoSession; without it, getStoveHeads, delete, refresh and
 * update throw DaoException. The heads list is cached after the first load and cleared only by
 * resetStoveHeads, so later database changes stay hidden until a reset. Changes to the returned
 * list are not written back; heads must be saved through their own DAO.
 */
package com.home.basecommom.entity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class StoveTask {

    private Long id;
    private int cooker_type;
    private String device_sn;
    private int mod_ota_ret;
    private String msg_notify;
    private String error_notify;
    private boolean child_lock;
    private String pot_cover_sn;
    private String version;
    private int battery;
    private List<StoveHead> stoveHeads;

    /**
     * Set only through the full constructor or its setter; toString leaves it out.
     */
    private long time_aligned;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient StoveTaskDao myDao;

    /**
     * The argument order differs from the field order (error_notify comes before child_lock,
     * battery before version), so callers must pass values in this exact order.
     */
    public StoveTask(Long id, String device_sn, int cooker_type, String error_notify, boolean child_lock,
                     String pot_cover_sn, int battery, String version, int mod_ota_ret, String msg_notify, long time_aligned) {
        this.id = id;
        this.device_sn = device_sn;
        this.cooker_type = cooker_type;
        this.error_notify = error_notify;
        this.child_lock = child_lock;
        this.pot_cover_sn = pot_cover_sn;
        this.battery = battery;
        this.version = version;
        this.mod_ota_ret = mod_ota_ret;
        this.msg_notify = msg_notify;
        this.time_aligned = time_aligned;
    }

    public StoveTask() {
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public boolean getChild_lock() {
        return child_lock;
    }

    public void setChild_lock(boolean child_lock) {
        this.child_lock = child_lock;
    }

    public int getCooker_type() {
        return cooker_type;
    }

    public void setCooker_type(int cooker_type) {
        this.cooker_type = cooker_type;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getError_notify() {
        return error_notify;
    }

    public void setError_notify(String error_notify) {
        this.error_notify = error_notify;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPot_cover_sn() {
        return pot_cover_sn;
    }

    public void setPot_cover_sn(String pot_cover_sn) {
        this.pot_cover_sn = pot_cover_sn;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getMod_ota_ret() {
        return mod_ota_ret;
    }

    public void setMod_ota_ret(int mod_ota_ret) {
        this.mod_ota_ret = mod_ota_ret;
    }

    public String getMsg_notify() {
        return msg_notify;
    }

    public void setMsg_notify(String msg_notify) {
        this.msg_notify = msg_notify;
    }


    public long getTime_aligned() {
        return time_aligned;
    }

    public void setTime_aligned(long time_aligned) {
        this.time_aligned = time_aligned;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StoveHead> getStoveHeads() {
        // The unsynchronized first check skips locking once the list is loaded. The query runs
        // outside the lock, and the second check inside it keeps the first result if two threads
        // race, so both get the same list.
        if (stoveHeads == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StoveHeadDao targetDao = daoSession.getStoveHeadDao();
            List<StoveHead> stoveHeadsNew = targetDao
                    ._queryStoveTask_StoveHeads(id);
            synchronized (this) {
                if (stoveHeads == null) {
                    stoveHeads = stoveHeadsNew;
                }
            }
        }
        return stoveHeads;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetStoveHeads() {
        // Clears only the cache; the next getStoveHeads queries again.
        stoveHeads = null;
    }

    /**
     * convenient call for {@link AbstractDao#delete(Object)}
     */
    public void delete() {
        // myDao is set only through __setDaoSession, so a task that was never attached fails here,
        // as do refresh and update.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * convenient call for {@link AbstractDao#refresh(Object)}
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * convenient call for {@link AbstractDao#update(Object)}
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the task: both references clear, and the active methods throw
        // again.
        myDao = daoSession != null ? daoSession.getStoveTaskDao() : null;
    }

    @Override
    public String toString() {
        // stoveHeads prints as null until it is loaded; toString reads the field directly and does
        // not trigger the query.
        return "StoveTask{" +
                "id=" + id +
                "，cooker_type=" + cooker_type +
                ", device_sn='" + device_sn + '\'' +
                ", error_notify='" + error_notify + '\'' +
                ", child_lock=" + child_lock +
                ", pot_cover_sn='" + pot_cover_sn + '\'' +
                ", battery=" + battery +
                ", stoveHeads=" + stoveHeads +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }
}
