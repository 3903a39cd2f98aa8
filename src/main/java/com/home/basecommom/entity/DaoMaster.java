/*
 * Ties the twelve entity tables to one schema version. The static helpers create or drop every
 * table. The constructor registers each DAO class so its DaoConfig lands in daoConfigMap.
 * newSession passes that map to a DaoSession, which builds the DAOs. OpenHelper creates all tables
 * when a new database file is made.
 */
package com.home.basecommom.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is given both to the master and to OpenHelper, so the open database and the
     * registered DAOs agree on one version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // This list, dropAllTables, the constructor and DaoSession all name the same twelve DAOs.
        // A new entity must be added to all of them.
        DeviceSNIdDao.createTable(db, ifNotExists);
        OvenCollectDao.createTable(db, ifNotExists);
        OvenFunctionDao.createTable(db, ifNotExists);
        OvenFunctionTypeDao.createTable(db, ifNotExists);
        OvenParamDao.createTable(db, ifNotExists);
        OvenTaskDao.createTable(db, ifNotExists);
        OvenTimerTaskDao.createTable(db, ifNotExists);
        PopularFunctionDao.createTable(db, ifNotExists);
        StoveHeadDao.createTable(db, ifNotExists);
        StoveTaskDao.createTable(db, ifNotExists);
        TimerDataDao.createTable(db, ifNotExists);
        VentilatorTaskDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping throws as soon as one table is missing, and the tables
        // after it are left in place.
        DeviceSNIdDao.dropTable(db, ifExists);
        OvenCollectDao.dropTable(db, ifExists);
        OvenFunctionDao.dropTable(db, ifExists);
        OvenFunctionTypeDao.dropTable(db, ifExists);
        OvenParamDao.dropTable(db, ifExists);
        OvenTaskDao.dropTable(db, ifExists);
        OvenTimerTaskDao.dropTable(db, ifExists);
        PopularFunctionDao.dropTable(db, ifExists);
        StoveHeadDao.dropTable(db, ifExists);
        StoveTaskDao.dropTable(db, ifExists);
        TimerDataDao.dropTable(db, ifExists);
        VentilatorTaskDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a plain platform database so the Database-based constructor does the work.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call fills daoConfigMap. DaoSession later looks up every class
        // there, so none can be left out.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DeviceSNIdDao.class);
        registerDaoClass(OvenCollectDao.class);
        registerDaoClass(OvenFunctionDao.class);
        registerDaoClass(OvenFunctionTypeDao.class);
        registerDaoClass(OvenParamDao.class);
        registerDaoClass(OvenTaskDao.class);
        registerDaoClass(OvenTimerTaskDao.class);
        registerDaoClass(PopularFunctionDao.class);
        registerDaoClass(StoveHeadDao.class);
        registerDaoClass(StoveTaskDao.class);
        registerDaoClass(TimerDataDao.class);
        registerDaoClass(VentilatorTaskDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes loading the same row twice within one session return the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets callers pick another identity scope, for example IdentityScopeType.None to turn off the
     * per-session object cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Being abstract, this helper is only ever used through a subclass, which supplies the
         * upgrade behaviour.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // This runs only for a new database file, so plain CREATE TABLE without IF NOT EXISTS
            // is enough.
            createAllTables(db, false);
        }
    }

}
