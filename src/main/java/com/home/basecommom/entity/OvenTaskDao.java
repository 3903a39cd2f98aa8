/*
 * Maps OvenTask objects to rows of the OVEN_TASK SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id. createTable and dropTable manage the schema. bindValues writes an entity's
 * 38 values into a statement, and readKey and the two readEntity methods read them back from a
 * cursor row. Every path depends on one shared column order: Properties ordinal n is cursor column
 * offset+n and statement parameter n+1. After an insert, the base class passes the new row id to
 * updateKeyAfterInsert, which stores it on the entity so that getKey, hasKey and later updates
 * find the row.
 */
package com.home.basecommom.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * The Long key type matches the nullable id. A null id means the entity has no row yet, which is
 * what hasKey reports.
 */
public class OvenTaskDao extends AbstractDao<OvenTask, Long> {

    /**
     * createTable and dropTable write the table name into their SQL literally and do not read this
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "OVEN_TASK";

    
    /**
     * Each Property takes, in order, an ordinal, a Java type, a field name, a primary-key flag and
     * a column name. Only Id sets the primary-key flag, and it maps to the column _id rather than
     * an upper-cased name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Device_sn = new Property(1, String.class, "device_sn", false, "DEVICE_SN");
        public final static Property Oven_cavity = new Property(2, String.class, "oven_cavity", false, "OVEN_CAVITY");
        /**
         * The boolean properties have INTEGER NOT NULL columns. bindValues stores 1 for true and 0
         * for false.
         */
        public final static Property Start = new Property(3, boolean.class, "start", false, "START");
        public final static Property Pause = new Property(4, boolean.class, "pause", false, "PAUSE");
        public final static Property Light = new Property(5, boolean.class, "light", false, "LIGHT");
        public final static Property Child_lock = new Property(6, boolean.class, "child_lock", false, "CHILD_LOCK");
        public final static Property IsProbe = new Property(7, boolean.class, "isProbe", false, "IS_PROBE");
        public final static Property IsUnitC = new Property(8, boolean.class, "isUnitC", false, "IS_UNIT_C");
        public final static Property CookType = new Property(9, int.class, "cookType", false, "COOK_TYPE");
        public final static Property CookMode = new Property(10, String.class, "cookMode", false, "COOK_MODE");
        public final static Property Order_time = new Property(11, int.class, "order_time", false, "ORDER_TIME");
        /**
         * Last_time and Time_aligned (ordinal 30) are long. Every other numeric property here is
         * int, so only these two keep the full 64-bit range when read back.
         */
        public final static Property Last_time = new Property(12, long.class, "last_time", false, "LAST_TIME");
        public final static Property Current_temp = new Property(13, int.class, "current_temp", false, "CURRENT_TEMP");
        public final static Property Cook_time = new Property(14, int.class, "cook_time", false, "COOK_TIME");
        public final static Property Cook_temp = new Property(15, int.class, "cook_temp", false, "COOK_TEMP");
        public final static Property Probe_temp = new Property(16, int.class, "probe_temp", false, "PROBE_TEMP");
        public final static Property Function_id = new Property(17, int.class, "function_id", false, "FUNCTION_ID");
        public final static Property Start_time = new Property(18, int.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(19, int.class, "end_time", false, "END_TIME");
        public final static Property Total_time = new Property(20, int.class, "total_time", false, "TOTAL_TIME");
        public final static Property Door_status = new Property(21, int.class, "door_status", false, "DOOR_STATUS");
        public final static Property Water_tank_status = new Property(22, int.class, "water_tank_status", false, "WATER_TANK_STATUS");
        public final static Property Water_tank_level = new Property(23, int.class, "water_tank_level", false, "WATER_TANK_LEVEL");
        public final static Property Mmol = new Property(24, int.class, "mmol", false, "MMOL");
        public final static Property Work_total_time = new Property(25, int.class, "work_total_time", false, "WORK_TOTAL_TIME");
        public final static Property Liner_position = new Property(26, int.class, "liner_position", false, "LINER_POSITION");
        public final static Property Cook_name = new Property(27, String.class, "cook_name", false, "COOK_NAME");
        public final static Property Extras = new Property(28, String.class, "extras", false, "EXTRAS");
        public final static Property Alarm = new Property(29, int.class, "alarm", false, "ALARM");
        public final static Property Time_aligned = new Property(30, long.class, "time_aligned", false, "TIME_ALIGNED");
        public final static Property Msg_notify = new Property(31, String.class, "msg_notify", false, "MSG_NOTIFY");
        public final static Property Error_notify = new Property(32, String.class, "error_notify", false, "ERROR_NOTIFY");
        public final static Property Version = new Property(33, String.class, "version", false, "VERSION");
        public final static Property Mod_ota_ret = new Property(34, int.class, "mod_ota_ret", false, "MOD_OTA_RET");
        public final static Property Doneness = new Property(35, int.class, "doneness", false, "DONENESS");
        public final static Property Thickness = new Property(36, int.class, "thickness", false, "THICKNESS");
        /**
         * IsPreheat has the last ordinal, 37. Adding a property means adding it at the same
         * position in createTable, in both bindValues overloads and in both readEntity methods.
         */
        public final static Property IsPreheat = new Property(37, boolean.class, "isPreheat", false, "IS_PREHEAT");
    }


    public OvenTaskDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to the base class together with the config; the other constructor
     * supplies only the config.
     */
    public OvenTaskDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    
    /**
     * Booleans and all int/long fields are NOT NULL, so their rows always hold a number. The
     * String fields and the id may be NULL.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table leaves the call without effect. With false,
        // SQLite raises an error if OVEN_TASK already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions used everywhere else. For example, COOK_MODE
        // is the 11th column, so it is bound at parameter 11 and read at offset+10. AUTOINCREMENT
        // on _id lets SQLite pick the id when parameter 1 is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"OVEN_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_SN\" TEXT," + // 1: device_sn
                "\"OVEN_CAVITY\" TEXT," + // 2: oven_cavity
                "\"START\" INTEGER NOT NULL ," + // 3: start
                "\"PAUSE\" INTEGER NOT NULL ," + // 4: pause
                "\"LIGHT\" INTEGER NOT NULL ," + // 5: light
                "\"CHILD_LOCK\" INTEGER NOT NULL ," + // 6: child_lock
                "\"IS_PROBE\" INTEGER NOT NULL ," + // 7: isProbe
                "\"IS_UNIT_C\" INTEGER NOT NULL ," + // 8: isUnitC
                "\"COOK_TYPE\" INTEGER NOT NULL ," + // 9: cookType
                "\"COOK_MODE\" TEXT," + // 10: cookMode
                "\"ORDER_TIME\" INTEGER NOT NULL ," + // 11: order_time
                "\"LAST_TIME\" INTEGER NOT NULL ," + // 12: last_time
                "\"CURRENT_TEMP\" INTEGER NOT NULL ," + // 13: current_temp
                "\"COOK_TIME\" INTEGER NOT NULL ," + // 14: cook_time
                "\"COOK_TEMP\" INTEGER NOT NULL ," + // 15: cook_temp
                "\"PROBE_TEMP\" INTEGER NOT NULL ," + // 16: probe_temp
                "\"FUNCTION_ID\" INTEGER NOT NULL ," + // 17: function_id
                "\"START_TIME\" INTEGER NOT NULL ," + // 18: start_time
                "\"END_TIME\" INTEGER NOT NULL ," + // 19: end_time
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 20: total_time
                "\"DOOR_STATUS\" INTEGER NOT NULL ," + // 21: door_status
                "\"WATER_TANK_STATUS\" INTEGER NOT NULL ," + // 22: water_tank_status
                "\"WATER_TANK_LEVEL\" INTEGER NOT NULL ," + // 23: water_tank_level
                "\"MMOL\" INTEGER NOT NULL ," + // 24: mmol
                "\"WORK_TOTAL_TIME\" INTEGER NOT NULL ," + // 25: work_total_time
                "\"LINER_POSITION\" INTEGER NOT NULL ," + // 26: liner_position
                "\"COOK_NAME\" TEXT," + // 27: cook_name
                "\"EXTRAS\" TEXT," + // 28: extras
                "\"ALARM\" INTEGER NOT NULL ," + // 29: alarm
                "\"TIME_ALIGNED\" INTEGER NOT NULL ," + // 30: time_aligned
                "\"MSG_NOTIFY\" TEXT," + // 31: msg_notify
                "\"ERROR_NOTIFY\" TEXT," + // 32: error_notify
                "\"VERSION\" TEXT," + // 33: version
                "\"MOD_OTA_RET\" INTEGER NOT NULL ," + // 34: mod_ota_ret
                "\"DONENESS\" INTEGER NOT NULL ," + // 35: doneness
                "\"THICKNESS\" INTEGER NOT NULL ," + // 36: thickness
                "\"IS_PREHEAT\" INTEGER NOT NULL );"); // 37: isPreheat
    }

    
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises a SQLite error. With
        // true, the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OVEN_TASK\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 38 in column order from the entity, for statements the base class
     * prepares. Each parameter index is the Properties ordinal plus one; for example, Cook_temp
     * has ordinal 15 and binds at 16.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OvenTask entity) {
        // The statement object is reused across entities, so old bindings are cleared first.
        // Without this, a null field in this entity would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and the AUTOINCREMENT _id column then gets a new
        // value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
 
        String oven_cavity = entity.getOven_cavity();
        if (oven_cavity != null) {
            stmt.bindString(3, oven_cavity);
        }
        // Booleans become 1L or 0L to fit the INTEGER NOT NULL columns. readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(4, entity.getStart() ? 1L: 0L);
        stmt.bindLong(5, entity.getPause() ? 1L: 0L);
        stmt.bindLong(6, entity.getLight() ? 1L: 0L);
        stmt.bindLong(7, entity.getChild_lock() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsProbe() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsUnitC() ? 1L: 0L);
        // Int getters widen to long for bindLong with no loss. Only the two long fields use the
        // full range of the column.
        stmt.bindLong(10, entity.getCookType());
 
        // A null cookMode leaves parameter 11 NULL, and on reading, isNull at offset+10 restores
        // null. Example: start true and cookMode null store START=1 and COOK_MODE NULL, and load
        // back as true and null.
        String cookMode = entity.getCookMode();
        if (cookMode != null) {
            stmt.bindString(11, cookMode);
        }
        stmt.bindLong(12, entity.getOrder_time());
        // last_time is already a long and is bound unchanged.
        stmt.bindLong(13, entity.getLast_time());
        stmt.bindLong(14, entity.getCurrent_temp());
        stmt.bindLong(15, entity.getCook_time());
        stmt.bindLong(16, entity.getCook_temp());
        stmt.bindLong(17, entity.getProbe_temp());
        stmt.bindLong(18, entity.getFunction_id());
        stmt.bindLong(19, entity.getStart_time());
        stmt.bindLong(20, entity.getEnd_time());
        stmt.bindLong(21, entity.getTotal_time());
        stmt.bindLong(22, entity.getDoor_status());
        stmt.bindLong(23, entity.getWater_tank_status());
        stmt.bindLong(24, entity.getWater_tank_level());
        stmt.bindLong(25, entity.getMmol());
        stmt.bindLong(26, entity.getWork_total_time());
        stmt.bindLong(27, entity.getLiner_position());
 
        String cook_name = entity.getCook_name();
        if (cook_name != null) {
            stmt.bindString(28, cook_name);
        }
 
        // extras and the other String fields have plain TEXT columns with no NOT NULL, so skipping
        // the bind is allowed.
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(29, extras);
        }
        stmt.bindLong(30, entity.getAlarm());
        stmt.bindLong(31, entity.getTime_aligned());
 
        String msg_notify = entity.getMsg_notify();
        if (msg_notify != null) {
            stmt.bindString(32, msg_notify);
        }
 
        String error_notify = entity.getError_notify();
        if (error_notify != null) {
            stmt.bindString(33, error_notify);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(34, version);
        }
        stmt.bindLong(35, entity.getMod_ota_ret());
        stmt.bindLong(36, entity.getDoneness());
        stmt.bindLong(37, entity.getThickness());
        // Parameter 38 is the last one and matches IS_PREHEAT, the final column in createTable.
        stmt.bindLong(38, entity.getIsPreheat() ? 1L: 0L);
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement type.
     * The two bodies must change together, or rows written through each statement type will
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OvenTask entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
 
        // Null leaves OVEN_CAVITY as NULL.
        String oven_cavity = entity.getOven_cavity();
        if (oven_cavity != null) {
            stmt.bindString(3, oven_cavity);
        }
        stmt.bindLong(4, entity.getStart() ? 1L: 0L);
        stmt.bindLong(5, entity.getPause() ? 1L: 0L);
        stmt.bindLong(6, entity.getLight() ? 1L: 0L);
        stmt.bindLong(7, entity.getChild_lock() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsProbe() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsUnitC() ? 1L: 0L);
        stmt.bindLong(10, entity.getCookType());
 
        String cookMode = entity.getCookMode();
        if (cookMode != null) {
            stmt.bindString(11, cookMode);
        }
        stmt.bindLong(12, entity.getOrder_time());
        stmt.bindLong(13, entity.getLast_time());
        stmt.bindLong(14, entity.getCurrent_temp());
        stmt.bindLong(15, entity.getCook_time());
        stmt.bindLong(16, entity.getCook_temp());
        stmt.bindLong(17, entity.getProbe_temp());
        stmt.bindLong(18, entity.getFunction_id());
        stmt.bindLong(19, entity.getStart_time());
        stmt.bindLong(20, entity.getEnd_time());
        stmt.bindLong(21, entity.getTotal_time());
        stmt.bindLong(22, entity.getDoor_status());
        stmt.bindLong(23, entity.getWater_tank_status());
        stmt.bindLong(24, entity.getWater_tank_level());
        stmt.bindLong(25, entity.getMmol());
        stmt.bindLong(26, entity.getWork_total_time());
        stmt.bindLong(27, entity.getLiner_position());
 
        String cook_name = entity.getCook_name();
        if (cook_name != null) {
            stmt.bindString(28, cook_name);
        }
 
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(29, extras);
        }
        stmt.bindLong(30, entity.getAlarm());
        // time_aligned is a long and is bound without narrowing, like last_time at parameter 13.
        stmt.bindLong(31, entity.getTime_aligned());
 
        String msg_notify = entity.getMsg_notify();
        if (msg_notify != null) {
            stmt.bindString(32, msg_notify);
        }
 
        String error_notify = entity.getError_notify();
        if (error_notify != null) {
            stmt.bindString(33, error_notify);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(34, version);
        }
        stmt.bindLong(35, entity.getMod_ota_ret());
        stmt.bindLong(36, entity.getDoneness());
        stmt.bindLong(37, entity.getThickness());
        // isPreheat again maps to 1L or 0L, at the same parameter 38 as the other overload.
        stmt.bindLong(38, entity.getIsPreheat() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first keeps a NULL _id as null instead of whatever number getLong would
        // give for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);    
    }    

    
    /**
     * Builds a new entity from one cursor row. offset is the cursor column where this table's
     * columns begin, and each read adds the Properties ordinal to it. With offset 0, COOK_NAME is
     * column 27; with offset 5, it is column 32.
     */
    @Override
    public OvenTask readEntity(Cursor cursor, int offset) {
        // Argument order must match the OvenTask constructor's parameter order. Swapping two int
        // columns would still compile but would silently exchange their values.
        OvenTask entity = new OvenTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // device_sn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oven_cavity
            cursor.getShort(offset + 3) != 0, // start
            cursor.getShort(offset + 4) != 0, // pause
            cursor.getShort(offset + 5) != 0, // light
            cursor.getShort(offset + 6) != 0, // child_lock
            cursor.getShort(offset + 7) != 0, // isProbe
            cursor.getShort(offset + 8) != 0, // isUnitC
            cursor.getInt(offset + 9), // cookType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cookMode
            cursor.getInt(offset + 11), // order_time
            cursor.getLong(offset + 12), // last_time
            cursor.getInt(offset + 13), // current_temp
            cursor.getInt(offset + 14), // cook_time
            cursor.getInt(offset + 15), // cook_temp
            cursor.getInt(offset + 16), // probe_temp
            cursor.getInt(offset + 17), // function_id
            cursor.getInt(offset + 18), // start_time
            cursor.getInt(offset + 19), // end_time
            cursor.getInt(offset + 20), // total_time
            cursor.getInt(offset + 21), // door_status
            cursor.getInt(offset + 22), // water_tank_status
            cursor.getInt(offset + 23), // water_tank_level
            cursor.getInt(offset + 24), // mmol
            cursor.getInt(offset + 25), // work_total_time
            cursor.getInt(offset + 26), // liner_position
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // cook_name
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // extras
            cursor.getInt(offset + 29), // alarm
            cursor.getLong(offset + 30), // time_aligned
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // msg_notify
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // error_notify
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // version
            cursor.getInt(offset + 34), // mod_ota_ret
            cursor.getInt(offset + 35), // doneness
            cursor.getInt(offset + 36), // thickness
            cursor.getShort(offset + 37) != 0 // isPreheat
        );
        // The entity is returned as read; its id is whatever the _id column held, and it is null
        // only when that column is NULL.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OvenTask entity, int offset) {
        // The id follows the same null rule as readKey, so a NULL _id clears any id the entity
        // already had.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevice_sn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOven_cavity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStart(cursor.getShort(offset + 3) != 0);
        entity.setPause(cursor.getShort(offset + 4) != 0);
        entity.setLight(cursor.getShort(offset + 5) != 0);
        entity.setChild_lock(cursor.getShort(offset + 6) != 0);
        entity.setIsProbe(cursor.getShort(offset + 7) != 0);
        entity.setIsUnitC(cursor.getShort(offset + 8) != 0);
        entity.setCookType(cursor.getInt(offset + 9));
        entity.setCookMode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrder_time(cursor.getInt(offset + 11));
        // last_time and time_aligned (at offset+30) use getLong to match their long fields. The
        // int columns use getInt.
        entity.setLast_time(cursor.getLong(offset + 12));
        entity.setCurrent_temp(cursor.getInt(offset + 13));
        entity.setCook_time(cursor.getInt(offset + 14));
        entity.setCook_temp(cursor.getInt(offset + 15));
        entity.setProbe_temp(cursor.getInt(offset + 16));
        entity.setFunction_id(cursor.getInt(offset + 17));
        entity.setStart_time(cursor.getInt(offset + 18));
        entity.setEnd_time(cursor.getInt(offset + 19));
        entity.setTotal_time(cursor.getInt(offset + 20));
        entity.setDoor_status(cursor.getInt(offset + 21));
        entity.setWater_tank_status(cursor.getInt(offset + 22));
        entity.setWater_tank_level(cursor.getInt(offset + 23));
        entity.setMmol(cursor.getInt(offset + 24));
        entity.setWork_total_time(cursor.getInt(offset + 25));
        entity.setLiner_position(cursor.getInt(offset + 26));
        entity.setCook_name(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setExtras(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAlarm(cursor.getInt(offset + 29));
        entity.setTime_aligned(cursor.getLong(offset + 30));
        entity.setMsg_notify(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setError_notify(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setVersion(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMod_ota_ret(cursor.getInt(offset + 34));
        entity.setDoneness(cursor.getInt(offset + 35));
        entity.setThickness(cursor.getInt(offset + 36));
        // Any nonzero short reads as true, so a stored 2 would load as true and be written back as
        // 1.
        entity.setIsPreheat(cursor.getShort(offset + 37) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OvenTask entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OvenTask entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OvenTask entity) {
        // Unlike getKey, this calls entity.getId() directly, so the entity passed in must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
