/*
 * Main control screen for a touch oven. It takes the device from the launching intent and shows
 * its picture, online state and light state. From the local database it lists the oven's function
 * types, followed by a collection entry, and the device's popular presets. Tapping a function type
 * shows its cached parameters and asks the presenter for the device's command list;
 * showDevicesCmdList writes such a list into the database and can reopen the dialog. A broadcast
 * receiver toggles the offline banner, and an EventBus string event re-reads the stored OvenTask
 * to update the light, show error dialogs and leave for a running-state screen. Chosen parameters,
 * popular presets and collection presets are opened in other screens through ARouter.
 */
package com.home.ovenmain.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.OvenFunction;
import com.home.basecommom.entity.OvenFunctionType;
import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.OvenParamDao;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.ParamData;
import com.home.basecommom.entity.PopularFunction;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.AppConstants;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.ovenmain.R;
import com.home.ovenmain.adapter.FunctionTypeAdapter;
import com.home.ovenmain.adapter.PopularAdapter;
import com.home.ovenmain.entity.OvenDeviceParamData;
import com.home.ovenmain.entity.OvenMemoryData;
import com.home.ovenmain.mvp.persenter.OvenMainPresenter;

import app.database.DatabaseManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import contract.OvenMainView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/oven/activity/ATouchOvenMainActivity")
public class ATouchOvenMainActivity extends BaseActivity<OvenMainPresenter> implements OvenMainView {
    private ImageView ovenImage;
    private ImageView rightIcon;
    private RecyclerView functionList;
    private ImageView lightIcon;
    private TextView lookRecipeText;
    private RecyclerView popularList;
    private RelativeLayout offlineLayout;
    DatabaseManager dbManager;
    private String deviceId;
    private DeviceParamData deviceData;
    private String deviceSn;
    private FunctionTypeAdapter functionTypeAdapter;
    /**
     * Backing list handed to functionTypeAdapter in initData; it is changed in place, so the
     * adapter sees new items after notifyDataSetChanged.
     */
    private List<OvenFunctionType> functionTypes = new ArrayList<>();
    /**
     * Functions for this device type, read in loadFunctions; bindMemoryData uses the first entry
     * as the parent of the collection parameters.
     */
    private List<OvenFunction> functions;
    private PopularAdapter popularAdapter;
    /**
     * Backing list of popularAdapter, filled in place by loadFunctions.
     */
    private List<PopularFunction> popularParams = new ArrayList<>();
    private List<OvenParam> spareList = new ArrayList<>();
    /**
     * Parameter rows of the last tapped function type; showDevicesCmdList compares the server list
     * against it to delete rows the server no longer returns.
     */
    private List<OvenParam> params;
    ATouchOvenStatusReceiver statusReceiver;
    /**
     * True between onPause and onResume; status events are ignored meanwhile.
     */
    boolean paused;
    /**
     * Read from the is_virtual extra; a virtual device ignores oven status events, and the flag is
     * passed on to the settings screen.
     */
    boolean isVirtual = false;
    private int selectedIndex = -1;
    boolean pendingFlag = false;
    /**
     * Stops a second running-state screen from opening when several status events arrive before
     * finish() takes effect.
     */
    boolean navigated = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_main;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        ovenImage = findViewById(R.id.oven_img_iv);
        rightIcon = findViewById(R.id.base_title_right_iv);
        functionList = findViewById(R.id.function_list_rv);
        lightIcon = findViewById(R.id.bottom_light_iv);
        lookRecipeText = findViewById(R.id.oven_look_recipe);
        popularList = findViewById(R.id.popular_list_rv);
        offlineLayout = findViewById(R.id.device_off_rl);
    }

    @Override
    public void showData(Object o) {
        if (functions == null || functions.size() == 0) {
            loadFunctions();
        }
    }


    @Override
    protected void initData() {
        setPrimaryBarColor();
        EventBus.getDefault().register(this);
        rightIcon.setImageResource(R.drawable.ic_tl_more);
        dbManager = DatabaseManager.getInstance(activity);
        // The device_data extra is required, because every later step dereferences deviceData.
        deviceData = getIntent().getParcelableExtra("device_data");
        app.setDeviceParam(deviceData);
        deviceId = deviceData.getDevice_id();
        deviceSn = deviceData.getDevice_sn();
        isVirtual = getIntent().getBooleanExtra("is_virtual", false);
        setTitleText(deviceData.getDevice_name());
        presenter.loadDeviceDetail(deviceId);
        // The oven picture comes from the stored serial-number record; without one the layout's
        // default image stays.
        DeviceSNId snId = dbManager.getDeviceSnId(deviceSn);
        if (snId != null) {
            String thumb_dark = snId.getThumb_dark();
            GlideUtils.LoadImag(activity, thumb_dark, ovenImage);
        }
        rightIcon.setOnClickListener(view -> openSettings(view));
        L.e("tag", "------------------------>" + deviceData.toString());
        // Only the offline case is handled here; the receiver shows or hides the banner on later
        // updates.
        if (!deviceData.isOnLine()) {
            offlineLayout.setVisibility(View.VISIBLE);
        }
        //监听设备状态变化
        statusReceiver = new ATouchOvenStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");
        // From Android 13 the receiver is registered as not exported; on older versions senders
        // must instead hold AppConstants.RECEIVER_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }
        functionList.setLayoutManager(new GridLayoutManager(activity, 2));
        functionTypeAdapter = new FunctionTypeAdapter(functionTypes);
        functionList.setAdapter(functionTypeAdapter);
        functionTypeAdapter.setOnItemClickListener((adapter, view, position) -> onFunctionClick(adapter, view, position));
        popularList.setLayoutManager(new GridLayoutManager(activity, 4));
        popularAdapter = new PopularAdapter(popularParams);
        popularList.setAdapter(popularAdapter);
        popularAdapter.setOnItemClickListener((adapter, view, position) -> onPopularClick(adapter, view, position));
        lookRecipeText.setVisibility(View.GONE);
        lightIcon.setOnClickListener(view -> onLightClick(view));
        // The light icon starts from the last stored task, so it matches the oven before the first
        // status event arrives.
        OvenTask task = dbManager.getOvenTask(deviceSn);
        if (task != null) {
            lightIcon.setSelected(task.getLight());
        }
        loadFunctions();
    }

    private void loadFunctions() {
        // deviceId must hold a number, because it is parsed as the device type; any other text
        // throws NumberFormatException.
        int deviceType = Integer.parseInt(deviceId);
        functions = dbManager.listOvenFunctions(deviceType);
        if (functions != null && functions.size() > 0) {
            for (int i = 0; i < functions.size(); i++) {
                // For each function whose id is 65, the type list is cleared, refilled from that
                // function's types and closed with the collection entry.
                if (65 == functions.get(i).getFunction_id()) {
                    functionTypes.clear();
                    List<OvenFunctionType> ovenFunctionTypes = dbManager.listOvenFunctionTypes(functions.get(i).getFunction_id(), deviceType);
                    functionTypes.addAll(ovenFunctionTypes);
                    OvenFunctionType collectFunction = new OvenFunctionType();
                    collectFunction.setName(getString(R.string.txt_oven_collection));
                    // Id -1 is how onFunctionClick tells the collection entry apart from real
                    // function types.
                    collectFunction.setId(-1L);
                    functionTypes.add(collectFunction);//添加收藏项
                    functionTypeAdapter.notifyDataSetChanged();
                }
            }
        }
        // Popular presets are looked up by the device id string, not by the parsed type.
        List<PopularFunction> list = dbManager.listPopularFunctions(deviceId);
        if (list.size() > 0) {
            popularParams.addAll(list);
            popularAdapter.notifyDataSetChanged();

        }
    }

    private void openSettings(View view) {
        // Opened for a result so that onActivityResult can re-read the device name into the title.
        ARouter.getInstance().build("/oven/activity/OvenSettingActivity")
                .withBoolean("is_virtual", isVirtual)
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    private void onFunctionClick(BaseQuickAdapter adapter, View view, int position) {
        OvenFunctionType functionType = functionTypes.get(position);
        functionTypeAdapter.setSelectedPosition(position);
        // Collection entry: the saved presets are kept as a JSON array in the extras field of the
        // stored task.
        if (functionType.getId() == -1) {//点击收藏
            OvenTask task = dbManager.getOvenTask(deviceSn);
            if (task != null && !TextUtils.isEmpty(task.getExtras())) {
                //解析Data
                List<OvenMemoryData> memoryDatas = (List<OvenMemoryData>) GsonUtils.jsonToObject(task.getExtras(), new OvenMemoryListToken(ATouchOvenMainActivity.this).getType());
                if (memoryDatas == null || memoryDatas.size() == 0) {
                    showToast(getString(R.string.txt_not_memory_data));
                } else {
                    //绑定数据
                    bindMemoryData(memoryDatas);
                }
            } else {
                showToast(getString(R.string.txt_not_memory_data));
            }
        } else {
            //查询本地数据
            params = dbManager.getOvenParamDao().queryBuilder()
                    .where(OvenParamDao.Properties.Parent_id.eq(functionType.getFunction_id()))
                    .orderAsc(OvenParamDao.Properties.Sort)
                    .orderDesc(OvenParamDao.Properties.Id)
                    .build().list();
            // loadData is true only when nothing is cached; with cached rows the dialog opens at
            // once.
            boolean loadData = false;
            if (params == null || params.size() <= 0) {
                loadData = true;
            } else {
                presenter.showFunctionParamsDialog(params, functionType.getName());
            }
            // Called whether or not rows were cached; only the last argument differs.
            presenter.loadDevicesCmdList(String.valueOf(functionType.getFunction_id()), String.valueOf(functionType.getDevice_id()), functionType.getName(), loadData);
        }
    }

    /**
     * Pairs each saved preset with a parameter row of the first function. A preset matches when
     * its function_id equals the id inside a row's JSON content, and presets with no match are
     * left out. For example, presets with function ids 5 and 9 against rows whose contents hold
     * ids 5 and 7 give a one-item list.
     */
    private void bindMemoryData(List<OvenMemoryData> memoryDatas) {
        // With no function types loaded the presets cannot be matched, so the device detail is
        // requested again instead.
        if (functionTypes != null && functionTypes.size() != 0) {
            //查询本地数据
            params = dbManager.getOvenParamDao().queryBuilder()
                    .where(OvenParamDao.Properties.Parent_id.eq(functions.get(0).getFunction_id()))
                    .orderAsc(OvenParamDao.Properties.Sort)
                    .orderDesc(OvenParamDao.Properties.Id)
                    .build().list();
            if (params != null && params.size() > 0) {
                List<OvenMemoryData> list = new ArrayList<>();
                for (OvenMemoryData memoryData : memoryDatas) {
                    for (OvenParam ovenParam : params) {
                        ParamData paramData = (ParamData) GsonUtils.jsonToObject(ovenParam.getContent(), new TypeToken<ParamData>() {
                        }.getType());
                        if (memoryData.getFunction_id() == paramData.getId()) {
                            memoryData.setOvenParam(ovenParam);
                            list.add(memoryData);
                            // Only the first matching row is attached to each preset.
                            break;
                        }
                    }
                }
                presenter.showMemoryParamsDialog(list);
            } else {
                // Without cached rows no dialog can be built, so the command list of the first
                // function is requested with loadData false.
                presenter.loadDevicesCmdList(String.valueOf(functions.get(0).getFunction_id()),
                        deviceId, functionTypes.get(0).getName(), false);
            }
        } else {
            showToast(getString(R.string.txt_not_get_data));
            presenter.loadDeviceDetail(deviceId);

        }
    }

    private void onPopularClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped popular preset in the parameter screen, flagged as popular, for a
        // result.
        ARouter.getInstance().build("/oven/activity/OvenFunctionParamActivity")
                .withParcelable("oven_param", popularParams.get(position))
                .withString("title", getString(R.string.txt_oven_popular))
                .withBoolean("oven_is_popular", true)
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    private void onLightClick(View view) {
        // Sends the opposite of the icon's current state; the icon is not toggled here but follows
        // task.getLight() on the next status event.
        if (lightIcon.isSelected()) {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        } else {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
        }
    }

    @Override
    public void onFunctionParamSelected(OvenParam ovenParam, String title, boolean isRecipe) {
        ARouter.getInstance().build("/oven/activity/AQKFunctionParamActivity")
                .withParcelable("oven_param", ovenParam)
                .withString("title", title)
                .withBoolean("oven_is_recipe", isRecipe)
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    @Override
    public void onCollectParamSelected(ParamData paramData) {
        ARouter.getInstance().build("/oven/activity/OvenFunctionParamActivity")
                .withParcelable("oven_param", paramData)
                .withBoolean("oven_is_collect", true)
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    @Override
    public void showDevicesCmdList(List<OvenDeviceParamData> list, String functionIId, boolean loadUI, String name) {
        // Pruning runs only when the counts differ; each cached row whose function id is absent
        // from the server list is deleted by its key.
        if (params != null && params.size() > 0 && list.size() != params.size()) {
            for (OvenParam param : params) {
                boolean has = false;
                for (OvenDeviceParamData paramData : list) {
                    if (paramData.getId() == param.getFunction_id()) {
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    dbManager.getOvenParamDao().deleteByKey(param.getId());
                }
            }
        }
        // Every server item becomes a new OvenParam under the parent functionIId, which must be
        // numeric.
        for (int i = 0; i < list.size(); i++) {
            OvenDeviceParamData deviceParamData = list.get(i);
            OvenParam ovenParam = new OvenParam();
            ovenParam.setParent_id(Integer.parseInt(functionIId));
            ovenParam.setFunction_id(deviceParamData.getId());
            ovenParam.setSort(deviceParamData.getSort());
            ovenParam.setName(deviceParamData.getName());
            ovenParam.setIcon(deviceParamData.getIcon());
            ovenParam.setIcon_sel(deviceParamData.getIcon_sel());
            ovenParam.setContent(deviceParamData.getContent());
            // Looks up an existing row with the same function and parent ids; greenDAO's unique()
            // throws if more than one row matches.
            OvenParam dbData = dbManager.getOvenParamDao().queryBuilder().where(
                    OvenParamDao.Properties.Function_id.eq(ovenParam.getFunction_id()),
                    OvenParamDao.Properties.Parent_id.eq(ovenParam.getParent_id())).build().unique();
            if (dbData != null) {
                // Carrying over the stored id ties the new object to the existing row.
                ovenParam.setId(dbData.getId());
            }
            dbManager.saveOvenParam(ovenParam);
        }
        if (loadUI) {
            // This read orders by Sort, then by Id ascending, while onFunctionClick orders by Id
            // descending within equal Sort.
            params = dbManager.getOvenParamDao().queryBuilder()
                    .where(OvenParamDao.Properties.Parent_id.eq(Integer.parseInt(functionIId)))
                    .orderAsc(OvenParamDao.Properties.Sort, OvenParamDao.Properties.Id)
                    .build().list();
            if (params != null && params.size() > 0) {
                presenter.showFunctionParamsDialog(params, name);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String msg) {
        if (isVirtual) return;
        if ("com.alsmai.ovenmain.eventbus.oven_update".equals(msg)) {
            if (paused) {
                return;
            }
            OvenTask task = dbManager.getOvenTask(deviceSn);
            if (task == null) {
                return;
            }
            lightIcon.setSelected(task.getLight());
            // Cook types 3, 2 and 1 lead to the reservation, preheat and work screens; this screen
            // then finishes, and navigated keeps a later event from doing it again.
            if (task.getStart() && task.getCookType() == 3 && !navigated) {
                navigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/ReservationActivity").navigation();
                finish();
            } else if (task.getStart() && task.getCookType() == 2 && !navigated) {
                navigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/PreHeatActivity").navigation();
                finish();
            } else if (task.getStart() && task.getCookType() == 1 && !navigated) {
                navigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/WorkActivity").navigation();
                finish();
            }
            // Error codes 1, 2 and 4 use the temperature, probe and serial-port strings; any other
            // code falls back to the task's own message text, and an empty message shows nothing.
            if (!TextUtils.isEmpty(task.getError_notify())) {
                String msg_notify;
                if ("1".equals(task.getError_notify())) {
                    msg_notify = getString(R.string.txt_oven_temp_error);
                } else if ("2".equals(task.getError_notify())) {
                    msg_notify = getString(R.string.txt_oven_probe_error);
                } else if ("4".equals(task.getError_notify())) {
                    msg_notify = getString(R.string.txt_device_serialport_error);
                } else {
                    msg_notify = task.getMsg_notify();
                }
                if (!TextUtils.isEmpty(msg_notify)) {
                    DialogUtils.showErrorNotifyDialog(activity, msg_notify);
                }
            } else {
                // Without an error code, DialogUtils is told to close its dialog.
                DialogUtils.closeDialog();
            }
        }
    }


    @Override
    public OvenMainPresenter createPresenter() {
        return new OvenMainPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, with any request code; the title is then re-read from
        // the stored serial-number record.
        if (1000 == resultCode) {
            DeviceSNId name = dbManager.getDeviceSnId(deviceSn);
            if (name != null) {
                setTitleText(name.getName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
    }

    /**
     * Updates the online flag and the banner only for broadcasts about this activity's serial
     * number; an is_online value other than "1" counts as offline.
     */
    class ATouchOvenStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.alsmai.ovenmain.device_status_update".equals(action)) {
                DeviceStatusData data = intent.getParcelableExtra("device_data");
                if (data == null || TextUtils.isEmpty(data.getDevice_sn())) return;
                if (deviceSn.equals(data.getDevice_sn())) {
                    deviceData.setOnLine("1".equals(data.getIs_online()));
                    if (!deviceData.isOnLine()) {
                        offlineLayout.setVisibility(View.VISIBLE);
                    } else {
                        offlineLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }
}
