package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.home.basecommom.entity.DaoMaster;
import com.home.basecommom.entity.DeviceSNIdDao;
import com.home.basecommom.entity.OvenCollectDao;
import com.home.basecommom.entity.OvenFunctionDao;
import com.home.basecommom.entity.OvenFunctionTypeDao;
import com.home.basecommom.entity.OvenParamDao;
import com.home.basecommom.entity.OvenTaskDao;
import com.home.basecommom.entity.OvenTimerTaskDao;
import com.home.basecommom.entity.PopularFunctionDao;
import com.home.basecommom.entity.StoveHeadDao;
import com.home.basecommom.entity.StoveTaskDao;
import com.home.basecommom.entity.TimerDataDao;
import com.home.basecommom.entity.VentilatorTaskDao;

public class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Every entity's DAO class is handed to migrate, so each table keeps its rows.
     */
    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        Log.e("tag","---------数据库表升级---------oldVersion->"+oldVersion+"-----oldVersion->"+newVersion);
        // migrate the listed tables, dropping and recreating them through DaoMaster
        migration.MigrationHelper.migrate(db, new migration.MigrationHelper.TableCallback() {
            @Override
            public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean b) {
                // DaoMaster's create and drop calls cover every entity table in the schema, and
                // every one is listed below, so none loses its rows. The boolean is passed through
                // unchanged.
                DaoMaster.createAllTables(db,b);
            }

            @Override
            public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean b) {
                DaoMaster.dropAllTables(db,b);
            }
        }, OvenFunctionDao.class, OvenFunctionTypeDao.class,OvenParamDao.class,OvenTaskDao.class,PopularFunctionDao.class,
                DeviceSNIdDao.class, OvenCollectDao.class, OvenTimerTaskDao.class, StoveHeadDao.class, StoveTaskDao.class,
                TimerDataDao.class, VentilatorTaskDao.class);
    }
}
