/*
 * Reads and writes the app's greenDAO SQLite database, named "alsmai_smart", covering oven, stove,
 * ventilator, timer, popular-function and serial-number records. getInstance builds one shared
 * instance whose constructor opens the writable database and one DaoSession that every method
 * uses. Every public method is synchronized on that instance, so calls from different threads run
 * one at a time. Queries filter by device serial or ids through queryBuilder. Several save methods
 * first look up an existing row by a natural key and copy its id, so insertOrReplace overwrites
 * that row instead of adding another.
 */
package app.database;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.home.basecommom.entity.DaoMaster;
import com.home.basecommom.entity.DaoSession;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.DeviceSNIdDao;
import com.home.basecommom.entity.OvenCollect;
import com.home.basecommom.entity.OvenCollectDao;
import com.home.basecommom.entity.OvenFunction;
import com.home.basecommom.entity.OvenFunctionDao;
import com.home.basecommom.entity.OvenFunctionType;
import com.home.basecommom.entity.OvenFunctionTypeDao;
import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.OvenParamDao;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.OvenTaskDao;
import com.home.basecommom.entity.OvenTimerTask;
import com.home.basecommom.entity.OvenTimerTaskDao;
import com.home.basecommom.entity.PopularFunction;
import com.home.basecommom.entity.PopularFunctionDao;
import com.home.basecommom.entity.StoveHead;
import com.home.basecommom.entity.StoveHeadDao;
import com.home.basecommom.entity.StoveTask;
import com.home.basecommom.entity.StoveTaskDao;
import com.home.basecommom.entity.TimerData;
import com.home.basecommom.entity.VentilatorTask;
import com.home.basecommom.entity.VentilatorTaskDao;
import com.home.basecommom.utils.L;

import java.util.List;

public class DatabaseManager
{
    private Context    context;
    /**
     * The single DAO session created in the constructor; all queries, saves, updates and deletes
     * go through it.
     */
    DaoSession         session;
    private DatabaseOpenHelper helper;
    private static DatabaseManager instance;

    /**
     * getWritableDatabase opens the file right away on the calling thread, and if the stored
     * schema version differs this is where DatabaseOpenHelper.onUpgrade runs its migration.
     */
    private DatabaseManager(Context context)
    {
        this.context = context;
        helper=new DatabaseOpenHelper(context, "alsmai_smart", null);
        DaoMaster master = new DaoMaster(helper.getWritableDatabase());
        session = master.newSession();
    }

    /**
     * Double-checked locking creates the instance once; only the context given on the first call
     * is kept, and contexts passed later are ignored.
     */
    public static DatabaseManager getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (DatabaseManager.class)
            {
                if (instance == null)
                {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    //-----------------------------查询接口
    public synchronized OvenCollect getOvenCollect(String deviceSn)
    {
        // greenDAO's unique() returns null when no row matches and throws when more than one does,
        // so at most one collect row may exist per serial.
        return session.getOvenCollectDao().queryBuilder().where(OvenCollectDao.Properties.Device_sn.eq(deviceSn)).build().unique();
    }

    public synchronized List listOvenFunctionTypes(int parentId, int deviceId)
    {
        // Only rows matching both the parent id and the device id are returned, in ascending Sort
        // order; an empty list when none match.
        return session.getOvenFunctionTypeDao().queryBuilder().where(OvenFunctionTypeDao.Properties.Parent_id.eq(parentId), OvenFunctionTypeDao.Properties.Device_id.eq(deviceId)).orderAsc(OvenFunctionTypeDao.Properties.Sort).build().list();
    }

    public synchronized List listOvenFunctions(int deviceId)
    {
        return session.getOvenFunctionDao().queryBuilder().where(OvenFunctionDao.Properties.Device_id.eq(deviceId)).orderAsc(OvenFunctionDao.Properties.Sort).build().list();
    }

    public synchronized OvenTask getOvenTask(String deviceSn)
    {
        // limit(1) keeps unique() from throwing when several rows share the serial; with no
        // ordering given, SQLite chooses which row comes back.
        return session.getOvenTaskDao().queryBuilder().where(OvenTaskDao.Properties.Device_sn.eq(deviceSn)).limit(1).build().unique();
    }

    public synchronized OvenTask getOvenTaskByCavity(String deviceSn, String ovenCavity)
    {
        // Serial plus cavity narrows the match to a single row, where getOvenTask matches on the
        // serial alone.
        return session.getOvenTaskDao().queryBuilder().where(OvenTaskDao.Properties.Device_sn.eq(deviceSn), OvenTaskDao.Properties.Oven_cavity.eq(ovenCavity)).build().unique();
    }

    public synchronized OvenTimerTask getOvenTimerTask(String deviceSn)
    {
        return session.getOvenTimerTaskDao().queryBuilder().where(OvenTimerTaskDao.Properties.Device_sn.eq(deviceSn)).build().unique();
    }



    public synchronized StoveHead getStoveHead(String deviceSn, int stove_sn, long stoveTaskId)
    {
        // The row is found by all three of serial, stove number and stove task id together.
        return session.getStoveHeadDao().queryBuilder().where(StoveHeadDao.Properties.Device_sn.eq(deviceSn),StoveHeadDao.Properties.Stove_sn.eq(stove_sn),StoveHeadDao.Properties.Stove_task_id.eq(stoveTaskId)).build().unique();
    }

    public synchronized StoveTask getStoveTask(String deviceSn)
    {
        return session.getStoveTaskDao().queryBuilder().where(StoveTaskDao.Properties.Device_sn.eq(deviceSn)).build().unique();
    }

    public synchronized VentilatorTask getVentilatorTask(String deviceSn)
    {
        return session.getVentilatorTaskDao().queryBuilder().where(VentilatorTaskDao.Properties.Device_sn.eq(deviceSn)).build().unique();
    }

    /**
     * Every timer row, with no filter and no ordering.
     */
    public synchronized List listTimerData()
    {
        return session.getTimerDataDao().queryBuilder().build().list();
    }

    public synchronized DeviceSNId getDeviceSnId(String deviceSn)
    {
        // A null or empty serial returns null without querying.
        if (TextUtils.isEmpty(deviceSn))
        {
            return null;
        }
        DeviceSNId deviceSnId = session.getDeviceSNIdDao().queryBuilder().where(DeviceSNIdDao.Properties.Device_sn.eq(deviceSn)).build().unique();
        if (deviceSnId != null)
        {
            return deviceSnId;
        }
        return null;
    }

    /**
     * Returns -1 both for an empty serial and for a serial with no stored row, so callers cannot
     * tell these cases apart.
     */
    public synchronized int getDevicePid(String deviceSn)
    {
        if (TextUtils.isEmpty(deviceSn))
        {
            return -1;
        }
        DeviceSNId deviceSnId = session.getDeviceSNIdDao().queryBuilder().where(DeviceSNIdDao.Properties.Device_sn.eq(deviceSn)).build().unique();
        if (deviceSnId != null)
        {
            return deviceSnId.getPid();
        }
        return -1;
    }

    /**
     * Callers that use this DAO directly work outside this class's lock.
     */
    public synchronized OvenParamDao getOvenParamDao()
    {
        return session.getOvenParamDao();
    }

    public synchronized List listPopularFunctions(String deviceId)
    {
        PopularFunctionDao popularFunctionDao = session.getPopularFunctionDao();
        // Rows come newest first by Start_time, so anything past index 7 is the oldest; with 11
        // rows, indices 8, 9 and 10 are deleted and a subList view of the 8 newest is returned.
        // Only rows for this device id are trimmed.
        List averPopulars = popularFunctionDao.queryBuilder().where(PopularFunctionDao.Properties.Device_id.eq(deviceId)).orderDesc(PopularFunctionDao.Properties.Start_time).build().list();
        // keep only the first 8 entries and delete the rest from the table
        if (averPopulars.size() > 8)
        {
            for (int i = 8; i < averPopulars.size(); i++)
            {
                popularFunctionDao.deleteByKey(((PopularFunction) averPopulars.get(i)).getId());
            }
            return averPopulars.subList(0, 8);
        }
        return averPopulars;
    }

    public synchronized List listPopularFunctionsBySn(String deviceId, String deviceSn)
    {
        PopularFunctionDao popularFunctionDao = session.getPopularFunctionDao();
        // The same trimming as listPopularFunctions, but scoped to the device id and serial pair,
        // so rows for other serials of the same device id are left alone.
        List populars = popularFunctionDao.queryBuilder().where(PopularFunctionDao.Properties.Device_id.eq(deviceId),PopularFunctionDao.Properties.Device_sn.eq(deviceSn)).orderDesc(PopularFunctionDao.Properties.Start_time).build().list();
        // keep only the first 8 entries and delete the rest from the table
        if (populars.size() > 8)
        {
            for (int i = 8; i < populars.size(); i++)
            {
                popularFunctionDao.deleteByKey(((PopularFunction) populars.get(i)).getId());
            }
            return populars.subList(0, 8);
        }
        return populars;
    }

    //-------------------------插入接口

    public synchronized void saveOvenCollect(String deviceSn, String data)
    {
        // Reusing the stored row keeps its key, so insertOrReplace overwrites it; addTime is reset
        // to the current time on every save. Calling the synchronized getter here is fine because
        // Java locks are reentrant.
        OvenCollect ovenCollect = getOvenCollect(deviceSn);
        if (ovenCollect == null)
        {
            ovenCollect = new OvenCollect();
        }
        ovenCollect.setData(data);
        ovenCollect.setDevice_sn(deviceSn);
        ovenCollect.setAddTime(System.currentTimeMillis());
        session.getOvenCollectDao().insertOrReplace(ovenCollect);
    }

    public synchronized void saveDeviceSnId(DeviceSNId deviceSnId)
    {
        DeviceSNIdDao dao = session.getDeviceSNIdDao();
        // Looks up by serial and copies the stored id onto the incoming object, so a second save
        // for the same serial replaces the row instead of adding one.
        DeviceSNId deviceSNId = dao.queryBuilder().where(DeviceSNIdDao.Properties.Device_sn.eq(deviceSnId.getDevice_sn())).build().unique();
        if (deviceSNId != null)
        {
            deviceSnId.setId(deviceSNId.getId());
        }
        long id = dao.insertOrReplace(deviceSnId);
        L.e("tag","--insertDeviceSnID----->"+id+"------------->"+deviceSnId.toString());
    }

    public synchronized long saveOvenFunction(OvenFunction ovenFunction)
    {
        OvenFunctionDao ovenFunctionDao = session.getOvenFunctionDao();
        // Function_id plus Device_id is the natural key; a match donates its id so the write
        // overwrites it.
        OvenFunction oldFunction = ovenFunctionDao.queryBuilder().where(OvenFunctionDao.Properties.Function_id.eq(ovenFunction.getFunction_id()),OvenFunctionDao.Properties.Device_id.eq(ovenFunction.getDevice_id())).build().unique();
        if (oldFunction != null)
        {
            ovenFunction.setId(oldFunction.getId());
        }
        return ovenFunctionDao.insertOrReplace(ovenFunction);
    }

    public synchronized long saveOvenFunctionType(OvenFunctionType ovenFunctionType)
    {
        OvenFunctionTypeDao ovenFunctionTypeDao = session.getOvenFunctionTypeDao();
        // Here the natural key is Function_id plus Parent_id, not the device id as in
        // saveOvenFunction.
        OvenFunctionType oldFunctionType = ovenFunctionTypeDao.queryBuilder().where(OvenFunctionTypeDao.Properties.Function_id.eq(ovenFunctionType.getFunction_id()),OvenFunctionTypeDao.Properties.Parent_id.eq(ovenFunctionType.getParent_id())).build().unique();
        if (oldFunctionType != null)
        {
            ovenFunctionType.setId(oldFunctionType.getId());
        }
        return ovenFunctionTypeDao.insertOrReplace(ovenFunctionType);
    }

    public synchronized long saveOvenParam(OvenParam ovenParam)
    {
        // No lookup is done, so a row is replaced only when the caller has already set its id.
        return session.getOvenParamDao().insertOrReplace(ovenParam);
    }

    public synchronized long savePopularFunction(PopularFunction popularFunction)
    {
        return session.getPopularFunctionDao().insertOrReplace(popularFunction);
    }

    public synchronized void saveOvenTask(OvenTask ovenTask)
    {
        OvenTaskDao dao = session.getOvenTaskDao();
        Log.e("tag","------插入烤箱任务---------->"+ovenTask.toString());
        // Without a prior lookup by serial, this replaces an existing row only if ovenTask already
        // carries its id.
        dao.insertOrReplace(ovenTask);
    }

    public synchronized void saveStoveHead(StoveHead stoveHead)
    {
        session.getStoveHeadDao().insertOrReplace(stoveHead);
    }

    public synchronized long saveStoveTask(StoveTask stoveTask)
    {
        return session.getStoveTaskDao().insertOrReplace(stoveTask);
    }

    public synchronized void saveVentilatorTask(VentilatorTask ventilatorTask)
    {
        session.getVentilatorTaskDao().insertOrReplace(ventilatorTask);
    }

    public synchronized void saveOvenTimerTask(OvenTimerTask ovenTimerTask)
    {
        long id = session.getOvenTimerTaskDao().insertOrReplace(ovenTimerTask);
        L.e("tag","-------------insetOvenTimerData--------->"+id);
    }

    public synchronized void saveTimerData(TimerData timerData)
    {
        session.getTimerDataDao().insertOrReplace(timerData);
    }

    //-------------------------更新接口


    public synchronized void updateOvenTask(OvenTask ovenTask)
    {
        // greenDAO update matches on the primary key, so the entity must already carry the id of a
        // stored row.
        session.getOvenTaskDao().update(ovenTask);
    }

    public synchronized void updateOvenTimerTask(OvenTimerTask ovenTimerTask)
    {
        session.getOvenTimerTaskDao().update(ovenTimerTask);
    }

    public synchronized void updateStoveHead(StoveHead stoveHead)
    {
        session.getStoveHeadDao().update(stoveHead);
    }

    public synchronized void updateStoveTask(StoveTask stoveTask)
    {
        session.getStoveTaskDao().update(stoveTask);
    }

    public synchronized void updateVentilatorTask(VentilatorTask ventilatorTask)
    {
        session.getVentilatorTaskDao().update(ventilatorTask);
    }

    //-------------------------删除接口

    public synchronized void deleteOvenTask(String deviceSn)
    {
        // All rows with this serial are loaded first and then each is deleted by its key.
        OvenTaskDao dao = session.getOvenTaskDao();
        // a two-cavity oven keeps one row per cavity under the same serial: delete them all
        for (OvenTask ovenTask : dao.queryBuilder().where(OvenTaskDao.Properties.Device_sn.eq(deviceSn)).build().list())
        {
            dao.deleteByKey(ovenTask.getId());
        }
    }

    /**
     * Deletes by primary key; an id with no row changes nothing.
     */
    public synchronized void deleteStoveHead(long id)
    {
        session.getStoveHeadDao().deleteByKey(id);
    }

    public synchronized void deleteTimerData(long id)
    {
        session.getTimerDataDao().deleteByKey(id);
    }




}
