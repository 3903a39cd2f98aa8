/*
 * Maps OvenCollect objects to the OVEN_COLLECT SQLite table through greenDAO's AbstractDao, which
 * calls these overrides while it saves and loads. The static createTable and dropTable run the
 * DDL. bindValues copies fields into an insert or update statement, and readKey and the readEntity
 * pair copy a cursor row back. updateKeyAfterInsert stores the new row id in the entity. Each
 * column's position must agree everywhere: Property ordinal n is cursor offset + n and statement
 * parameter n + 1.
 */
package com.home.basecommom.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class OvenCollectDao extends AbstractDao<OvenCollect, Long> {
    public static final String TABLENAME = "OVEN_COLLECT";

    /**
     * 表信息对象.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Device_sn = new Property(1, String.class, "device_sn", false, "DEVICE_SN");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property AddTime = new Property(3, long.class, "addTime", false, "ADD_TIME");
    }


    public OvenCollectDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public OvenCollectDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 建表
     *
     * @param db               执行建表语句的对象
     * @param ifNotExists      为true时加上IF NOT EXISTS
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DEVICE_SN is UNIQUE, so a second row with the same non-null serial is rejected by the
        // constraint; SQLite still lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"OVEN_COLLECT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_SN\" TEXT UNIQUE ," + // 1: device_sn
                "\"DATA\" TEXT," + // 2: data
                "\"ADD_TIME\" INTEGER NOT NULL );"); // 3: addTime
    }

    /** 删表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OVEN_COLLECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OvenCollect entity) {
        // Null fields are skipped rather than bound, so old bindings must be cleared first;
        // otherwise a reused statement would keep the previous entity's value in that slot instead
        // of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which binds NULL, and SQLite then assigns the next
        // AUTOINCREMENT row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
        stmt.bindLong(4, entity.getAddTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OvenCollect entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
        stmt.bindLong(4, entity.getAddTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, so with offset 0 it is
        // column 0 and with offset 4 it is column 4.
        return cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0);
    }

    @Override
    public OvenCollect readEntity(Cursor cursor, int offset) {
        OvenCollect entity = new OvenCollect( //
                cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1)? null: cursor.getString(offset + 1), // device_sn
                cursor.isNull(offset + 2)? null: cursor.getString(offset + 2), // data
                cursor.getLong(offset + 3) // addTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OvenCollect entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0));
        entity.setDevice_sn(cursor.isNull(offset + 1)? null: cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2)? null: cursor.getString(offset + 2));
        entity.setAddTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OvenCollect entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a later update or delete of
        // the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OvenCollect entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OvenCollect entity) {
        // Unlike getKey there is no null check here, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
