/*
 * Maps StoveHead objects to rows of the STOVE_HEAD SQLite table through greenDAO's AbstractDao.
 * Properties fixes each field's column index and name. createTable, both bindValues methods and
 * both readEntity methods must keep that same order, since binding uses index+1 and reading uses
 * offset+index. The key is the nullable id column, filled in after insert.
 * _queryStoveTask_StoveHeads serves StoveTask's to-many relation by caching one compiled query and
 * rebinding its parameter on each call.
 */
package com.home.basecommom.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class StoveHeadDao extends AbstractDao<StoveHead, Long> {

    public static final String TABLENAME = "STOVE_HEAD";

    /**
     * Properties of entity StoveHead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key; only Id is one, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Device_sn = new Property(1, String.class, "device_sn", false, "DEVICE_SN");
        public final static Property Stove_sn = new Property(2, int.class, "stove_sn", false, "STOVE_SN");
        public final static Property Start = new Property(3, int.class, "start", false, "START");
        public final static Property Delay_time = new Property(4, int.class, "delay_time", false, "DELAY_TIME");
        public final static Property Stove_task_id = new Property(5, long.class, "stove_task_id", false, "STOVE_TASK_ID");
    }

    private Query<StoveHead> stoveTask_StoveHeadsQuery;

    public StoveHeadDao(DaoConfig config) {
        super(config);
    }

    public StoveHeadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true this yields CREATE TABLE IF NOT EXISTS, so running schema setup
        // again does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STOVE_HEAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_SN\" TEXT," + // 1: device_sn
                "\"STOVE_SN\" INTEGER NOT NULL ," + // 2: stove_sn
                "\"START\" INTEGER NOT NULL ," + // 3: start
                "\"DELAY_TIME\" INTEGER NOT NULL ," + // 4: delay_time
                "\"STOVE_TASK_ID\" INTEGER NOT NULL );"); // 5: stove_task_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOVE_HEAD\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StoveHead entity) {
        // Clearing first matters because a null id or device_sn is skipped rather than bound,
        // which leaves that slot NULL instead of holding a previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // If id is left unbound, SQLite's AUTOINCREMENT picks the key.
            stmt.bindLong(1, id);
        }

        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        // Primitive fields are always bound, matching their NOT NULL columns. For example,
        // stove_sn 3 goes to parameter 3 as 3L.
        stmt.bindLong(3,entity.getStove_sn());
        stmt.bindLong(4,entity.getStart());
        stmt.bindLong(5,entity.getDelay_time());
        stmt.bindLong(6,entity.getStove_task_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoveHead entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        stmt.bindLong(3,entity.getStove_sn());
        stmt.bindLong(4,entity.getStart());
        stmt.bindLong(5,entity.getDelay_time());
        stmt.bindLong(6,entity.getStove_task_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so a joined query can place
        // them after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StoveHead readEntity(Cursor cursor, int offset) {
        StoveHead entity = new StoveHead( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // device_sn
                cursor.getInt(offset + 2), // stove_sn
                cursor.getInt(offset + 3), // start
                cursor.getInt(offset + 4), // delay_time
                cursor.getLong(offset + 5) // stove_task_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StoveHead entity, int offset) {
        // Refills an existing object in place, using the same column offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevice_sn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStove_sn(cursor.getInt(offset + 2));
        entity.setStart(cursor.getInt(offset + 3));
        entity.setDelay_time(cursor.getInt(offset + 4));
        entity.setStove_task_id(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StoveHead entity, long rowId) {
        // Writes the SQLite row id back, so the object now has a key and later updates target that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StoveHead entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StoveHead entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds the query lazily under the DAO's lock, so only one thread compiles it; eq(null) is a
     * placeholder for parameter 0.
     */
    public List<StoveHead> _queryStoveTask_StoveHeads(long stoveTaskId) {
        synchronized (this) {
            if (stoveTask_StoveHeadsQuery == null) {
                QueryBuilder<StoveHead> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.
                        Stove_task_id.eq(null));
                stoveTask_StoveHeadsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so setting the parameter does not race with
        // other threads using the shared query.
        Query<StoveHead> query = stoveTask_StoveHeadsQuery.forCurrentThread();
        // For example, stoveTaskId 7 binds 7 to STOVE_TASK_ID, and the call returns all heads of
        // that task.
        query.setParameter(0, stoveTaskId);
        return query.list();
    }

}
