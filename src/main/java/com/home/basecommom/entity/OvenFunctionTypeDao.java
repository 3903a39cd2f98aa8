/*
 * Maps OvenFunctionType objects to the OVEN_FUNCTION_TYPE SQLite table for greenDAO's AbstractDao,
 * which drives these overrides when entities are saved or loaded. createTable and dropTable issue
 * the DDL, and bindValues moves entity fields into statement parameters. readKey and both
 * readEntity overloads move a cursor row back, and updateKeyAfterInsert stores the generated id.
 * The column order id, parent_id, device_id, function_id, sort, name, icon is shared by the
 * Property list, the DDL, the bindings and the cursor reads.
 */
package com.home.basecommom.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class OvenFunctionTypeDao extends AbstractDao<OvenFunctionType, Long> {
    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it as a literal.
     */
    public static final String TABLENAME = "OVEN_FUNCTION_TYPE";

    /**
     * 表信息对象.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 give each column's cursor offset; the statement parameter for the same
         * column is the ordinal plus one, so Name (5) binds at 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Parent_id = new Property(1, int.class, "parent_id", false, "PARENT_ID");
        public final static Property Device_id = new Property(2, int.class, "device_id", false, "DEVICE_ID");
        public final static Property Function_id = new Property(3, int.class, "function_id", false, "FUNCTION_ID");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
    }


    public OvenFunctionTypeDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public OvenFunctionTypeDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 建表
     *
     * @param db               执行建表语句的对象
     * @param ifNotExists      为true时加上IF NOT EXISTS
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone; with false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PARENT_ID has no foreign key, so the database does not check that the parent row exists.
        db.execSQL("CREATE TABLE " + constraint + "\"OVEN_FUNCTION_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 1: parent_id
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 2: device_id
                "\"FUNCTION_ID\" INTEGER NOT NULL ," + // 3: function_id
                "\"SORT\" INTEGER NOT NULL ," + // 4: sort
                "\"NAME\" TEXT," + // 5: name
                "\"ICON\" TEXT);"); // 6: icon
    }

    /** 删表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OVEN_FUNCTION_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OvenFunctionType entity) {
        // Clearing first matters because a null name or icon is skipped; without it, a reused
        // statement would keep the last entity's string.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The four ints are bound every time with no null check, matching their NOT NULL columns;
        // a parent_id of 0 is stored as 0, not NULL.
        stmt.bindLong(2, entity.getParent_id());
        stmt.bindLong(3, entity.getDevice_id());
        stmt.bindLong(4, entity.getFunction_id());
        stmt.bindLong(5, entity.getSort());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OvenFunctionType entity) {
        // Mirrors the DatabaseStatement overload; both must use parameters 1 through 7 in the same
        // order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParent_id());
        stmt.bindLong(3, entity.getDevice_id());
        stmt.bindLong(4, entity.getFunction_id());
        stmt.bindLong(5, entity.getSort());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0);
    }

    @Override
    public OvenFunctionType readEntity(Cursor cursor, int offset) {
        // Arguments follow the table's column order, which is also the seven-argument
        // constructor's order; with offset 0 the icon is read from column 6, with offset 10 from
        // column 16.
        OvenFunctionType entity = new OvenFunctionType( //
                cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // parent_id
                cursor.getInt(offset + 2), // device_id
                cursor.getInt(offset + 3), // function_id
                cursor.getInt(offset + 4), // sort
                cursor.isNull(offset + 5)? null: cursor.getString(offset + 5), // name
                cursor.isNull(offset + 6)? null: cursor.getString(offset + 6) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OvenFunctionType entity, int offset) {
        // Refills an existing object using the same offsets as the constructor call above.
        entity.setId(cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0));
        entity.setParent_id(cursor.getInt(offset + 1));
        entity.setDevice_id(cursor.getInt(offset + 2));
        entity.setFunction_id(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5)? null: cursor.getString(offset + 5));
        entity.setIcon(cursor.isNull(offset + 6)? null: cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(OvenFunctionType entity, long rowId) {
        // Copies SQLite's new row id into the entity, so later updates and deletes target that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OvenFunctionType entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OvenFunctionType entity) {
        // Dereferences entity directly, so callers must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
