/*
 * Runs the home screen for one oven: it reads the device passed in the launching intent, hands it
 * to the app object, draws cached functions and popular items from the local database and asks the
 * presenter for device details. Two channels keep it live: a broadcast receiver shows or hides the
 * offline overlay, and EventBus string events re-read the stored OvenTask to update the light
 * icon, show error dialogs and jump to the reservation, preheat or work screen. Choosing a mode or
 * recalling a memory reads OvenParam rows under the first function, and showCmdList merges the
 * server's parameter list into the database before the picker dialog opens. EventBus and the
 * receiver are registered in initData and released in onDestroy.
 */
package com.home.ovenmain.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.OvenFunction;
import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.OvenParamDao;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.ParamData;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.ovenmain.R;
import com.home.ovenmain.adapter.PopularAdapter;
import com.home.ovenmain.entity.OvenDeviceParamData;
import com.home.ovenmain.entity.OvenMemoryData;
import com.home.ovenmain.mvp.persenter.AQKOvenHomePresenter;

import app.database.DatabaseManager;
import com.alibaba.android.arouter.launcher.ARouter;
import contract.OvenPresenterView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/oven/activity/AQKOvenHomeActivity")
public class AQKOvenHomeActivity extends BaseActivity<AQKOvenHomePresenter> implements OvenPresenterView {

    /**
     * Device passed in the intent; online state is changed in place by DeviceStatusReceiver.
     */
    private DeviceParamData deviceData;
    private String deviceId, deviceSn;
    /**
     * functions holds the device's OvenFunction rows, and only the first one is used as the parent
     * for parameter queries. functionParams caches the OvenParam rows of that parent. popularItems
     * backs the adapter and is the only one created here, so the adapter can be built before
     * anything is loaded.
     */
    private List functions, functionParams, popularItems = new ArrayList<>();
    private DatabaseManager ovenManager;
    private PopularAdapter popularAdapter;
    private ImageView titleRightIcon, ovenImage, lightIcon;
    private RelativeLayout chooseModeLayout, bottomLayout, deviceOffLayout;
    private TextView ovenFlag, runModeText, chooseText, ovenFlagTwoText, lookRecipeText, deviceNotifyText;
    private RecyclerView popularList;
    /**
     * isVirtual makes the status event handler do nothing; paused stops it while the screen is in
     * the background.
     */
    boolean isVirtual = false, paused = false;
    DeviceStatusReceiver statusReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aqk_oven_home;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.base_title_tv);
        titleRightIcon = (ImageView) findViewById(R.id.base_title_right_iv);

        ovenImage = (ImageView) findViewById(R.id.oven_img_iv);
        ovenFlag = (TextView) findViewById(R.id.oven_flag);
        chooseModeLayout = (RelativeLayout) findViewById(R.id.aqk_choose_mode_rl);
        runModeText = (TextView) findViewById(R.id.aqk_run_mode);
        chooseText = (TextView) findViewById(R.id.aqk_choose);
        ovenFlagTwoText = (TextView) findViewById(R.id.oven_flag_2);
        popularList = (RecyclerView) findViewById(R.id.popular_list_rv);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_rl);
        lightIcon = (ImageView) findViewById(R.id.bottom_light_iv);
        lookRecipeText = (TextView) findViewById(R.id.oven_look_recipe);
        deviceOffLayout = (RelativeLayout) findViewById(R.id.device_off_rl);
        deviceNotifyText = (TextView) findViewById(R.id.device_notify_tv);
    }

    @Override
    protected void initData() {

        setPrimaryBarColor();

        EventBus.getDefault().register(this);

        titleRightIcon.setImageResource(R.drawable.ic_tl_more);

        ovenManager = DatabaseManager.getInstance(activity);

        // The intent must carry device_data, because the lines below dereference it without a null
        // check.
        deviceData = getIntent().getParcelableExtra("device_data");
        app.setDeviceParam(deviceData);

        deviceId = deviceData.getDevice_id();

        deviceSn = deviceData.getDevice_sn();

        isVirtual = getIntent().getBooleanExtra("is_virtual", false);

        setTitleText(this.deviceData.getDevice_name());

        // Detail results come back through showData, which fills the popular list if the database
        // had no functions yet.
        presenter.loadDetail(deviceId);
        DeviceSNId snId = ovenManager.getDeviceSnId(deviceSn);
        if (snId != null) {
            String stateImg = snId.getThumb_dark();
            GlideUtils.LoadImag(activity, stateImg, ovenImage);
        }

        if (!deviceData.isOnLine()) {
            deviceOffLayout.setVisibility(View.VISIBLE);
        }

        statusReceiver = new DeviceStatusReceiver();
        IntentFilter statusIntentFilter = new IntentFilter();
        statusIntentFilter.addAction("com.alsmai.ovenmain.device_status_update");

        // From Android 13 the overload with an exported flag is used, since runtime receivers
        // there must state whether other apps can reach them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, statusIntentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(statusReceiver, statusIntentFilter);
        }

        // The device id must be numeric, or parseInt throws here; for ids 16 and 17 the
        // look-recipe link is hidden.
        int device_id = Integer.parseInt(this.deviceData.getDevice_id());
        if (device_id == 16 || device_id == 17) {
            lookRecipeText.setVisibility(View.GONE);
        }

        titleRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOvenSetting(view);
            }
        });

        popularList.setLayoutManager(new GridLayoutManager(activity, 4));
        popularAdapter = new PopularAdapter(popularItems);
        popularList.setAdapter(popularAdapter);
        popularAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                openFunctionParam(baseQuickAdapter, view, position);
            }
        });

        chooseModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChooseModeClick(view);
            }
        });

        lookRecipeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLookRecipeClick(view);
            }
        });

        lightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLightClick(view);
            }
        });

        // Sets the light icon from the stored task at start-up; later changes arrive through
        // OvenStatusUpdate.
        OvenTask ovenTask = ovenManager.getOvenTask(deviceSn);
        if (ovenTask != null) {
            boolean light = ovenTask.getLight();
            this.lightIcon.setSelected(light);
        }

        loadPopularItems();
    }

    /**
     * Runs on the main thread for every String event posted on the default bus, and reacts only to
     * the oven update event while the screen is in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String event) {
        if (isVirtual) return;

        if ("com.alsmai.ovenmain.eventbus.oven_update".equals(event) && !paused) {
            OvenTask ovenTask = ovenManager.getOvenTask(deviceSn);
            if (ovenTask == null) return;

            this.lightIcon.setSelected(ovenTask.getLight());

            // A started task is routed by cook type: 3 goes to ReservationActivity, 2 to
            // PreHeatActivity and 1 to WorkActivity. The navigated flag stops repeated update
            // events from opening the target twice before finish takes effect. For example, with
            // start true, cook type 2 and navigated false, the preheat screen opens, navigated
            // becomes true and later events skip all three branches.
            if (ovenTask.getStart() && ovenTask.getCookType() == 3 && !navigated) {
                navigated = true;
                hideLoading();
                ARouter.getInstance()
                        .build("/oven/activity/ReservationActivity")
                        .navigation();
                this.finish();
            } else if (ovenTask.getStart() && ovenTask.getCookType() == 2 && !navigated) {
                navigated = true;
                hideLoading();
                ARouter.getInstance()
                        .build("/oven/activity/PreHeatActivity")
                        .navigation();
                this.finish();
            } else if (ovenTask.getStart() && ovenTask.getCookType() == 1 && !navigated) {
                navigated = true;
                hideLoading();
                ARouter.getInstance()
                        .build("/oven/activity/WorkActivity")
                        .navigation();
                this.finish();
            }

            // The error check still runs after a redirect in the same call. Codes "1", "2" and "4"
            // pick fixed string resources, and any other non-empty code shows the task's own
            // message text.
            if (!TextUtils.isEmpty(ovenTask.getError_notify())) {
                String msg = null;

                if ("1".equals(ovenTask.getError_notify())) {
                    msg = getString(R.string.txt_oven_temp_error);
                } else if ("2".equals(ovenTask.getError_notify())) {
                    msg = getString(R.string.txt_oven_probe_error);
                } else if ("4".equals(ovenTask.getError_notify())) {
                    msg = getString(R.string.txt_device_serialport_error);
                } else {
                    msg = ovenTask.getMsg_notify();
                }

                if (!TextUtils.isEmpty(msg)) {
                    DialogUtils.showErrorNotifyDialog(activity, msg);
                }

            } else {
                // An empty error code closes the dialog, so a cleared error removes a dialog shown
                // by an earlier event.
                DialogUtils.closeDialog();
            }
        }
    }

    /**
     * Reloads the function list from the database and appends the popular functions to the adapter
     * list without clearing it first.
     */
    private void loadPopularItems() {

        int device = Integer.parseInt(deviceId);

        functions = ovenManager.listOvenFunctions(device);

        List popular = ovenManager.listPopularFunctions(deviceId);
        if (popular.size() > 0) {
            popularItems.addAll(popular);
            popularAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches broadcasts to this screen by serial number; an is_online value of "1" means online
     * and any other value, null included, means offline.
     */
    class DeviceStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.alsmai.ovenmain.device_status_update".equals(intent.getAction())) {
                DeviceStatusData data = intent.getParcelableExtra("device_data");
                if (data != null && !TextUtils.isEmpty(data.getDevice_sn())) {
                    if (deviceSn.equals(data.getDevice_sn())) {
                        deviceData.setOnLine("1".equals(data.getIs_online()));
                        if (!deviceData.isOnLine()) {
                            deviceOffLayout.setVisibility(View.VISIBLE);
                        } else {
                            deviceOffLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    private void openOvenSetting(View view) {
        ARouter.getInstance()
                .build("/oven/activity/OvenSettingActivity")
                .withBoolean("is_virtual", isVirtual)
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    /**
     * The position indexes popularItems, the adapter's own list, so each popular item must be
     * Parcelable for the extra.
     */
    private void openFunctionParam(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ARouter.getInstance()
                .build("/oven/activity/AQKFunctionParamActivity")
                .withParcelable("oven_param", (Parcelable) popularItems.get(position))
                .withString("title", getString(R.string.txt_oven_popular))
                .withBoolean("oven_is_popular", true)
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    /**
     * If cached parameters exist, the dialog opens at once and loadCmd is false, so the server
     * reply only syncs the database. If none are cached, loadCmd stays true and showCmdList opens
     * the dialog after saving the reply.
     */
    private void onChooseModeClick(View view) {
        if (functions == null || functions.size() == 0) {
            showToast(getString(R.string.txt_not_get_data));
            return;
        }
        boolean loadCmd = true;
        functionParams = ovenManager.getOvenParamDao().queryBuilder()
                .where(OvenParamDao.Properties.Parent_id.eq(((OvenFunction) functions.get(0)).getFunction_id()))
                .orderAsc(OvenParamDao.Properties.Sort)
                .orderDesc(OvenParamDao.Properties.Id)
                .build().list();
        if (functionParams != null && functionParams.size() > 0) {
            presenter.showFunctionDialog(functionParams);
            loadCmd = false;
        }
        presenter.loadCmdList(String.valueOf(((OvenFunction) functions.get(0)).getFunction_id()), deviceId, loadCmd);
    }

    /**
     * The task's extras field holds a JSON array of OvenMemoryData; a missing task, empty text or
     * an empty array all show the no-memory toast.
     */
    private void onLookRecipeClick(View view) {
        OvenTask task = ovenManager.getOvenTask(deviceSn);
        if (task == null || TextUtils.isEmpty(task.getExtras())) {
            showToast(getString(R.string.txt_not_memory_data));
        } else {
            List list = (List) GsonUtils.jsonToObject(task.getExtras(), new TypeToken<List<OvenMemoryData>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                showToast(getString(R.string.txt_not_memory_data));
            } else {
                applyMemoryData(list);
            }
        }
    }

    /**
     * Without functions it asks for details again and returns. Without cached parameters it
     * requests the list with isChoose false, so no dialog follows and the user has to tap again
     * once the cache is filled.
     */
    private void applyMemoryData(List memoryList) {
        if (functions == null || functions.size() == 0) {
            showToast(getString(R.string.txt_not_get_data));
            presenter.loadDetail(deviceId);
            return;
        }
        functionParams = ovenManager.getOvenParamDao().queryBuilder()
                .where(OvenParamDao.Properties.Parent_id.eq(((OvenFunction) functions.get(0)).getFunction_id()))
                .orderAsc(OvenParamDao.Properties.Sort)
                .orderDesc(OvenParamDao.Properties.Id)
                .build().list();
        if (functionParams == null || functionParams.size() <= 0) {
            presenter.loadCmdList(String.valueOf(((OvenFunction) functions.get(0)).getFunction_id()), deviceId, false);
            return;
        }

        List temp = new ArrayList();

        // Each memory entry is paired with the first parameter whose parsed content id equals the
        // entry's function id; entries with no match are left out of the dialog. Each content
        // string is parsed again for every memory entry.
        for (Object obj : memoryList) {
            OvenMemoryData data = (OvenMemoryData) obj;
            for (Object param : functionParams) {
                OvenParam ovenParam = (OvenParam) param;
                ParamData paramData = (ParamData) GsonUtils.jsonToObject(
                        ovenParam.getContent(), new TypeToken<ParamData>() {
                        }.getType());
                if (data.getFunction_id() == paramData.getId()) {
                    data.setOvenParam(ovenParam);
                    temp.add(data);
                    break;
                }
            }
        }

        presenter.showStorageDialog(temp);
    }

    /**
     * Sends the opposite of the icon's current state without changing the icon itself; the icon
     * follows the oven's reply through the next update event.
     */
    private void onLightClick(View view) {
        if (lightIcon.isSelected()) {
            MqttCmdUtils.sendCmd(new MqttData(
                    MqttCmdId.light_id,
                    CmdDataType.Bool,
                    false));
        } else {
            MqttCmdUtils.sendCmd(new MqttData(
                    MqttCmdId.light_id,
                    CmdDataType.Bool,
                    true));
        }
    }

    /**
     * View callback: it reloads popular items only while functions is still empty, so a detail
     * result after an empty database read fills the list.
     */
    @Override
    public void showData(Object param) {
        if (functions == null || functions.size() == 0) {
            this.loadPopularItems();
        }
    }

    @Override
    public void showCmdList(List list, String function_id, boolean isChoose) {

        // Deletion runs only when the server count differs from the cached count. It removes
        // cached rows whose function id is absent from the server list; for example, 5 cached rows
        // against 4 from the server deletes the one row with no match.
        if (functionParams != null && functionParams.size() > 0 && list.size() != functionParams.size()) {
            for (Object o1 : functionParams) {
                boolean inDb = false;
                OvenParam param = (OvenParam) o1;
                for (Object o2 : list) {
                    OvenDeviceParamData deviceParamData = (OvenDeviceParamData) o2;
                    if (deviceParamData.getId() == param.getFunction_id()) {
                        inDb = true;
                        break;
                    }
                }
                if (!inDb) {
                    ovenManager.getOvenParamDao().deleteByKey(param.getId());
                }
            }
        }

        // Each server item becomes an OvenParam under function_id, which must be numeric for
        // parseInt.
        for (int i = 0; i < list.size(); i++) {
            OvenDeviceParamData data = (OvenDeviceParamData) list.get(i);

            OvenParam ovenSubItem = new OvenParam();
            ovenSubItem.setParent_id(Integer.parseInt(function_id));
            ovenSubItem.setFunction_id(data.getId());
            ovenSubItem.setSort(data.getSort());
            ovenSubItem.setName(data.getName());
            ovenSubItem.setIcon(data.getIcon());
            ovenSubItem.setIcon_sel(data.getIcon_sel());
            ovenSubItem.setContent(data.getContent());

            // If a row with the same function and parent ids already exists, its id is reused so
            // that saving updates that row instead of adding a duplicate.
            OvenParam dbData = (OvenParam) ovenManager.getOvenParamDao().queryBuilder()
                    .where(OvenParamDao.Properties.Function_id.eq(ovenSubItem.getFunction_id()),
                            OvenParamDao.Properties.Parent_id.eq(ovenSubItem.getParent_id()))
                    .build().unique();
            if (dbData != null) {
                ovenSubItem.setId(dbData.getId());
            }

            ovenManager.saveOvenParam(ovenSubItem);
        }

        // Re-reads the freshly saved rows in sort order so the dialog shows the merged list.
        if (isChoose) {
            functionParams = ovenManager.getOvenParamDao().queryBuilder()
                    .where(OvenParamDao.Properties.Parent_id.eq(Integer.parseInt(function_id)))
                    .orderAsc(OvenParamDao.Properties.Sort, OvenParamDao.Properties.Id)
                    .build().list();
            if (functionParams != null && functionParams.size() > 0) {
                presenter.showFunctionDialog(functionParams);
            }
        }
    }

    /**
     * Called when a parameter is picked in the function dialog; it opens the parameter screen as a
     * plain function rather than a recipe.
     */
    @Override
    public void selectParam(OvenParam param) {
        ARouter.getInstance()
                .build("/oven/activity/AQKFunctionParamActivity")
                .withParcelable("oven_param", param)
                .withString("title", getString(R.string.txt_function))
                .withBoolean("oven_is_recipe", false)
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    @Override
    public AQKOvenHomePresenter createPresenter() {
        return new AQKOvenHomePresenter(this, this);
    }

    /**
     * Undoes both registrations from initData; the null check covers the case where initData
     * stopped before the receiver was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
    }

    /**
     * While paused, oven update events are ignored, so a background instance neither redirects nor
     * shows dialogs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.paused = false;
    }

    /**
     * Set once a redirect has started and never reset, so each instance navigates at most once.
     */
    boolean navigated = false;
}
