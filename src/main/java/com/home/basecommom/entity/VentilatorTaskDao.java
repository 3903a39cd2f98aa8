/*
 * Maps VentilatorTask objects to and from rows of the VENTILATOR_TASK SQLite table, using
 * greenDAO's AbstractDao as the driver. Properties gives each field an ordinal and a column name.
 * The ordinal matches the column order in createTable, and every bind and cursor read depends on
 * that order. The two bindValues overloads write an entity into a statement's 1-based parameters,
 * and the readEntity overloads rebuild one from a cursor row at 0-based offsets. readKey, getKey,
 * hasKey and updateKeyAfterInsert give the base class the Long _id key that links an object to its
 * row.
 */
package com.home.basecommom.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VENTILATOR_TASK".
*/
public class VentilatorTaskDao extends AbstractDao<VentilatorTask, Long> {

    /**
     * The table name here, the quoted name in createTable and the one in dropTable must all agree,
     * because the SQL strings repeat the literal rather than using this constant.
     */
    public static final String TABLENAME = "VENTILATOR_TASK";

    /**
     * Properties of entity VentilatorTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and "true" marks it as such. The Java field "id" is stored
         * in the column "_id". Query builders reference columns through these constants, so
         * renaming a column means changing both the constant and createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Device_sn is the only Property whose column is declared UNIQUE. Inserting a second row
         * with the same non-null serial fails with a constraint error, while SQLite still allows
         * several rows with NULL.
         */
        public final static Property Device_sn = new Property(1, String.class, "device_sn", false, "DEVICE_SN");
        public final static Property Fan_level = new Property(2, int.class, "fan_level", false, "FAN_LEVEL");
        public final static Property Light_brightness = new Property(3, int.class, "light_brightness", false, "LIGHT_BRIGHTNESS");
        public final static Property Delay_shutdown = new Property(4, int.class, "delay_shutdown", false, "DELAY_SHUTDOWN");
        public final static Property Mode = new Property(5, int.class, "mode", false, "MODE");
        public final static Property Total_work_time = new Property(6, int.class, "total_work_time", false, "TOTAL_WORK_TIME");
        public final static Property Update_time = new Property(7, long.class, "update_time", false, "UPDATE_TIME");
        /**
         * The type is declared as boolean, but the column is INTEGER. bindValues stores it as 1 or
         * 0, and readEntity turns any non-zero value back into true.
         */
        public final static Property Child_lock = new Property(8, boolean.class, "child_lock", false, "CHILD_LOCK");
        public final static Property Last_time = new Property(9, int.class, "last_time", false, "LAST_TIME");
        public final static Property Clean_status = new Property(10, int.class, "clean_status", false, "CLEAN_STATUS");
        public final static Property Light_color = new Property(11, int.class, "light_color", false, "LIGHT_COLOR");
        public final static Property Stir_fry_countdown = new Property(12, int.class, "stir_fry_countdown", false, "STIR_FRY_COUNTDOWN");
        public final static Property Exhaust_fume = new Property(13, int.class, "exhaust_fume", false, "EXHAUST_FUME");
        public final static Property Top_heating = new Property(14, int.class, "top_heating", false, "TOP_HEATING");
        public final static Property Top_heating_countdown = new Property(15, int.class, "top_heating_countdown", false, "TOP_HEATING_COUNTDOWN");
        public final static Property Cruise = new Property(16, int.class, "cruise", false, "CRUISE");
        /**
         * The three String properties from ordinal 17 to 19, like Device_sn, are the nullable
         * ones. Every other non-key property is a primitive with a NOT NULL column.
         */
        public final static Property Msg_notify = new Property(17, String.class, "msg_notify", false, "MSG_NOTIFY");
        public final static Property Error_notify = new Property(18, String.class, "error_notify", false, "ERROR_NOTIFY");
        public final static Property Version = new Property(19, String.class, "version", false, "VERSION");
        public final static Property Mod_ota_ret = new Property(20, int.class, "mod_ota_ret", false, "MOD_OTA_RET");
    }


    /**
     * Builds the DAO from the config alone, with no session passed to the base class.
     */
    public VentilatorTaskDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public VentilatorTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // calling it again on an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used by Properties, bindValues (ordinal + 1) and
        // readEntity (offset + ordinal). Adding or reordering a column means editing all four
        // places together.
        db.execSQL("CREATE TABLE " + constraint + "\"VENTILATOR_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_SN\" TEXT UNIQUE ," + // 1: device_sn
                "\"FAN_LEVEL\" INTEGER NOT NULL ," + // 2: fan_level
                "\"LIGHT_BRIGHTNESS\" INTEGER NOT NULL ," + // 3: light_brightness
                "\"DELAY_SHUTDOWN\" INTEGER NOT NULL ," + // 4: delay_shutdown
                "\"MODE\" INTEGER NOT NULL ," + // 5: mode
                "\"TOTAL_WORK_TIME\" INTEGER NOT NULL ," + // 6: total_work_time
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 7: update_time
                "\"CHILD_LOCK\" INTEGER NOT NULL ," + // 8: child_lock
                "\"LAST_TIME\" INTEGER NOT NULL ," + // 9: last_time
                "\"CLEAN_STATUS\" INTEGER NOT NULL ," + // 10: clean_status
                "\"LIGHT_COLOR\" INTEGER NOT NULL ," + // 11: light_color
                "\"STIR_FRY_COUNTDOWN\" INTEGER NOT NULL ," + // 12: stir_fry_countdown
                "\"EXHAUST_FUME\" INTEGER NOT NULL ," + // 13: exhaust_fume
                "\"TOP_HEATING\" INTEGER NOT NULL ," + // 14: top_heating
                "\"TOP_HEATING_COUNTDOWN\" INTEGER NOT NULL ," + // 15: top_heating_countdown
                "\"CRUISE\" INTEGER NOT NULL ," + // 16: cruise
                "\"MSG_NOTIFY\" TEXT," + // 17: msg_notify
                "\"ERROR_NOTIFY\" TEXT," + // 18: error_notify
                "\"VERSION\" TEXT," + // 19: version
                "\"MOD_OTA_RET\" INTEGER NOT NULL );"); // 20: mod_ota_ret
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VENTILATOR_TASK\"";
        db.execSQL(sql);
    }

    /**
     * Binds against greenDAO's Database abstraction. The SQLiteStatement overload below must bind
     * the same values in the same order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VentilatorTask entity) {
        // Clearing first leaves every parameter skipped below as NULL, so a value from the
        // previously bound entity cannot leak into this row.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which makes SQLite pick a new AUTOINCREMENT key on
        // insert. A set id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter numbers are the Property ordinal plus one. For example, device_sn has ordinal
        // 1 and binds at 2.
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        stmt.bindLong(3, entity.getFan_level());
        stmt.bindLong(4, entity.getLight_brightness());
        stmt.bindLong(5, entity.getDelay_shutdown());
        stmt.bindLong(6, entity.getMode());
        stmt.bindLong(7, entity.getTotal_work_time());
        stmt.bindLong(8, entity.getUpdate_time());
        // Converts the boolean to 1L or 0L for the INTEGER column, because the statement has no
        // boolean binder.
        stmt.bindLong(9, entity.getChild_lock() ? 1L: 0L);
        stmt.bindLong(10, entity.getLast_time());
        stmt.bindLong(11, entity.getClean_status());
        stmt.bindLong(12, entity.getLight_color());
        stmt.bindLong(13, entity.getStir_fry_countdown());
        stmt.bindLong(14, entity.getExhaust_fume());
        stmt.bindLong(15, entity.getTop_heating());
        stmt.bindLong(16, entity.getTop_heating_countdown());
        stmt.bindLong(17, entity.getCruise());
 
        // Nullable text columns are bound only when present. Otherwise the cleared NULL stays in
        // place.
        String msg_notify = entity.getMsg_notify();
        if (msg_notify != null) {
            stmt.bindString(18, msg_notify);
        }
 
        String error_notify = entity.getError_notify();
        if (error_notify != null) {
            stmt.bindString(19, error_notify);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(20, version);
        }
        // The last parameter, 21, matches ordinal 20, the final column in createTable.
        stmt.bindLong(21, entity.getMod_ota_ret());
    }

    /**
     * Same bindings for a raw Android SQLiteStatement. Any change to one overload has to be copied
     * to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VentilatorTask entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        stmt.bindLong(3, entity.getFan_level());
        stmt.bindLong(4, entity.getLight_brightness());
        stmt.bindLong(5, entity.getDelay_shutdown());
        stmt.bindLong(6, entity.getMode());
        stmt.bindLong(7, entity.getTotal_work_time());
        stmt.bindLong(8, entity.getUpdate_time());
        stmt.bindLong(9, entity.getChild_lock() ? 1L: 0L);
        stmt.bindLong(10, entity.getLast_time());
        stmt.bindLong(11, entity.getClean_status());
        stmt.bindLong(12, entity.getLight_color());
        stmt.bindLong(13, entity.getStir_fry_countdown());
        stmt.bindLong(14, entity.getExhaust_fume());
        stmt.bindLong(15, entity.getTop_heating());
        stmt.bindLong(16, entity.getTop_heating_countdown());
        stmt.bindLong(17, entity.getCruise());
 
        String msg_notify = entity.getMsg_notify();
        if (msg_notify != null) {
            stmt.bindString(18, msg_notify);
        }
 
        String error_notify = entity.getError_notify();
        if (error_notify != null) {
            stmt.bindString(19, error_notify);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(20, version);
        }
        stmt.bindLong(21, entity.getMod_ota_ret());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. A NULL column yields a null Long instead of 0, so an absent
        // key stays distinguishable.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VentilatorTask readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so the same code works
        // when they follow other columns. Column offset + n feeds the constructor argument for
        // ordinal n, in the order the constructor declares its parameters.
        VentilatorTask entity = new VentilatorTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // device_sn
            cursor.getInt(offset + 2), // fan_level
            cursor.getInt(offset + 3), // light_brightness
            cursor.getInt(offset + 4), // delay_shutdown
            cursor.getInt(offset + 5), // mode
            cursor.getInt(offset + 6), // total_work_time
            cursor.getLong(offset + 7), // update_time
            cursor.getShort(offset + 8) != 0, // child_lock
            cursor.getInt(offset + 9), // last_time
            cursor.getInt(offset + 10), // clean_status
            cursor.getInt(offset + 11), // light_color
            cursor.getInt(offset + 12), // stir_fry_countdown
            cursor.getInt(offset + 13), // exhaust_fume
            cursor.getInt(offset + 14), // top_heating
            cursor.getInt(offset + 15), // top_heating_countdown
            cursor.getInt(offset + 16), // cruise
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // msg_notify
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // error_notify
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // version
            cursor.getInt(offset + 20) // mod_ota_ret
        );
        // A new instance is returned for each call. The three-argument overload below refills an
        // existing object instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, without creating a new object.
     * The column mapping is the same as in the constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, VentilatorTask entity, int offset) {
        // A NULL in a nullable column is read back as null. Primitive columns are read directly,
        // because the NOT NULL schema ensures a value is there.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevice_sn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFan_level(cursor.getInt(offset + 2));
        entity.setLight_brightness(cursor.getInt(offset + 3));
        entity.setDelay_shutdown(cursor.getInt(offset + 4));
        entity.setMode(cursor.getInt(offset + 5));
        entity.setTotal_work_time(cursor.getInt(offset + 6));
        entity.setUpdate_time(cursor.getLong(offset + 7));
        // Example: a stored 1 reads as true and a stored 0 as false, reversing the 1L/0L written
        // in bindValues.
        entity.setChild_lock(cursor.getShort(offset + 8) != 0);
        entity.setLast_time(cursor.getInt(offset + 9));
        entity.setClean_status(cursor.getInt(offset + 10));
        entity.setLight_color(cursor.getInt(offset + 11));
        entity.setStir_fry_countdown(cursor.getInt(offset + 12));
        entity.setExhaust_fume(cursor.getInt(offset + 13));
        entity.setTop_heating(cursor.getInt(offset + 14));
        entity.setTop_heating_countdown(cursor.getInt(offset + 15));
        entity.setCruise(cursor.getInt(offset + 16));
        entity.setMsg_notify(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setError_notify(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVersion(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMod_ota_ret(cursor.getInt(offset + 20));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned. The id is stored on the entity so
     * that later updates and deletes can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(VentilatorTask entity, long rowId) {
        // The Long id and _id column map onto SQLite's rowid, so the returned rowId is the primary
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that was never inserted and has no id yet.
     */
    @Override
    public Long getKey(VentilatorTask entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VentilatorTask entity) {
        // Dereferences the entity directly, so unlike getKey it expects a non-null argument. False
        // means the row has not been given a key yet.
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that existing entity instances may be refilled in place, which the
     * three-argument readEntity supports.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
