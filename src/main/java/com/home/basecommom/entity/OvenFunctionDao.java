/*
 * Maps OvenFunction objects to the OVEN_FUNCTION SQLite table for greenDAO's AbstractDao, which
 * calls these overrides when saving and loading. createTable and dropTable run the DDL, and
 * bindValues fills insert and update statements from an entity. readKey and readEntity rebuild
 * entities from cursor rows, and updateKeyAfterInsert records the generated id. Each column has
 * one position used in three places: Property ordinal n, cursor offset + n, and statement
 * parameter n + 1.
 */
package com.home.basecommom.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * @ClassName OvenFunctionDao
 * @Description 烤箱功能
 */
public class OvenFunctionDao extends AbstractDao<OvenFunction, Long> {
    public static final String TABLENAME = "OVEN_FUNCTION";

    /**
     * 表信息对象.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * greenDAO builds queries and column lists from this Property list, so its order must
         * match the CREATE TABLE columns and the offsets read below.
         */
        public final static Property Function_id = new Property(1, int.class, "function_id", false, "FUNCTION_ID");
        public final static Property Device_id = new Property(2, int.class, "device_id", false, "DEVICE_ID");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
    }


    public OvenFunctionDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public OvenFunctionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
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
        // The three integer columns are NOT NULL while NAME and ICON may hold NULL, which matches
        // bindValues: it always binds the integers and skips null strings.
        db.execSQL("CREATE TABLE " + constraint + "\"OVEN_FUNCTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FUNCTION_ID\" INTEGER NOT NULL ," + // 1: function_id
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 2: device_id
                "\"SORT\" INTEGER NOT NULL ," + // 3: sort
                "\"NAME\" TEXT," + // 4: name
                "\"ICON\" TEXT);"); // 5: icon
    }

    /** 删表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OVEN_FUNCTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OvenFunction entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The ints are widened to long and bound with no null check, which fits their NOT NULL
        // columns; a sort of 3 is stored as INTEGER 3.
        stmt.bindLong(2, entity.getFunction_id());
        stmt.bindLong(3, entity.getDevice_id());
        stmt.bindLong(4, entity.getSort());

        // name and icon are bound only when non-null; because clearBindings ran first, a skipped
        // slot is stored as NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OvenFunction entity) {
        // Duplicates the DatabaseStatement overload for the plain SQLiteStatement type; both must
        // keep the same parameter numbers 1 to 6.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFunction_id());
        stmt.bindLong(3, entity.getDevice_id());
        stmt.bindLong(4, entity.getSort());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, so a query that puts other
        // columns first passes a larger offset; offset 3 reads the id from column 3.
        return cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0);
    }

    @Override
    public OvenFunction readEntity(Cursor cursor, int offset) {
        // The arguments must follow column order id, function_id, device_id, sort, name, icon;
        // with offset 2 the name comes from column 6. getInt has no null check because those
        // columns are NOT NULL.
        OvenFunction entity = new OvenFunction( //
                cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // function_id
                cursor.getInt(offset + 2), // device_id
                cursor.getInt(offset + 3), // sort
                cursor.isNull(offset + 4)? null: cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5)? null: cursor.getString(offset + 5) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OvenFunction entity, int offset) {
        entity.setId(cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0));
        entity.setFunction_id(cursor.getInt(offset + 1));
        entity.setDevice_id(cursor.getInt(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4)? null: cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5)? null: cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(OvenFunction entity, long rowId) {
        // Stores the row id from the insert in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OvenFunction entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OvenFunction entity) {
        // Needs a non-null entity; getKey above is the variant that tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true means greenDAO may refill an existing object through the in-place
        // readEntity overload rather than only building new ones.
        return true;
    }
}
