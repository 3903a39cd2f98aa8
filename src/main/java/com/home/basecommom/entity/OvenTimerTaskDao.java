/*
 * Maps OvenTimerTask objects to rows of the OVEN_TIMER_TASK SQLite table for greenDAO's
 * AbstractDao, which drives inserts, updates and loads through the hooks defined here. Properties
 * fixes each field's position. createTable lays out the columns in that same order, bindValues
 * writes each one at its position plus one, and readEntity reads each one at the cursor offset
 * plus its position, so all four must change together. Rows are keyed by a nullable Long id that
 * SQLite assigns on insert and that updateKeyAfterInsert copies back into the entity. Booleans are
 * stored as 0/1 integers, and only the text columns may hold NULL.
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
 * DAO for table "OVEN_TIMER_TASK".
*/
public class OvenTimerTaskDao extends AbstractDao<OvenTimerTask, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable; renaming only one of
     * them points queries at a table that does not exist.
     */
    public static final String TABLENAME = "OVEN_TIMER_TASK";

    /**
     * Properties of entity OvenTimerTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true) and maps to column _id, the name
         * Android cursor adapters expect. Ordinals 1 to 13 must follow the column order in
         * createTable and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Device_sn = new Property(1, String.class, "device_sn", false, "DEVICE_SN");
        /**
         * Boolean properties are persisted as INTEGER 1 or 0, as bindValues and readEntity show.
         */
        public final static Property Start = new Property(2, boolean.class, "start", false, "START");
        public final static Property Pause = new Property(3, boolean.class, "pause", false, "PAUSE");
        public final static Property CookType = new Property(4, int.class, "cookType", false, "COOK_TYPE");
        public final static Property Last_time = new Property(5, long.class, "last_time", false, "LAST_TIME");
        public final static Property Cook_time = new Property(6, int.class, "cook_time", false, "COOK_TIME");
        public final static Property Start_time = new Property(7, int.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(8, int.class, "end_time", false, "END_TIME");
        public final static Property Time_aligned = new Property(9, long.class, "time_aligned", false, "TIME_ALIGNED");
        public final static Property Version = new Property(10, String.class, "version", false, "VERSION");
        public final static Property Mod_ota_ret = new Property(11, int.class, "mod_ota_ret", false, "MOD_OTA_RET");
        public final static Property Msg_notify = new Property(12, String.class, "msg_notify", false, "MSG_NOTIFY");
        public final static Property Error_notify = new Property(13, String.class, "error_notify", false, "ERROR_NOTIFY");
    }


    /**
     * Builds the DAO with no session attached; the second constructor also links it to a
     * DaoSession.
     */
    public OvenTimerTaskDao(DaoConfig config) {
        super(config);
    }
    
    public OvenTimerTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL because bindValues always binds them, while String fields
        // stay nullable. DEVICE_SN is UNIQUE, so inserting a second row with the same non-null
        // serial fails, though SQLite allows several NULLs. AUTOINCREMENT stops SQLite from
        // reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"OVEN_TIMER_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_SN\" TEXT UNIQUE ," + // 1: device_sn
                "\"START\" INTEGER NOT NULL ," + // 2: start
                "\"PAUSE\" INTEGER NOT NULL ," + // 3: pause
                "\"COOK_TYPE\" INTEGER NOT NULL ," + // 4: cookType
                "\"LAST_TIME\" INTEGER NOT NULL ," + // 5: last_time
                "\"COOK_TIME\" INTEGER NOT NULL ," + // 6: cook_time
                "\"START_TIME\" INTEGER NOT NULL ," + // 7: start_time
                "\"END_TIME\" INTEGER NOT NULL ," + // 8: end_time
                "\"TIME_ALIGNED\" INTEGER NOT NULL ," + // 9: time_aligned
                "\"VERSION\" TEXT," + // 10: version
                "\"MOD_OTA_RET\" INTEGER NOT NULL ," + // 11: mod_ota_ret
                "\"MSG_NOTIFY\" TEXT," + // 12: msg_notify
                "\"ERROR_NOTIFY\" TEXT);"); // 13: error_notify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OVEN_TIMER_TASK\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. SQL parameters are 1-based, so each
     * property's bind index is its ordinal plus one; for example last_time, ordinal 5, binds at 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OvenTimerTask entity) {
        // Statements are reused, and a null field is simply left unbound. Without clearing first,
        // that parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and becomes NULL, which makes SQLite assign the next
        // AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getStart() ? 1L: 0L);
        stmt.bindLong(4, entity.getPause() ? 1L: 0L);
        stmt.bindLong(5, entity.getCookType());
        stmt.bindLong(6, entity.getLast_time());
        stmt.bindLong(7, entity.getCook_time());
        stmt.bindLong(8, entity.getStart_time());
        stmt.bindLong(9, entity.getEnd_time());
        stmt.bindLong(10, entity.getTime_aligned());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(11, version);
        }
        stmt.bindLong(12, entity.getMod_ota_ret());
 
        String msg_notify = entity.getMsg_notify();
        if (msg_notify != null) {
            stmt.bindString(13, msg_notify);
        }
 
        String error_notify = entity.getError_notify();
        if (error_notify != null) {
            stmt.bindString(14, error_notify);
        }
    }

    /**
     * Same bindings for callers that hold an Android SQLiteStatement. It must stay identical to
     * the DatabaseStatement version above, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OvenTimerTask entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        stmt.bindLong(3, entity.getStart() ? 1L: 0L);
        stmt.bindLong(4, entity.getPause() ? 1L: 0L);
        stmt.bindLong(5, entity.getCookType());
        stmt.bindLong(6, entity.getLast_time());
        stmt.bindLong(7, entity.getCook_time());
        stmt.bindLong(8, entity.getStart_time());
        stmt.bindLong(9, entity.getEnd_time());
        stmt.bindLong(10, entity.getTime_aligned());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(11, version);
        }
        stmt.bindLong(12, entity.getMod_ota_ret());
 
        String msg_notify = entity.getMsg_notify();
        if (msg_notify != null) {
            stmt.bindString(13, msg_notify);
        }
 
        String error_notify = entity.getError_notify();
        if (error_notify != null) {
            stmt.bindString(14, error_notify);
        }
    }

    /**
     * The key is the first column of this entity's range, so it is read at offset; a NULL there
     * yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OvenTimerTask readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, later
        // when other columns come first. Each column is read at offset plus its ordinal, and
        // nullable text and id columns map SQL NULL to Java null.
        OvenTimerTask entity = new OvenTimerTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // device_sn
            cursor.getShort(offset + 2) != 0, // start
            cursor.getShort(offset + 3) != 0, // pause
            cursor.getInt(offset + 4), // cookType
            cursor.getLong(offset + 5), // last_time
            cursor.getInt(offset + 6), // cook_time
            cursor.getInt(offset + 7), // start_time
            cursor.getInt(offset + 8), // end_time
            cursor.getLong(offset + 9), // time_aligned
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // version
            cursor.getInt(offset + 11), // mod_ota_ret
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // msg_notify
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // error_notify
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OvenTimerTask entity, int offset) {
        // Refills an existing instance in place, column for column like the constructor call
        // above, so objects already held elsewhere pick up the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevice_sn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStart(cursor.getShort(offset + 2) != 0);
        entity.setPause(cursor.getShort(offset + 3) != 0);
        entity.setCookType(cursor.getInt(offset + 4));
        entity.setLast_time(cursor.getLong(offset + 5));
        entity.setCook_time(cursor.getInt(offset + 6));
        entity.setStart_time(cursor.getInt(offset + 7));
        entity.setEnd_time(cursor.getInt(offset + 8));
        entity.setTime_aligned(cursor.getLong(offset + 9));
        entity.setVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMod_ota_ret(cursor.getInt(offset + 11));
        entity.setMsg_notify(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setError_notify(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OvenTimerTask entity, long rowId) {
        // rowId is the SQLite row id returned by the insert. For an INTEGER PRIMARY KEY column it
        // equals _id, so it becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OvenTimerTask entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OvenTimerTask entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null; an entity whose
        // id is null is treated as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that rows of this type may be updated and loaded entities refreshed
        // in place.
        return true;
    }
    
}
