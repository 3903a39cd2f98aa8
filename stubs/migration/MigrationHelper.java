// Replacement for the unserved GreenDaoUpgradeHelper library: keeps the rows of the given DAO tables when the schema is recreated.
package migration;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    public interface TableCallback {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    /**
     * Copies each table into a temporary one, drops and recreates all tables through the callback,
     * copies back the columns that still exist (0 for a new NOT NULL column) and drops the copies.
     */
    @SafeVarargs
    public static void migrate(Database db, TableCallback callback, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            cursor.close();
            if (exists) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                tables.add(table);
            }
        }
        // Here only the callback drops and recreates the tables, so a null one throws after the
        // temporary copies exist; GreenDaoUpgradeHelper also offers migrate without a listener,
        // working through each DAO class instead.
        callback.onDropAllTables(db, true);
        callback.onCreateAllTables(db, false);
        for (String table : tables) {
            List<String> oldColumns = new ArrayList<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "_TEMP\")", null);
            while (cursor.moveToNext()) {
                oldColumns.add(cursor.getString(1));
            }
            cursor.close();
            List<String> columns = new ArrayList<>();
            List<String> values = new ArrayList<>();
            cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            while (cursor.moveToNext()) {
                String column = cursor.getString(1);
                if (oldColumns.contains(column)) {
                    columns.add("\"" + column + "\"");
                    values.add("\"" + column + "\"");
                } else if (cursor.getInt(3) == 1) {
                    columns.add("\"" + column + "\"");
                    values.add("0");
                }
            }
            cursor.close();
            db.execSQL("INSERT INTO \"" + table + "\" (" + String.join(",", columns) + ") SELECT "
                    + String.join(",", values) + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }
}
