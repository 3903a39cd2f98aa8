/*
 * Maps OvenParam objects to the OVEN_PARAM SQLite table through greenDAO's AbstractDao, keyed by
 * the Long id. createTable and dropTable issue the schema SQL. bindValues writes an entity into a
 * prepared statement using one-based parameter indexes 1 to 9, while readKey and readEntity read
 * the same columns back from a cursor using zero-based offsets 0 to 8. The column order in CREATE
 * TABLE, the bind indexes, the cursor offsets and the Properties ordinals must all agree, because
 * every method addresses columns by position. After an insert, updateKeyAfterInsert copies the
 * generated row id into the entity.
 */
package com.home.basecommom.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OVEN_PARAM".
 */
public class OvenParamDao extends AbstractDao<OvenParam, Long> {

    /**
     * The SQL strings below hardcode the same table name rather than using this constant, so a
     * rename must change both.
     */
    public static final String TABLENAME = "OVEN_PARAM";

    public OvenParamDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware constructor; like the single-argument form, it only forwards to AbstractDao.
     */
    public OvenParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FUNCTION_ID is UNIQUE, so inserting a second row with the same function_id fails on the
        // constraint. _id is AUTOINCREMENT, so a row inserted with no bound id gets a generated
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"OVEN_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 1: parent_id
                "\"FUNCTION_ID\" INTEGER NOT NULL UNIQUE ," + // 2: function_id
                "\"IS_PREHEAT\" INTEGER NOT NULL ," + // 3: isPreheat
                "\"NAME\" TEXT," + // 4: name
                "\"ICON\" TEXT," + // 5: icon
                "\"ICON_SEL\" TEXT," + // 6: icon_sel
                "\"CONTENT\" TEXT," + // 7: content
                "\"SORT\" INTEGER NOT NULL );"); // 8: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OVEN_PARAM\"";
        db.execSQL(sql);
    }
    
    @Override
    protected final void bindValues(DatabaseStatement stmt, OvenParam entity) {
        // Clears earlier bindings so that a reused statement cannot keep a previous entity's id or
        // strings where this entity has null. Parameters left unbound then insert as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite generates the key on insert, and updateKeyAfterInsert
        // then stores it on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParent_id());
        stmt.bindLong(3, entity.getFunction_id());
        // The boolean is stored as 1 or 0 in an INTEGER column, and readEntity treats any nonzero
        // value as true.
        stmt.bindLong(4, entity.getIsPreheat() ? 1L: 0L);
 
        String name = entity.getName();
        // Null strings are skipped rather than bound, which leaves NULL in the nullable TEXT
        // columns; readEntity maps NULL back to null.
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String icon_sel = entity.getIcon_sel();
        if (icon_sel != null) {
            stmt.bindString(7, icon_sel);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getSort());
    }

    /**
     * Same bindings as the DatabaseStatement overload, used on the raw Android SQLiteStatement
     * path. The two overloads must stay identical, or rows written by one path will read back
     * differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OvenParam entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParent_id());
        stmt.bindLong(3, entity.getFunction_id());
        stmt.bindLong(4, entity.getIsPreheat() ? 1L: 0L);
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String icon_sel = entity.getIcon_sel();
        if (icon_sel != null) {
            stmt.bindString(7, icon_sel);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is _id, and a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public OvenParam readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in a wider cursor. For example, with
        // offset 3, id is read at index 3, name at index 7 and sort at index 11. The preheat flag
        // is read with getShort, and any nonzero value becomes true.
        OvenParam entity = new OvenParam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // parent_id
            cursor.getInt(offset + 2), // function_id
            cursor.getShort(offset + 3) != 0, // isPreheat
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // icon_sel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.getInt(offset + 8) // sort
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OvenParam entity, int offset) {
        // Refills an existing entity in place, using the same column layout and null handling as
        // the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParent_id(cursor.getInt(offset + 1));
        entity.setFunction_id(cursor.getInt(offset + 2));
        entity.setIsPreheat(cursor.getShort(offset + 3) != 0);
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIcon_sel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSort(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OvenParam entity, long rowId) {
        // Stores the generated row id on the entity, so that later key lookups through getKey and
        // hasKey find it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OvenParam entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OvenParam entity) {
        // An entity whose id is still null, such as one not yet inserted, reports false here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that rows of this entity may be updated in place.
        return true;
    }

    /** Properties of entity OvenParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which matches the cursor offset. true
         * marks Id as the primary key, and the last argument is the SQL column name used in the
         * schema.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Parent_id = new Property(1, int.class, "parent_id", false, "PARENT_ID");
        public final static Property Function_id = new Property(2, int.class, "function_id", false, "FUNCTION_ID");
        public final static Property IsPreheat = new Property(3, boolean.class, "isPreheat", false, "IS_PREHEAT");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property Icon_sel = new Property(6, String.class, "icon_sel", false, "ICON_SEL");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Sort = new Property(8, int.class, "sort", false, "SORT");
    }

}
