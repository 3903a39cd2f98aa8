/*
 * Drives the main screen for one oven: a grid of function types, a grid of popular presets, a
 * recipe entry, a light toggle and an offline banner. initData reads the device from the launching
 * intent, registers for EventBus events and a status broadcast, and fills both grids from the
 * local database through loadFunctions. Tapping a function type shows its cached parameters at
 * once and also asks the presenter for the server list, which showDevicesCmdList merges back into
 * the store. A start event read from the stored OvenTask sends the user to the reservation,
 * preheat or work screen and closes this one. Both the EventBus subscription and the broadcast
 * receiver are released in onDestroy.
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
import com.home.basecommom.entity.OvenCollect;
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
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.ovenmain.R;
import com.home.ovenmain.adapter.FunctionTypeAdapter;
import com.home.ovenmain.adapter.PopularAdapter;
import com.home.ovenmain.entity.OvenDeviceParamData;
import com.home.ovenmain.mvp.persenter.OvenMainPresenter;

import contract.OvenMainView;

import app.database.DatabaseManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/oven/activity/OvenMainActivity")
public class OvenMainActivity extends BaseActivity<OvenMainPresenter> implements OvenMainView {
    private ImageView ovenImageView;

    private ImageView settingButton;
    private RecyclerView functionListView;
    private FunctionTypeAdapter functionTypeAdapter;
    /**
     * Backing list for functionTypeAdapter; loadFunctions fills it and appends a synthetic
     * collection entry whose id is -1, which onFunctionTypeClick treats specially.
     */
    private List<OvenFunctionType> functionTypes = new ArrayList<>();

    private RecyclerView popularListView;
    private PopularAdapter popularAdapter;
    /**
     * Backing list for popularAdapter; loadFunctions only appends to it.
     */
    private List<PopularFunction> popularParams = new ArrayList<>();

    private ImageView lightButton;
    private TextView lookRecipeView;

    /**
     * Functions with id 27 or 28; onRecipeLookClick uses them only when no function with id 4 or
     * 56 was found.
     */
    private List<OvenFunction> recipeFunctions = new ArrayList<>();

    /**
     * Stays null until loadFunctions runs; showData checks for null or empty to decide whether to
     * reload.
     */
    private List<OvenFunction> functionList;
    /**
     * Parameters of the last tapped function type, shared by onFunctionTypeClick and
     * showDevicesCmdList so the server reply can prune rows that were cached earlier.
     */
    private List<OvenParam> paramList;
    private List<OvenFunctionType> recipeList;

    /**
     * -1 means no function with id 4 or 56 exists for this device.
     */
    private int recipeFunctionId = -1;
    DatabaseManager dataStore;
    private DeviceParamData deviceData;
    private String deviceId;
    private String deviceSn;

    StatusReceiver statusReceiver;
    private RelativeLayout offlineLayout;
    /**
     * Set in onPause and cleared in onResume, so oven update events are ignored while the screen
     * is not in the foreground.
     */
    boolean paused;
    /**
     * Read from the intent; when true, OvenStatusUpdate ignores every event, and the flag is
     * passed on to the settings screen.
     */
    boolean isVirtual = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_main;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.base_title_tv);
        ovenImageView = (ImageView) findViewById(R.id.oven_img_iv);
        settingButton = (ImageView) findViewById(R.id.base_title_right_iv);
        functionListView = (RecyclerView) findViewById(R.id.function_list_rv);
        lightButton = (ImageView) findViewById(R.id.bottom_light_iv);
        lookRecipeView = (TextView) findViewById(R.id.oven_look_recipe);
        popularListView = (RecyclerView) findViewById(R.id.popular_list_rv);
        offlineLayout = (RelativeLayout) findViewById(R.id.device_off_rl);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        EventBus.getDefault().register(this);
        settingButton.setImageResource(R.drawable.ic_tl_more);
        dataStore = DatabaseManager.getInstance(activity);
        // The intent must carry device_data, because the lines after this dereference it without a
        // check.
        deviceData = (DeviceParamData) getIntent().getParcelableExtra("device_data");
        app.setDeviceParam(deviceData);
        deviceId = deviceData.getDevice_id();
        deviceSn = deviceData.getDevice_sn();
        isVirtual = getIntent().getBooleanExtra("is_virtual", false);
        setTitleText(deviceData.getDevice_name());
        presenter.loadDeviceDetail(deviceId);
        // The device picture comes from the locally stored SN record, so no image is loaded when
        // that record is missing.
        DeviceSNId snId = dataStore.getDeviceSnId(deviceSn);
        if (snId != null) {
            String url = snId.getThumb_dark();
            GlideUtils.LoadImag(activity, url, ovenImageView);
        }
        settingButton.setOnClickListener(this::openSetting);

        L.e("tag", "------------------------>" + deviceData.toString());
        // Only the state at launch is applied here; StatusReceiver shows and hides the banner
        // afterwards.
        if (!deviceData.isOnLine()) {
            offlineLayout.setVisibility(View.VISIBLE);
        }//获取设备在线状态

        statusReceiver = new StatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");//添加设备状态信息
        // From API 33 the overload that takes a flag is used, and RECEIVER_EXPORTED lets
        // broadcasts from other apps reach this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(statusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter);
        }

        functionListView.setLayoutManager(new GridLayoutManager(activity, 2));
        functionTypeAdapter = new FunctionTypeAdapter(functionTypes);
        functionListView.setAdapter(functionTypeAdapter);
        functionTypeAdapter.setOnItemClickListener(this::onFunctionTypeClick);

        popularListView.setLayoutManager(new GridLayoutManager(activity, 4));
        popularAdapter = new PopularAdapter(popularParams);
        popularListView.setAdapter(popularAdapter);
        popularAdapter.setOnItemClickListener(this::onPopularClick);

        lookRecipeView.setOnClickListener(this::onRecipeLookClick);
        lightButton.setOnClickListener(this::onLightClick);

        // The light button starts from the stored task state; OvenStatusUpdate keeps it in sync
        // afterwards.
        OvenTask task = dataStore.getOvenTask(deviceSn);
        if (task != null) {
            lightButton.setSelected(task.getLight());
        }

        // Runs after both adapters exist, because loadFunctions calls notifyDataSetChanged on
        // them.
        loadFunctions();
    }

    /**
     * Opened for a result; a result code of 1000 makes onActivityResult refresh the title from the
     * store.
     */
    private void openSetting(View view) {
        ARouter.getInstance().build("/oven/activity/OvenSettingActivity")
                .withBoolean("is_virtual", isVirtual)
                .navigation(activity, permissionRequestCode);
    }

    /**
     * deviceId must be a numeric string, or parseInt throws. Ids 3, 29 and 52 fill the type grid,
     * ids 4 and 56 set the recipe source, and ids 27 and 28 collect recipe functions. For example,
     * functions [3, 27, 28] give the grid of function 3 plus the collection entry, and two
     * recipeFunctions, while recipeFunctionId stays -1.
     */
    private void loadFunctions() {
        int dev = Integer.parseInt(deviceId);
        functionList = dataStore.listOvenFunctions(dev);
        if (functionList != null && functionList.size() > 0) {
            for (int i = 0; i < functionList.size(); i++) {
                if (functionList.get(i).getFunction_id() == 3 || functionList.get(i).getFunction_id() == 29  || functionList.get(i).getFunction_id() == 52) {
                    // The list is cleared on each match, so if several grid functions exist, only
                    // the last one's types (plus the collection entry) remain.
                    functionTypes.clear();
                    functionTypes.addAll(
                            dataStore.listOvenFunctionTypes(functionList.get(i).getFunction_id(), dev));

                    OvenFunctionType collect = new OvenFunctionType();
                    collect.setName(getString(R.string.txt_oven_collection));
                    collect.setId(-1L);
                    functionTypes.add(collect);
                    functionTypeAdapter.notifyDataSetChanged();
                } else if (functionList.get(i).getFunction_id() == 4 || functionList.get(i).getFunction_id() == 56) {
                    // If both 4 and 56 are present, the later one in the list wins.
                    recipeFunctionId = functionList.get(i).getFunction_id();
                    recipeList = dataStore.listOvenFunctionTypes(recipeFunctionId, dev);
                } else if (functionList.get(i).getFunction_id() == 27 || functionList.get(i).getFunction_id() == 28) {
                    recipeFunctions.add(functionList.get(i));
                }
            }
        }

        List<PopularFunction> populars = dataStore.listPopularFunctions(deviceId);
        if (populars.size() > 0) {
            popularParams.addAll(populars);
            popularAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first tap on the collection entry while connected always asks the server. Later taps
     * read the cached OvenCollect, because the flag is never reset in this class.
     */
    boolean collectRequested = false;

    private void onFunctionTypeClick(BaseQuickAdapter adapter, View view, int position) {
        OvenFunctionType type = functionTypes.get(position);
        boolean nav = true;
        functionTypeAdapter.setSelectedPosition(position);
        // -1 marks the synthetic collection entry added in loadFunctions.
        if (type.getId() == -1) {
            if (Utils.isConnected() && !collectRequested) {
                collectRequested = true;
                presenter.loadFunctionCollect(deviceSn);
                return;
            }
            List<ParamData> listParam = null;
            OvenCollect collect = dataStore.getOvenCollect(deviceSn);
            // The cached collection is stored as JSON and parsed into ParamData before the dialog
            // opens. With no cache, the server is asked again even when offline.
            if (collect != null && !TextUtils.isEmpty(collect.getData())) {
                listParam = (List<ParamData>) GsonUtils.jsonToObject(collect.getData(),
                        new TypeToken<List<ParamData>>() {
                        }.getType());
                presenter.showCollectParamsDialog(listParam);
                return;
            }
            presenter.loadFunctionCollect(deviceSn);
            return;
        }

        // Cached parameters are keyed by the type's function_id as parent_id, ordered by sort
        // ascending and then by id descending.
        paramList = dataStore.getOvenParamDao().queryBuilder().
                where(OvenParamDao.Properties.Parent_id.eq(type.getFunction_id()))
                .orderAsc(OvenParamDao.Properties.Sort)
                .orderDesc(OvenParamDao.Properties.Id)
                .build().list();
        // When cached params exist, the dialog opens now and nav is false, so the server reply
        // only refreshes the store. With nothing cached, showDevicesCmdList opens the dialog after saving.
        if (paramList != null && paramList.size() > 0) {
            nav = false;
            presenter.showFunctionParamsDialog(paramList, type.getName());
        }
        // Always refreshes from the server. nav tells showDevicesCmdList whether it still has to
        // open the dialog.
        presenter.loadDevicesCmdList(
                String.valueOf(type.getFunction_id()), String.valueOf(type.getDevice_id()),
                type.getName(), nav);
    }

    /**
     * obj is not used; this only retries loadFunctions when the first pass found no functions in
     * the store.
     */
    @Override
    public void showData(Object obj) {
        if (functionList == null || functionList.size() == 0) {
            loadFunctions();
        }
    }

    /**
     * The three launchers below open the same parameter screen and differ only in the extras and
     * flags they set.
     */
    @Override
    public void onFunctionParamSelected(OvenParam param, String title, boolean isRecipe) {
        ARouter.getInstance().build("/oven/activity/OvenFunctionParamActivity")
                .withParcelable("oven_param", param)
                .withString("title", title)
                .withBoolean("oven_is_recipe", isRecipe)
                .navigation(activity, permissionRequestCode);
    }

    @Override
    public void onCollectParamSelected(ParamData data) {
        ARouter.getInstance().build("/oven/activity/OvenFunctionParamActivity")
                .withParcelable("oven_param", data)
                .withBoolean("oven_is_collect", true)
                .navigation(activity, permissionRequestCode);
    }

    private void onPopularClick(BaseQuickAdapter adapter, View view, int position) {
        PopularFunction param = popularParams.get(position);
        ARouter.getInstance().build("/oven/activity/OvenFunctionParamActivity")
                .withParcelable("oven_param", param)
                .withString("title", getString(R.string.txt_oven_popular))
                .withBoolean("oven_is_popular", true)
                .navigation(activity, permissionRequestCode);
    }

    /**
     * A function with id 4 or 56 takes precedence and is re-queried on every tap. Otherwise, zero
     * recipe functions show a toast, one opens its types directly, and two or more open the steam
     * oven picker.
     */
    private void onRecipeLookClick(View view) {
        List<OvenFunctionType> dataList;
        int dev = Integer.parseInt(deviceId);
        if (recipeFunctionId != -1) {
            recipeList = dataStore.listOvenFunctionTypes(recipeFunctionId, dev);
            if (recipeList.isEmpty()) {
                showToast(getString(R.string.txt_not_recipes_data));
                return;
            }
            presenter.showRecipesDialog(recipeList, getString(R.string.txt_recipes));
        } else {
            if (recipeFunctions.isEmpty()) {
                showToast(getString(R.string.txt_not_recipes_data));
            } else if (recipeFunctions.size() == 1) {
                dataList = dataStore.listOvenFunctionTypes(recipeFunctions.get(0).getFunction_id(), dev);
                presenter.showRecipesDialog(dataList, getString(R.string.txt_recipes));
            } else {
                presenter.showSteamOvenRecipeDialog(recipeFunctions, dev);
            }
        }
    }

    /**
     * Pruning runs only when a cache existed and the counts differ; a cached row is deleted when
     * no server entry has an id equal to its function_id. Each server entry is then upserted.
     */
    @Override
    public void showDevicesCmdList(List<OvenDeviceParamData> paramDataList, String parentId, boolean nav, String title) {
        if (paramList != null && paramList.size() > 0 && paramDataList.size() != paramList.size()) {
            for (OvenParam param : paramList) {
                boolean exist = false;
                for (OvenDeviceParamData data : paramDataList) {
                    if (data.getId() == param.getFunction_id()) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    dataStore.getOvenParamDao().deleteByKey(param.getId());
                }
            }
        }
        for (int i = 0; i < paramDataList.size(); i++) {
            OvenDeviceParamData data = paramDataList.get(i);
            OvenParam param = new OvenParam();
            // parentId is the stringified function_id from onFunctionTypeClick, so it parses back
            // to an int.
            param.setParent_id(Integer.parseInt(parentId));
            param.setFunction_id(data.getId());
            param.setSort(data.getSort());
            param.setName(data.getName());
            param.setIcon(data.getIcon());
            param.setIcon_sel(data.getIcon_sel());
            param.setContent(data.getContent());
            // Matching on the (function_id, parent_id) pair and reusing the old id makes the save
            // update the existing row instead of inserting a new one. unique() expects at most one
            // row per pair.
            OvenParam oldParam = dataStore.getOvenParamDao().queryBuilder().where(
                    OvenParamDao.Properties.Function_id.eq(param.getFunction_id()),
                    OvenParamDao.Properties.Parent_id.eq(param.getParent_id())).build().unique();
            if (oldParam != null) {
                param.setId(oldParam.getId());
            }
            dataStore.saveOvenParam(param);
        }
        // nav is true only when nothing was cached at tap time, so the dialog opens here once and
        // not twice.
        if (nav) {
            paramList = dataStore.getOvenParamDao().queryBuilder().where(
                            OvenParamDao.Properties.Parent_id.eq(Integer.parseInt(parentId)))
                    .orderAsc(OvenParamDao.Properties.Sort, OvenParamDao.Properties.Id)
                    .build().list();
            // This sort order is Sort then Id ascending, which differs from the order used when
            // the dialog opens from cache.
            if (paramList != null && paramList.size() > 0) {
                presenter.showFunctionParamsDialog(paramList, title);
            }
        }
    }

    /**
     * Sends the inverse of the current state but does not toggle the button; its selection changes
     * when the next oven update event reloads the task.
     */
    private void onLightClick(View view) {
        if (lightButton.isSelected()) {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        } else {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
        }
    }

    /**
     * Receives every String posted on EventBus, on the main thread, and acts only on the oven
     * update event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String event) {
        if (isVirtual) {
            return;
        }

        if ("com.alsmai.ovenmain.eventbus.oven_update".equals(event) && !paused) {
            OvenTask task = dataStore.getOvenTask(deviceSn);
            lightButton.setSelected(task.getLight());
            // Cook types 3, 2 and 1 route to the reservation, preheat and work screens. navigated
            // ensures that only one of them is opened before finish().
            if (task.getStart() && task.getCookType() == 3 && !navigated) {
                navigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/ReservationActivity").navigation();
                finish();
            } else if (task.getStart() && task.getCookType() == 2 && !navigated) {//预热
                navigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/PreHeatActivity").navigation();
                finish();
            } else if (task.getStart() && task.getCookType() == 1 && !navigated) {//烹饪
                navigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/WorkActivity").navigation();//作业中
                finish();
            }
            // Error codes "1", "2" and "4" map to fixed messages, and any other non-empty code
            // shows the task's own msg_notify text. An empty code closes any open dialog.
            if (!TextUtils.isEmpty(task.getError_notify())) {
                String msg = null;
                if ("1".equals(task.getError_notify())) {
                    msg = getString(R.string.txt_oven_temp_error);
                } else if ("2".equals(task.getError_notify())) {
                    msg = getString(R.string.txt_oven_probe_error);
                } else if ("4".equals(task.getError_notify())) {
                    msg = getString(R.string.txt_device_serialport_error);
                } else {
                    msg = task.getMsg_notify();
                }
                if (!TextUtils.isEmpty(msg)) {
                    DialogUtils.showErrorNotifyDialog(activity, msg);//展示通知弹框
                }
            } else {
                DialogUtils.closeDialog();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 refreshes the title, using the name from the stored SN record.
        if (1000 == resultCode) {
            DeviceSNId snId = dataStore.getDeviceSnId(deviceSn);
            if (snId != null) {
                setTitleText(snId.getName());
            }
        }
    }

    @Override
    public OvenMainPresenter createPresenter() {
        return new OvenMainPresenter(this, this);
    }

    /**
     * Both registrations made in initData are undone here, so events do not reach a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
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

    /**
     * Set once a start event has navigated; it is not reset, because the activity finishes right
     * after.
     */
    boolean navigated = false;

    /**
     * Ignores broadcasts for other devices by comparing serial numbers. is_online "1" means
     * online, and any other value shows the offline banner.
     */
    class StatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.alsmai.ovenmain.device_status_update".equals(action)) {
                DeviceStatusData data = intent.getParcelableExtra("device_data");
                if (data != null && !TextUtils.isEmpty(data.getDevice_sn())) {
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
    }
}
