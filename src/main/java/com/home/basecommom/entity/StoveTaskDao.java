/*
 * Maps StoveTask objects to rows of the STOVE_TASK SQLite table for greenDAO's AbstractDao, which
 * calls back into this class whenever it inserts, updates, loads or keys an entity. Writes go
 * through bindValues, which copies each getter into a statement parameter. Reads go through
 * readEntity, which rebuilds an object from cursor columns in the same order used by the
 * Properties ordinals and the CREATE TABLE column list. After an insert the base class calls
 * updateKeyAfterInsert to copy SQLite's new row id into the entity, and attachEntity hands the
 * session kept by the two-argument constructor to each entity.
 */
package com.home.basecommom.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "STOVE_TASK".
 */
public class StoveTaskDao extends AbstractDao<StoveTask, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out themselves
     * rather than reading this constant.
     */
    public static final String TABLENAME = "STOVE_TASK";

    /**
     * Properties of entity StoveTask.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor column read in readEntity and one less than the 1-based
         * parameter index in bindValues, so Battery at ordinal 6 is bound at index 7 and read at
         * offset + 6. Only Id is flagged as the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Device_sn = new Property(1, String.class, "device_sn", false, "DEVICE_SN");
        public final static Property Cooker_type = new Property(2, int.class, "cooker_type", false, "COOKER_TYPE");
        public final static Property Error_notify = new Property(3, String.class, "error_notify", false, "ERROR_NOTIFY");
        public final static Property Child_lock = new Property(4, boolean.class, "child_lock", false, "CHILD_LOCK");
        public final static Property Pot_cover_sn = new Property(5, String.class, "pot_cover_sn", false, "POT_COVER_SN");
        public final static Property Battery = new Property(6, int.class, "battery", false, "BATTERY");
        public final static Property Version = new Property(7, String.class, "version", false, "VERSION");
        public final static Property Mod_ota_ret = new Property(8, int.class, "mod_ota_ret", false, "MOD_OTA_RET");
        public final static Property Msg_notify = new Property(9, String.class, "msg_notify", false, "MSG_NOTIFY");
        public final static Property Time_aligned = new Property(10, long.class, "time_aligned", false, "TIME_ALIGNED");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;


    public StoveTaskDao(DaoConfig config) {
        super(config);
    }
    
    public StoveTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The Long id and the String fields get nullable columns, while the int, boolean and long
        // fields get NOT NULL, matching bindValues, which skips binding only for the nullable
        // ones. With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running
        // it against an existing table does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"STOVE_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_SN\" TEXT," + // 1: device_sn
                "\"COOKER_TYPE\" INTEGER NOT NULL ," + // 2: cooker_type
                "\"ERROR_NOTIFY\" TEXT," + // 3: error_notify
                "\"CHILD_LOCK\" INTEGER NOT NULL ," + // 4: child_lock
                "\"POT_COVER_SN\" TEXT," + // 5: pot_cover_sn
                "\"BATTERY\" INTEGER NOT NULL ," + // 6: battery
                "\"VERSION\" TEXT," + // 7: version
                "\"MOD_OTA_RET\" INTEGER NOT NULL ," + // 8: mod_ota_ret
                "\"MSG_NOTIFY\" TEXT," + // 9: msg_notify
                "\"TIME_ALIGNED\" INTEGER NOT NULL );"); // 10: time_aligned
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOVE_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoveTask entity) {
        // Clearing comes first because a null field is simply not bound, and only after
        // clearBindings does that leave the parameter as SQL NULL rather than a value left from an
        // earlier bind. A null id therefore inserts NULL into the _id column, and SQLite chooses
        // the next row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        stmt.bindLong(3, entity.getCooker_type());
 
        String error_notify = entity.getError_notify();
        if (error_notify != null) {
            stmt.bindString(4, error_notify);
        }
        // The boolean is stored as 1 or 0, and readEntity maps any nonzero value back to true.
        stmt.bindLong(5, entity.getChild_lock() ? 1L: 0L);
 
        String pot_cover_sn = entity.getPot_cover_sn();
        if (pot_cover_sn != null) {
            stmt.bindString(6, pot_cover_sn);
        }
        stmt.bindLong(7, entity.getBattery());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(8, version);
        }
        stmt.bindLong(9, entity.getMod_ota_ret());
 
        String msg_notify = entity.getMsg_notify();
        if (msg_notify != null) {
            stmt.bindString(10, msg_notify);
        }
        stmt.bindLong(11, entity.getTime_aligned());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoveTask entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement, so
        // the two overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        stmt.bindLong(3, entity.getCooker_type());
 
        String error_notify = entity.getError_notify();
        if (error_notify != null) {
            stmt.bindString(4, error_notify);
        }
        stmt.bindLong(5, entity.getChild_lock() ? 1L: 0L);
 
        String pot_cover_sn = entity.getPot_cover_sn();
        if (pot_cover_sn != null) {
            stmt.bindString(6, pot_cover_sn);
        }
        stmt.bindLong(7, entity.getBattery());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(8, version);
        }
        stmt.bindLong(9, entity.getMod_ota_ret());
 
        String msg_notify = entity.getMsg_notify();
        if (msg_notify != null) {
            stmt.bindString(10, msg_notify);
        }
        stmt.bindLong(11, entity.getTime_aligned());
    }

    @Override
    protected final void attachEntity(StoveTask entity) {
        super.attachEntity(entity);
        // Runs after the base class has recorded the entity, and gives the entity the session this
        // DAO was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StoveTask readEntity(Cursor cursor, int offset) {
        // Arguments follow the StoveTask constructor's parameter order, which matches the column
        // order. The offset lets this row's columns start anywhere in a wider cursor; with offset
        // 0 the version string comes from column 7.
        StoveTask entity = new StoveTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // device_sn
            cursor.getInt(offset + 2), // cooker_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // error_notify
            cursor.getShort(offset + 4) != 0, // child_lock
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pot_cover_sn
            cursor.getInt(offset + 6), // battery
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // version
            cursor.getInt(offset + 8), // mod_ota_ret
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // msg_notify
            cursor.getLong(offset + 10) // time_aligned
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoveTask entity, int offset) {
        // Refills an existing object in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevice_sn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCooker_type(cursor.getInt(offset + 2));
        entity.setError_notify(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChild_lock(cursor.getShort(offset + 4) != 0);
        entity.setPot_cover_sn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBattery(cursor.getInt(offset + 6));
        entity.setVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMod_ota_ret(cursor.getInt(offset + 8));
        entity.setMsg_notify(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTime_aligned(cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StoveTask entity, long rowId) {
        // rowId is the id SQLite assigned on insert, and writing it back makes hasKey return true
        // from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StoveTask entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoveTask entity) {
        // Unlike getKey, this has no null check, so a null argument throws NullPointerException;
        // an entity whose id is still null returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities can be refilled in place through the three-argument
        // readEntity.
        return true;
    }
    
}
