/*
 * Maps PopularFunction objects to rows of the POPULAR_FUNCTION table through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema, the bindValues
 * overloads copy an entity's fields into an insert or update statement, and the readEntity
 * overloads rebuild an entity from a cursor row. Property ordinals, table columns, cursor offsets
 * and statement parameter indexes all follow one fixed order, so any change to one of them has to
 * be applied to every other. After an insert the base class calls updateKeyAfterInsert, which
 * stores the new row id in the entity.
 */
package com.home.basecommom.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * The second type argument is the key type, which matches PopularFunction's boxed Long id.
 */
public class PopularFunctionDao extends AbstractDao<PopularFunction, Long> {

    /**
     * Table name used by the base class; createTable and dropTable repeat it inline.
     */
    public static final String TABLENAME = "POPULAR_FUNCTION";

    /**
     * Properties of entity PopularFunction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its column ordinal, Java type, field name, a primary-key flag
         * (true only for Id) and the column name; the ordinal is the cursor offset used by
         * readEntity, and the statement parameter index in bindValues is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Parent_id = new Property(1, int.class, "parent_id", false, "PARENT_ID");
        public final static Property Service_id = new Property(2, int.class, "service_id", false, "SERVICE_ID");
        public final static Property Function_id = new Property(3, int.class, "function_id", false, "FUNCTION_ID");
        public final static Property Temp = new Property(4, int.class, "temp", false, "TEMP");
        public final static Property TempF = new Property(5, int.class, "tempF", false, "TEMP_F");
        public final static Property Time = new Property(6, int.class, "time", false, "TIME");
        public final static Property IsPreheat = new Property(7, boolean.class, "isPreheat", false, "IS_PREHEAT");
        public final static Property Start_time = new Property(8, Long.class, "start_time", false, "START_TIME");
        public final static Property Device_id = new Property(9, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Device_sn = new Property(10, String.class, "device_sn", false, "DEVICE_SN");
        public final static Property Create_time = new Property(11, Long.class, "create_time", false, "CREATE_TIME");
        public final static Property Def_level = new Property(12, String.class, "def_level", false, "DEF_LEVEL");
        public final static Property Name = new Property(13, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(14, String.class, "icon", false, "ICON");
        public final static Property Icon_sel = new Property(15, String.class, "icon_sel", false, "ICON_SEL");
        public final static Property Content = new Property(16, String.class, "content", false, "CONTENT");
    }


    /**
     * The config supplies the table metadata and database connection to the base class.
     */
    public PopularFunctionDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument form but also links this DAO to a DaoSession through the base
     * class.
     */
    public PopularFunctionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SERVICE_ID is UNIQUE, so inserting a second row with a service_id already in the table
        // fails with a constraint error; the int, long and boolean fields are NOT NULL, while the
        // boxed Longs and the Strings may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"POPULAR_FUNCTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 1: parent_id
                "\"SERVICE_ID\" INTEGER NOT NULL UNIQUE ," + // 2: service_id
                "\"FUNCTION_ID\" INTEGER NOT NULL ," + // 3: function_id
                "\"TEMP\" INTEGER NOT NULL ," + // 4: temp
                "\"TEMP_F\" INTEGER NOT NULL ," + // 5: tempF
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"IS_PREHEAT\" INTEGER NOT NULL ," + // 7: isPreheat
                "\"START_TIME\" INTEGER," + // 8: start_time
                "\"DEVICE_ID\" TEXT," + // 9: device_id
                "\"DEVICE_SN\" TEXT," + // 10: device_sn
                "\"CREATE_TIME\" INTEGER," + // 11: create_time
                "\"DEF_LEVEL\" TEXT," + // 12: def_level
                "\"NAME\" TEXT," + // 13: name
                "\"ICON\" TEXT," + // 14: icon
                "\"ICON_SEL\" TEXT," + // 15: icon_sel
                "\"CONTENT\" TEXT);"); // 16: content
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POPULAR_FUNCTION\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 17 of a prepared insert or update statement in column order; each
     * nullable field is bound only when it holds a value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PopularFunction entity) {
        // Statements are reused across entities, so old bindings are cleared first; a null field
        // skipped below then binds as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the INTEGER PRIMARY KEY AUTOINCREMENT column gets a new
        // row id from SQLite on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // int fields are bound with bindLong; widening from int loses nothing.
        stmt.bindLong(2, entity.getParent_id());
        stmt.bindLong(3, entity.getService_id());
        stmt.bindLong(4, entity.getFunction_id());
        stmt.bindLong(5, entity.getTemp());
        stmt.bindLong(6, entity.getTempF());
        stmt.bindLong(7, entity.getTime());
        // The boolean is stored as the integer 1 or 0, which readEntity turns back into a boolean
        // by testing for non-zero.
        stmt.bindLong(8, entity.getIsPreheat() ? 1L : 0L);

        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(9, start_time);
        }

        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(10, device_id);
        }

        String device_sn = entity.getDevice_sn();

        if (device_sn != null) {
            stmt.bindString(11, device_sn);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(12, create_time);
        }

        String def_level = entity.getDef_level();
        if (def_level != null) {
            stmt.bindString(13, def_level);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(14, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(15, icon);
        }

        String icon_sel = entity.getIcon_sel();
        if (icon_sel != null) {
            stmt.bindString(16, icon_sel);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(17, content);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the Android SQLiteStatement type; the
     * indexes and null checks in both overloads have to stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PopularFunction entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParent_id());
        stmt.bindLong(3, entity.getService_id());
        stmt.bindLong(4, entity.getFunction_id());

        stmt.bindLong(5, entity.getTemp());
        stmt.bindLong(6, entity.getTempF());
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getIsPreheat() ? 1L : 0L);

        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(9, start_time);
        }

        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(10, device_id);
        }

        String device_sn = entity.getDevice_sn();

        if (device_sn != null) {
            stmt.bindString(11, device_sn);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(12, create_time);
        }

        String def_level = entity.getDef_level();
        if (def_level != null) {
            stmt.bindString(13, def_level);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(14, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(15, icon);
        }

        String icon_sel = entity.getIcon_sel();
        if (icon_sel != null) {
            stmt.bindString(16, icon_sel);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(17, content);
        }
    }

    /**
     * The key is the first column of the entity's block in the cursor; a NULL there gives a null
     * key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PopularFunction entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PopularFunction entity) {
        // An entity has a key only once its id is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that rows of this entity can be changed with update calls.
        return true;
    }

    @Override
    public PopularFunction readEntity(Cursor cursor, int offset) {
        // Reads columns starting at offset, so the same code works when this table's columns are
        // not first in the row; with offset 5, for example, name is read from column 5 + 13 = 18.
        // The NOT NULL columns are read directly, and every nullable column is checked with isNull
        // first so that NULL becomes a Java null.
        PopularFunction entity = new PopularFunction( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // parent_id
                cursor.getInt(offset + 2), // service_id
                cursor.getInt(offset + 3), // function_id
                cursor.getInt(offset + 4), // temp
                cursor.getInt(offset + 5), // tempF
                cursor.getInt(offset + 6), // time
                cursor.getShort(offset + 7) != 0, // isPreheat
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // start_time
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // device_id
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // device_sn
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // create_time
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // def_level
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // name
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // icon
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // icon_sel
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PopularFunction entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParent_id(cursor.getInt(offset + 1));
        entity.setService_id(cursor.getInt(offset + 2));
        entity.setFunction_id(cursor.getInt(offset + 3));
        entity.setTemp(cursor.getInt(offset + 4));
        entity.setTempF(cursor.getInt(offset + 5));
        entity.setTime(cursor.getInt(offset + 6));
        // IS_PREHEAT holds 0 or 1, so reading it as a short and testing for non-zero restores the
        // boolean.
        entity.setIsPreheat(cursor.getShort(offset + 7) != 0);
        entity.setStart_time(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDevice_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDevice_sn(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreate_time(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setDef_level(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIcon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIcon_sel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContent(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * Called after an insert with the row id SQLite assigned; storing it in the entity lets later
     * update and delete calls find the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PopularFunction entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
}
