/*
 * Maps TimerData objects to rows of the TIMER_DATA SQLite table for greenDAO's AbstractDao.
 * bindValues writes the getters into statement parameters, readEntity reads cursor columns back
 * into objects, and updateKeyAfterInsert stores the new row id on the entity. All three use the
 * same column order, given by the Properties ordinals and the CREATE TABLE statement. Unlike
 * StoveTaskDao, this DAO keeps no session and attaches nothing to its entities.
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
 * DAO for table "TIMER_DATA".
 */
public class TimerDataDao extends AbstractDao<TimerData, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out themselves.
     */
    public static final String TABLENAME = "TIMER_DATA";

    /**
     * Properties of entity TimerData.
     */
    public static class Properties {
        /**
         * A property's ordinal is its cursor column and one less than its bind index; for example,
         * End_time at ordinal 5 is bound at index 6 and read at offset + 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsRun = new Property(1, boolean.class, "isRun", false, "IS_RUN");
        public final static Property Time = new Property(2, int.class, "time", false, "TIME");
        public final static Property Has_time = new Property(3, int.class, "has_time", false, "HAS_TIME");
        public final static Property TimeStr = new Property(4, String.class, "timeStr", false, "TIME_STR");
        public final static Property End_time = new Property(5, long.class, "end_time", false, "END_TIME");
        public final static Property Alarm_id = new Property(6, String.class, "alarm_id", false, "ALARM_ID");
    }


    public TimerDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to the base class and is not kept here.
     */
    public TimerDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The Long id and the strings timeStr and alarm_id get nullable columns, while the
        // primitive fields are NOT NULL because bindValues always binds them. Passing ifNotExists
        // false makes the statement fail if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_RUN\" INTEGER NOT NULL ," + // 1: isRun
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"HAS_TIME\" INTEGER NOT NULL ," + // 3: has_time
                "\"TIME_STR\" TEXT," + // 4: timeStr
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: end_time
                "\"ALARM_ID\" TEXT);"); // 6: alarm_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimerData entity) {
        // The statement is reused, so clearing it first makes any field that is skipped because it
        // is null, such as timeStr or alarm_id, reach the database as NULL instead of as a stale
        // value. A null id leaves _id NULL, and SQLite assigns the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The flag is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(2, entity.getIsRun() ? 1L: 0L);
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getHas_time());
 
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(5, timeStr);
        }
        stmt.bindLong(6, entity.getEnd_time());
 
        String alarm_id = entity.getAlarm_id();
        if (alarm_id != null) {
            stmt.bindString(7, alarm_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimerData entity) {
        // Same binding for Android's SQLiteStatement; keep it in step with the DatabaseStatement
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsRun() ? 1L: 0L);
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getHas_time());
 
        String timeStr = entity.getTimeStr();
        if (timeStr != null) {
            stmt.bindString(5, timeStr);
        }
        stmt.bindLong(6, entity.getEnd_time());
 
        String alarm_id = entity.getAlarm_id();
        if (alarm_id != null) {
            stmt.bindString(7, alarm_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimerData readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds the constructor argument of property ordinal n, so with offset 0
        // alarm_id comes from column 6; nullable columns are checked with isNull before reading.
        TimerData entity = new TimerData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isRun
            cursor.getInt(offset + 2), // time
            cursor.getInt(offset + 3), // has_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // timeStr
            cursor.getLong(offset + 5), // end_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // alarm_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TimerData entity, int offset) {
        // Overwrites every field of an existing object, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsRun(cursor.getShort(offset + 1) != 0);
        entity.setTime(cursor.getInt(offset + 2));
        entity.setHas_time(cursor.getInt(offset + 3));
        entity.setTimeStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnd_time(cursor.getLong(offset + 5));
        entity.setAlarm_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TimerData entity, long rowId) {
        // Copies SQLite's assigned row id into the entity so that later updates and deletes can
        // find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimerData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimerData entity) {
        // A null entity throws NullPointerException here, while getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
