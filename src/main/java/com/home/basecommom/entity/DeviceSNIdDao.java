/*
 * Maps DeviceSNId to the DEVICE_SNID table. Properties, createTable, bindValues and readEntity all
 * use one column order: _id, DEVICE_SN, PARENT_ID, NAME, MODEL, THUMB, PID, THUMB_DARK. A change
 * to one must be made in all of them. After an insert, the new row id is written back into the
 * entity.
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
 * DAO for table "DEVICE_SNID".
*/
public class DeviceSNIdDao extends AbstractDao<DeviceSNId, Long> {

    /**
     * The table name also appears quoted in createTable and dropTable, so renaming means changing
     * three places.
     */
    public static final String TABLENAME = "DEVICE_SNID";

    /**
     * Properties of entity DeviceSNId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is also the cursor offset used by
         * readEntity. Only Id is the primary key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Device_sn = new Property(1, String.class, "device_sn", false, "DEVICE_SN");
        public final static Property Parent_id = new Property(2, int.class, "parent_id", false, "PARENT_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Model = new Property(4, String.class, "model", false, "MODEL");
        public final static Property Thumb = new Property(5, String.class, "thumb", false, "THUMB");
        public final static Property Pid = new Property(6, int.class, "pid", false, "PID");
        public final static Property Thumb_dark = new Property(7, String.class, "thumb_dark", false, "THUMB_DARK");
    }


    public DeviceSNIdDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceSNIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nullable object fields become plain TEXT columns. The two ints are NOT NULL, matching
        // their primitive types.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_SNID\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_SN\" TEXT," + // 1: device_sn
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 2: parent_id
                "\"NAME\" TEXT," + // 3: name
                "\"MODEL\" TEXT," + // 4: model
                "\"THUMB\" TEXT," + // 5: thumb
                "\"PID\" INTEGER NOT NULL ," + // 6: pid
                "\"THUMB_DARK\" TEXT);"); // 7: thumb_dark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_SNID\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices start at 1, so each is the Property ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceSNId entity) {
        // The statement is reused between rows, so old bindings are cleared first. Any null field
        // left unbound is then written as NULL and not as the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the AUTOINCREMENT key assigns a new _id.
            stmt.bindLong(1, id);
        }
 
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        // Primitive columns are always bound, never skipped.
        stmt.bindLong(3, entity.getParent_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        // The MODEL column is read through getMode, which returns the model field.
        String model = entity.getMode();
        if (model != null) {
            stmt.bindString(5, model);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(6, thumb);
        }
        stmt.bindLong(7, entity.getPid());
 
        String thumb_dark = entity.getThumb_dark();
        if (thumb_dark != null) {
            stmt.bindString(8, thumb_dark);
        }
    }

    /**
     * The same binding for a raw platform statement. Its order and null handling must stay the
     * same as the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceSNId entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_sn = entity.getDevice_sn();
        if (device_sn != null) {
            stmt.bindString(2, device_sn);
        }
        stmt.bindLong(3, entity.getParent_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String model = entity.getMode();
        if (model != null) {
            stmt.bindString(5, model);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(6, thumb);
        }
        stmt.bindLong(7, entity.getPid());
 
        String thumb_dark = entity.getThumb_dark();
        if (thumb_dark != null) {
            stmt.bindString(8, thumb_dark);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor row, so column 0 of the entity is
     * at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Nullable columns are checked with isNull before reading. The NOT NULL int columns are read
     * directly with getInt.
     */
    @Override
    public DeviceSNId readEntity(Cursor cursor, int offset) {
        DeviceSNId entity = new DeviceSNId(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // device_sn
            cursor.getInt(offset + 2), // parent_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // model
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumb
            cursor.getInt(offset + 6), // pid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // thumb_dark
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place instead of creating a new one, in the same column
     * order as the method above.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceSNId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevice_sn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParent_id(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumb(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPid(cursor.getInt(offset + 6));
        entity.setThumb_dark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Stores the new row id in the entity. For example, an insert returning rowId 7 leaves getId()
     * equal to 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeviceSNId entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceSNId entity) {
        // Returns null for a null entity as well as for one that has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A non-null id means the entity already has a row.
     */
    @Override
    public boolean hasKey(DeviceSNId entity) {
        return entity.getId() != null;
    }

    /**
     * Entities of this type can be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
