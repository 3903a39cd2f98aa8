/*
 * Lets the user review and adjust the settings of one oven function (temperature, cook time or
 * probe target, end time, preheat, humidity level), then sends the start command to the device.
 * The function comes from the launching intent as a collected, popular or regular parameter and is
 * parsed into a ParamData held in currentParam. Several TextViews keep their numeric value in
 * their tag, and later steps read those tags back: tempTv holds the temperature, cookTimeTv holds
 * seconds or a probe temperature, and humidityTv holds the level. Device status broadcasts and
 * event-bus updates refresh the unit, the probe mode and the online state, and open the
 * running-task screen once the oven reports a started task.
 */
package com.home.ovenmain.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.OvenParamDao;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.ParamData;
import com.home.basecommom.entity.PopularFunction;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.TempUtils;
import com.home.basecommom.utils.Utils;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.OvenFunctionParamPresenter;

import app.database.DatabaseManager;

import java.util.Calendar;
import java.util.List;

import view.OvenParamView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/oven/activity/OvenFunctionParamActivity")
public class OvenFunctionParamActivity extends BaseActivity<OvenFunctionParamPresenter> implements OvenParamView {
    private ImageView titleRightIv;
    private ImageView ovenImageIv;
    private ImageView functionImgIv;
    private TextView paramNameTv;
    private TextView tempTv;
    private ImageView cookTimeIv;
    private TextView cookTimeTv;
    private TextView endTimeTv;
    private ImageView preheatSwitchIv;
    private TextView startTv;
    private RelativeLayout functionRl;
    private RelativeLayout tempRl;
    private RelativeLayout cookTimeRl;
    private RelativeLayout endTimeRl;
    private RelativeLayout preheatRl;
    private RelativeLayout humidityRl;
    private RelativeLayout deviceOffRl;
    private TextView cookTimeLabelTv;
    private ImageView lightIv;
    private TextView humidityTv;
    DatabaseManager dataManager;
    private ParamData currentParam;
    private boolean isUnitCelsius = true;//true为℃
    /**
     * True when the stored oven task reports a probe; in that mode the cook-time row edits the
     * probe target temperature instead of a duration.
     */
    private boolean isProbe;
    /**
     * While false, minute ticks leave the end-time text as it is; set through onTimeChanged.
     */
    boolean isVisible = true;
    boolean isPaused = false;
    boolean isShowing = false;
    boolean isVirtual = false;
    private boolean isRecipe;
    private String title;
    private int stepValue = 5;//温度调节步长
    /**
     * Set when the device record's pid is 6 or 7; such devices get a 1-degree temperature step and
     * the extra tank, preheat and descaling checks on start.
     */
    private boolean isSpecialDevice;
    /**
     * Cook duration in seconds used for the end-time estimate in probe mode, because cookTimeTv
     * then holds a temperature instead of a time.
     */
    private int probeTimeSeconds;
    private DeviceParamData device;
    private String deviceId;
    private String deviceSn;
    private boolean isCollect;
    private boolean isPopular;//热门功能
    /**
     * The function as an OvenParam; popular functions are converted into one in onParamSelected,
     * and its parent id drives the sibling list in onChooseFunction.
     */
    private OvenParam selectedOven;
    /**
     * Fires 10 seconds after a start or order command unless the activity is destroyed first,
     * which clears pending messages; it then drops the loading state and reports the device as
     * unreachable.
     */
    Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            showToast(getString(R.string.txt_check_device_offline));
        }
    };

    @Override
    public OvenFunctionParamPresenter createPresenter() {
        return new OvenFunctionParamPresenter(this, this);
    }
    /**
     * Runs on the system minute tick, so a fixed cook time keeps pointing at a correct end clock
     * time while the screen is open.
     */
    private BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (OvenFunctionParamActivity.this.isVisible) {
                updateEndTime();
            }
        }
    };
    /**
     * Listens for device status broadcasts and toggles the offline overlay; it is registered in
     * initData and unregistered in onDestroy.
     */
    DeviceStatusReceiver statusReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_function_param;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        ovenImageIv = findViewById(R.id.oven_img_iv);
        titleRightIv = findViewById(R.id.base_title_right_iv);
        ovenImageIv = findViewById(R.id.oven_img_iv);
        functionImgIv = findViewById(R.id.oven_function_img_iv);
        paramNameTv = findViewById(R.id.oven_param_name_tv);
        tempTv = findViewById(R.id.oven_param_temp_tv);
        cookTimeIv = findViewById(R.id.oven_function_cook_time_iv);
        cookTimeTv = findViewById(R.id.oven_param_cook_time_tv);
        endTimeTv = findViewById(R.id.oven_param_end_time_tv);
        preheatSwitchIv = findViewById(R.id.oven_function_preheat_sw_iv);
        startTv = findViewById(R.id.oven_param_start);

        functionRl = findViewById(R.id.oven_param_function_rl);
        tempRl = findViewById(R.id.oven_param_temp_rl);
        cookTimeRl = findViewById(R.id.oven_param_cook_time_rl);
        endTimeRl = findViewById(R.id.oven_param_end_time_rl);
        preheatRl = findViewById(R.id.oven_param_preheat_rl);
        cookTimeLabelTv = findViewById(R.id.oven_cook_time);
        lightIv = findViewById(R.id.bottom_light_iv);

        humidityRl = findViewById(R.id.oven_param_humidity_rl);
        humidityTv = findViewById(R.id.oven_param_humidity_tv);
        deviceOffRl = findViewById(R.id.device_off_rl);

    }

    /**
     * Reads the launch flags, restores the unit, probe and light state from the stored task,
     * registers both receivers and the event bus, then fills the rows from the intent's parameter.
     * Click listeners are attached last, after currentParam has been set.
     */
    @Override
    protected void initData() {
        setFamilyBarColor();
        // -1 marks "no humidity level chosen", so sendCookCommand skips the mode remap for ids 12
        // to 15 until refreshParamView stores a real level.
        humidityTv.setTag(-1);
        titleRightIv.setImageResource(R.drawable.ic_tl_more);
        dataManager = DatabaseManager.getInstance(activity);
        device = app.getDeviceParam();
        deviceId = device.getDevice_id();
        deviceSn = device.getDevice_sn();
        isVirtual = getIntent().getBooleanExtra("is_virtual", false);
        isRecipe = getIntent().getBooleanExtra("oven_is_recipe", false);
        isCollect = getIntent().getBooleanExtra("oven_is_collect", false);
        isPopular = getIntent().getBooleanExtra("oven_is_popular", false);
        title = getIntent().getStringExtra("title");
        EventBus.getDefault().register(this);
        titleRightIv.setOnClickListener(v -> openSettings(v));

        // The stored task must be read before the parameter is shown, because refreshParamView
        // picks Celsius or Fahrenheit defaults and the probe layout from these flags.
        OvenTask task = dataManager.getOvenTask(deviceSn);
        if (task != null) {
            isUnitCelsius = task.getIsUnitC();
            isProbe = task.getIsProbe();
            this.lightIv.setSelected(task.getLight());
        }
        // On API 33 and up the exported flag is passed explicitly to registerReceiver; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK), RECEIVER_EXPORTED);
        } else {
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
        DeviceSNId deviceData = dataManager.getDeviceSnId(deviceSn);
        if (deviceData != null) {
            setTitleText(deviceData.getName());
            String url = deviceData.getThumb_dark();
            GlideUtils.LoadImag(activity, url, ovenImageIv);
            // Devices with pid 6 or 7 switch to a temperature step of 1 instead of the default 5.
            if (deviceData.getPid() == 6 || deviceData.getPid() == 7) {
                this.isSpecialDevice = true;
                stepValue = 1;
            }
        }
        if (!device.isOnLine()) {
            deviceOffRl.setVisibility(View.VISIBLE);
        }
        statusReceiver = new DeviceStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter);
        }
        // Collected parameters arrive as a ParamData and are used directly; popular and regular
        // ones arrive as PopularFunction or OvenParam and are parsed from their JSON content.
        if (isCollect) {
            currentParam = getIntent().getParcelableExtra("oven_param");
            this.onCollectParamSelected(currentParam);
        } else {
            if (isPopular) {
                onParamSelected((PopularFunction) getIntent().getParcelableExtra("oven_param"));
            } else {
                onParamSelected((OvenParam) getIntent().getParcelableExtra("oven_param"));
            }
        }

        functionRl.setOnClickListener(v -> onChooseFunction(v));
        preheatSwitchIv.setOnClickListener(v -> onPreheatClick(v));
        tempRl.setOnClickListener(v -> onTempClick(v));
        cookTimeRl.setOnClickListener(v -> onCookTimeClick(v));
        endTimeRl.setOnClickListener(v -> onEndTimeClick(v));
        humidityRl.setOnClickListener(v -> onHumidityClick(v));
        lightIv.setOnClickListener(v -> onLightClick(v));
        startTv.setOnClickListener(v -> onStartClick(v));
    }

    /**
     * Matches the broadcast by device serial number, stores "1" as online and anything else as
     * offline, and shows or hides the offline overlay to match. onStartClick reads the same flag.
     */
    class DeviceStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.alsmai.ovenmain.device_status_update".equals(intent.getAction())) {
                DeviceStatusData statusData = intent.getParcelableExtra("device_data");
                if (statusData != null && !TextUtils.isEmpty(statusData.getDevice_sn())) {
                    // Broadcasts for other devices are ignored; deviceSn comes from the app's
                    // current device in initData.
                    if (deviceSn.equals(statusData.getDevice_sn())) {
                        device.setOnLine("1".equals(statusData.getIs_online()));
                        if (!device.isOnLine()) {
                            deviceOffRl.setVisibility(View.VISIBLE);
                        } else {
                            deviceOffRl.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    private void openSettings(View v) {
        // Opens the settings screen with the request code from BaseActivity; onActivityResult
        // refreshes the title when it returns result 1000.
        ARouter.getInstance().build("/oven/activity/OvenSettingActivity").withBoolean("is_virtual", isVirtual).navigation(activity, BaseActivity.permissionRequestCode);
    }


    /**
     * Offers the other parameters of the same source: the collected list stored as JSON, the
     * device's popular functions, or the OvenParams sharing selectedOven's parent id. A dialog
     * opens only when more than one entry exists, since with a single entry there is nothing to
     * switch to.
     */
    private void onChooseFunction(View view) {
        if (isCollect) {
            String data = dataManager.getOvenCollect(deviceSn).getData();
            List<ParamData> paramDatas = (List<ParamData>) GsonUtils.jsonToObject(data, new ParamListTypeToken().getType());
            if (paramDatas.size() > 1) {
                presenter.showCollectDialog(paramDatas);
            }
        } else {
            if (isPopular) {
                List<PopularFunction> functions=dataManager.listPopularFunctions(deviceId);
                if (functions.isEmpty()) {
                    return;
                }
                if (functions.size() <= 1) {
                    return;
                }
                functionRl.setEnabled(false);
                presenter.showPopularParamsDialog(functions, title, functionRl);
            } else {
                // selectedOven is set by onParamSelected; collected launches take the first branch
                // and do not reach this query.
                List<OvenParam> params = dataManager.getOvenParamDao().queryBuilder().where(OvenParamDao.Properties.Parent_id.eq(selectedOven.getParent_id())).build().list();
                if (params != null) {
                    if (params.size() > 1) {
                        functionRl.setEnabled(false);
                        presenter.showFunctionParamsDialog(params, title, isRecipe, functionRl);
                    }
                }
            }
        }

    }

    private void onPreheatClick(View v) {
        if (currentParam != null) {
            // The tag holds the temperature in the display unit, so a Fahrenheit value is
            // converted before comparing with 110 °C; below that, taps do not change preheat.
            int temp = (int) tempTv.getTag();
            if (!isUnitCelsius) {
                temp = TempUtils.FToC(temp);
            }
            if (temp >= 110) {
                if ("Y".equals(currentParam.getIs_preheat())) {
                    currentParam.setIs_preheat("N");
                    preheatSwitchIv.setImageResource(R.mipmap.ic_oven_close);
                } else {
                    currentParam.setIs_preheat("Y");
                    preheatSwitchIv.setImageResource(R.drawable.ic_sw_open);
                }
            }
        }

    }

    /**
     * Function type 5 with mode "1C" shows a fixed text instead of a number, so its temperature is
     * not editable. The row is disabled before the dialog opens and handed to the presenter
     * together with the current unit and step.
     */
    private void onTempClick(View v) {
        if (currentParam == null) {
            return;
        }
        if (currentParam.getFunction_type() == 5 && "1C".equals(currentParam.getMode())) {
            return;
        }
        tempRl.setEnabled(false);
        presenter.showParamTempDialog(currentParam, tempTv, isUnitCelsius, tempRl, stepValue);

    }

    private void onCookTimeClick(View v) {
        if (currentParam == null) {
            return;
        }
        cookTimeRl.setEnabled(false);
        // The same row opens one of three dialogs: probe target temperature when a probe is fitted
        // and the function supports it, a duration dialog for type 5 mode "1C", and otherwise the
        // parameter's own time dialog.
        if (isProbe && "Y".equals(currentParam.getIs_support_probe())) {
            presenter.showTempDialog(cookTimeTv, isUnitCelsius, cookTimeRl, stepValue);
        } else if (currentParam.getFunction_type() == 5 && "1C".equals(currentParam.getMode())) {
            presenter.showDurationDialog(cookTimeTv, cookTimeRl);
        } else {
            presenter.showParamTimeDialog(currentParam, cookTimeTv, cookTimeRl);
        }
    }

    /**
     * Function type 5 has no end-time setting, matching refreshParamView, which disables this row
     * for it.
     */
    private void onEndTimeClick(View v) {
        if (currentParam != null && currentParam.getFunction_type() != 5) {
            endTimeRl.setEnabled(false);
            presenter.showEndTimeDialog(endTimeTv, endTimeRl);
        }

    }

    /**
     * The chosen level is written into humidityTv's tag; sendCookCommand reads it for parameter
     * ids 12 to 15.
     */
    private void onHumidityClick(View v) {
        if (currentParam != null) {
            humidityRl.setEnabled(false);
            presenter.showHumidityDialog(humidityTv, humidityRl);
        }

    }

    /**
     * Sends the opposite of the current light state; the icon itself changes only when a status
     * update reports the new light value.
     */
    private void onLightClick(View v) {
        if (lightIv.isSelected()) {
            MqttData data = new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false);
            MqttCmdUtils.sendCmd(data);
        } else {
            MqttData data = new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true);
            MqttCmdUtils.sendCmd(data);
        }
    }

    /**
     * Checks, in order: the device is online, the door is closed (status 1 blocks), and for
     * special devices probe support. It then shows a tank, preheat or descaling dialog, or sends
     * the command directly. The dialogs lead back to sendCookCommand through onTipsConfirm.
     */
    private void onStartClick(View v) {
        OvenTask task = dataManager.getOvenTask(deviceSn);
        if (!device.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }
        if (task != null && task.getDoor_status() == 1) {
            showToast(getString(R.string.txt_ple_close_door));
            return;
        }
        // For special devices a fitted probe is refused when the function lacks probe support or
        // its mode is "0C".
        if (isSpecialDevice) {
            if (isProbe && (!"Y".equals(currentParam.getIs_support_probe()) || "0C".equals(currentParam.getMode()))) {
                L.e("tag","---------isProbe-->"+isProbe+"---------Is_support_probe--->"+!"Y".equals(currentParam.getIs_support_probe())+"------->"+currentParam.getMode());
                showToast(getString(R.string.txt_not_suppert_probe));
                return;
            }
            boolean isPreheat = "Y".equals(currentParam.getIs_preheat());
            // The mode string is read as hex, so "1C" becomes 28, which lies in 0x0C–0x1A and
            // shows the fill-tank dialog; "23" becomes 0x23 and shows the descaling dialog unless
            // preheat is on.
            int function = Integer.parseInt(currentParam.getMode(), 16);
            if ((function >= 0x0C && function <= 0x1A) || function == 0x22) {
                presenter.showFillTankDialog(isPreheat);
            } else if (isPreheat) {
                presenter.showPreheatDialog();
            } else if (function == 0x23) {
                presenter.showDescalingDialog();
            } else {
                sendCookCommand();
            }
        } else if ("Y".equals(currentParam.getIs_preheat())) {
            presenter.showPreheatDialog();
        } else {
            sendCookCommand();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(timeTickReceiver);
        // Drops any pending timeout so its toast cannot fire after the screen is gone.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
    }

    /**
     * Called by the presenter with a visibility flag; when it becomes true, the end time is
     * recomputed at once instead of waiting for the next minute tick.
     */
    @Override
    public void onTimeChanged(boolean isVisible) {
        this.isVisible = isVisible;
        if (isVisible) {
            updateEndTime();
        }
    }

    /**
     * Keeps preheat consistent after a temperature edit: a value under 110 °C (Fahrenheit
     * converted first) switches preheat off. Raising the temperature again does not switch it back
     * on.
     */
    @Override
    public void onTempChanged() {
        int temp = (int) tempTv.getTag();
        if (!isUnitCelsius) {
            temp = TempUtils.FToC(temp);
        }
        if (temp < 110) {
            currentParam.setIs_preheat("N");
            preheatSwitchIv.setImageResource(R.mipmap.ic_oven_close);
        }
    }

    @Override
    public void showData(Object data) {

    }

    /**
     * Reacts to the oven-update event by reloading the stored task. It re-renders when the unit or
     * probe state flips, moves to the reservation, preheat or work screen for cook types 3, 2 and
     * 1, and shows or closes the error dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String msg) {
        // Virtual devices ignore status updates, so their screen never navigates or changes unit
        // from device data.
        if (isVirtual) {
            return;
        }
        if ("com.alsmai.ovenmain.eventbus.oven_update".equals(msg)) {
            OvenTask task = dataManager.getOvenTask(deviceSn);
            if (task == null) {
                return;
            }
            this.lightIv.setSelected(task.getLight());
            L.e("tag", "----------握手-------------------------->" + task.toString());
            if (task.getIsUnitC() && !isUnitCelsius) {
                isUnitCelsius = task.getIsUnitC();
                //修改温度显示为摄氏度
                refreshParamView();
            } else if (!task.getIsUnitC() && isUnitCelsius) {
                isUnitCelsius = task.getIsUnitC();
                //修改温度显示为华氏度
                refreshParamView();
            }
            if (task.getIsProbe() && !isProbe) {
                isProbe = true;
                refreshCookDisplay();
            } else if (isProbe && !task.getIsProbe()) {
                isProbe = false;
                refreshCookDisplay();
            }
            // hasNavigated stops repeated updates from opening the next screen more than once
            // before finish takes effect.
            if (task.getStart() && task.getCookType() == 3 && !hasNavigated) {
                hasNavigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/ReservationActivity").navigation();
                closeMainActivity();
                finish();
            } else if (task.getStart() && task.getCookType() == 2 && !hasNavigated) {
                hasNavigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/PreHeatActivity").navigation();
                closeMainActivity();
                finish();
            } else if (task.getStart() && task.getCookType() == 1 && !hasNavigated) {
                hasNavigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/WorkActivity").navigation();
                closeMainActivity();
                finish();
            }
            // Error codes "1", "2" and "4" map to fixed messages; any other non-empty code shows
            // the task's own message text, and an empty code closes the dialog.
            if (!TextUtils.isEmpty(task.getError_notify())) {
                String msgErr;
                if ("1".equals(task.getError_notify())) {
                    msgErr = getString(R.string.txt_oven_temp_error);
                } else if ("2".equals(task.getError_notify())) {
                    msgErr = getString(R.string.txt_oven_probe_error);
                } else if ("4".equals(task.getError_notify())) {
                    msgErr = getString(R.string.txt_device_serialport_error);
                } else {
                    msgErr = task.getMsg_notify();
                }
                if (!TextUtils.isEmpty(msgErr)) {
                    DialogUtils.showErrorNotifyDialog(activity, msgErr);
                }
            } else {
                DialogUtils.closeDialog();
            }
        }
    }

    /**
     * A popular function is copied into a new OvenParam, with its service id used as function id,
     * so later code handles both sources the same way. The content JSON becomes currentParam; if
     * parsing yields null, the name label changes but the previous currentParam stays.
     */
    @Override
    public void onParamSelected(Object data) {
        if (isPopular) {
            PopularFunction function= (PopularFunction) data;
            selectedOven=new OvenParam();
            selectedOven.setFunction_id(function.getService_id());
            selectedOven.setName(function.getName());
            selectedOven.setIcon(function.getIcon());
            selectedOven.setIcon_sel(function.getIcon_sel());
            selectedOven.setContent(function.getContent());
        }else {
           selectedOven= (OvenParam) data;
        }
        functionImgIv.setVisibility(View.GONE);
        paramNameTv.setText(selectedOven.getName());
        ParamData param = (ParamData) GsonUtils.jsonToObject(selectedOven.getContent(), new TypeToken<ParamData>() {
        }.getType());
        if (param != null) {
            this.currentParam = param;
            currentParam.setName(selectedOven.getName());
            refreshParamView();
        }
    }

    /**
     * Collected parameters are shown as given; setting id -1 keeps them outside the 12–15 range,
     * so sendCookCommand never remaps their mode by humidity level.
     */
    @Override
    public void onCollectParamSelected(ParamData data) {
        currentParam = data;
        currentParam.setId(-1);
        functionImgIv.setVisibility(View.GONE);
        paramNameTv.setText(currentParam.getName());
        refreshParamView();
    }

    /**
     * Estimates the finish clock time as now plus the cook time in whole minutes. Leftover seconds
     * are dropped, so 90 seconds adds 1 minute.
     */
    public void updateEndTime() {
        if (currentParam != null) {
            int cookTime;
            // In probe mode cookTimeTv holds a temperature, so the duration comes from
            // probeTimeSeconds, which refreshCookDisplay fills.
            if (isProbe && "Y".equals(currentParam.getIs_support_probe())) {
                cookTime = probeTimeSeconds;
            } else {
                cookTime = (int) cookTimeTv.getTag();
            }
            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient by default, so minutes past 59 roll into the hour: at 10:50 with
            // 1800 seconds, minute 80 becomes 11:20.
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + (cookTime / 60));
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Only hour and minute are kept, giving seconds since midnight: 11:20 gives
            // (11*60+20)*60 = 40800, which DateUtils formats for the end-time row.
            int totalSeconds = (hour * 60 + minute) * 60;
            String str = DateUtils.getFormatTimeStr(totalSeconds);
            endTimeTv.setText(str);
        }
    }

    /**
     * Rebuilds every row from currentParam in the current unit. It first re-enables the rows, then
     * disables them again by function type, equal temperature limits and the forbidden-order flag,
     * so a previous function's restrictions do not carry over.
     */
    public void refreshParamView() {
        if (currentParam == null) {
            return;
        }
        int tempVal;
        if (isUnitCelsius) {
            tempVal = currentParam.getDef_temp();
        } else {
            tempVal = currentParam.getDef_tempF();
        }
        endTimeRl.setEnabled(true);
        tempRl.setEnabled(true);
        cookTimeRl.setEnabled(true);
        tempRl.setVisibility(View.VISIBLE);

        // Function type 5 never edits end time or temperature; mode "23" also hides the
        // temperature row and locks the cook time.
        if (currentParam.getFunction_type() == 5) {
            endTimeRl.setEnabled(false);
            tempRl.setEnabled(false);
            if ("23".equals(currentParam.getMode())) {
                tempRl.setVisibility(View.GONE);
                cookTimeRl.setEnabled(false);
            }
        }
        // Equal minimum and maximum temperatures leave nothing to pick, so the row is locked.
        if (currentParam.getMinTemp() == currentParam.getMaxTemp()) {
            tempRl.setEnabled(false);
        }

        // Mode "1C" shows a text instead of a number, but the tag still gets the default value,
        // because preheat checks and sendCookCommand read the tag.
        if (currentParam.getFunction_type() == 5 && "1C".equals(currentParam.getMode())) {
            tempTv.setText(R.string.txt_all_high_temp);
        } else {
            tempTv.setText(tempVal + Utils.getTempUnit(isUnitCelsius));
        }
        tempTv.setTag(tempVal);
        if ("Y".equals(currentParam.getIsShowLevel())) {
            humidityRl.setVisibility(View.VISIBLE);
            // The default level is a string parsed as int; the presenter turns it into the label,
            // and the tag keeps the number for sendCookCommand.
            int level = Integer.parseInt(currentParam.getDef_level());
            String levelText = presenter.getSteamOvenLevelText(level);
            humidityTv.setText(levelText);
            humidityTv.setTag(level);
        } else {
            humidityRl.setVisibility(View.GONE);
        }
        // Must run before updateEndTime, which reads the cook-time tag or probeTimeSeconds that
        // this call sets.
        refreshCookDisplay();
        if ("Y".equals(currentParam.getIs_hide_preheat())) {
            preheatRl.setVisibility(View.GONE);
        } else {
            preheatRl.setVisibility(View.VISIBLE);
            if ("Y".equals(currentParam.getIs_preheat())) {
                preheatSwitchIv.setImageResource(R.drawable.ic_sw_open);
            } else {
                preheatSwitchIv.setImageResource(R.mipmap.ic_oven_close);
            }
        }
        // Compared case-insensitively, unlike the other flags, so "y" also blocks choosing an end
        // time.
        if ("Y".equalsIgnoreCase(currentParam.getIs_forbidden_order())) {
            endTimeRl.setEnabled(false);
        }
        updateEndTime();
    }

    /**
     * 计算预约延时秒数，结束时间早于当前时间加工作时长时按次日计算
     *
     * @param timeSec 工作时长（秒）
     * @param endTime 结束时间（当天秒数）
     * @return 延时秒数
     */
    public int calcDelaySeconds(int timeSec, int endTime) {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);
        String currentHM = "" + currentHour + ":" + currentMin;
        int currentSec = DateUtils.getHmStrToSecond(currentHM);
        int totalDaySeconds = DateUtils.getHmStrToSecond("24:00");
        // Delay = end − duration − now. For example, a 3600 s duration, a 43200 s end and a
        // current time of 36000 s give 3600 s, so an order is sent.
        int delaySeconds = endTime - timeSec - currentSec;
        // A negative value means the finish would be before now plus the duration today, so it
        // moves to the next day: −1800 plus a day of 86400 s gives 84600.
        if (delaySeconds < 0) {
            delaySeconds = delaySeconds + totalDaySeconds;
        }
        return delaySeconds;
    }

    /**
     * Collects the tag values, computes the order delay, writes them into currentParam, records
     * the function as recently used, and sends one of three commands: order, probe cook or cook.
     * Preheat uses cook type 2 and plain cooking type 1. A loading state and a 10-second timeout
     * follow each send.
     */
    private void sendCookCommand() {
        if (currentParam == null) {
            showToast(getString(R.string.txt_ple_choose_function));
            return;
        }
        int addSecond;
        int probeTime;
        // In probe mode the duration is the parameter's default minutes, and the tag holds the
        // probe target temperature.
        if (isProbe && "Y".equals(currentParam.getIs_support_probe())) {
            addSecond = currentParam.getDef_time() * 60;
            probeTime = (int) cookTimeTv.getTag();
        } else {
            addSecond = (int) cookTimeTv.getTag();
            probeTime = 0;
        }
        // Parameter ids 12 to 15 get their mode code from the chosen humidity level; -1 leaves the
        // mode unchanged.
        if (currentParam.getId() >= 12 && currentParam.getId() <= 15) {
            int level = (int) humidityTv.getTag();
            if (level != -1) {
                String code = presenter.getFunctionCode(currentParam.getId(), level);
                currentParam.setMode(code);
            }
        }
        String end = endTimeTv.getText().toString();
        int endTime = DateUtils.getHmStrToSecond(end);
        // A parsed end of zero is treated as the end of the day, 86400 s, so the delay is computed
        // against midnight.
        if (endTime == 0) {
            endTime = 24 * 60 * 60;
        }
        int delaySeconds = calcDelaySeconds(addSecond, endTime);

        int temVal = (int) tempTv.getTag();
        // The default minutes are saved here and restored after sending, because
        // refreshCookDisplay and later sends multiply Def_time by 60.
        int defMinutes = currentParam.getDef_time();
        currentParam.setsTime(delaySeconds);
        // Until the commands below are sent, Def_time carries seconds, as the send calls read it.
        currentParam.setDef_time(addSecond);
        currentParam.seteTime(endTime);
        currentParam.setDef_temp(temVal);

        boolean isPreheat = "Y".equals(currentParam.getIs_preheat());
        L.e("tag", addSecond + "---------------" + endTime + "----------------是否需要预约---->" + delaySeconds);
        L.e("tag", DateUtils.getTimeHMString(addSecond) + "---------------" + DateUtils.getTimeHMString(endTime));
        // Saves a PopularFunction record with the start timestamp, linking the source function id
        // and the parameter id; collected launches skip it.
        if (selectedOven != null && !isCollect) {
            PopularFunction popularFunction = new PopularFunction();
            popularFunction.setService_id(selectedOven.getFunction_id());
            popularFunction.setFunction_id(currentParam.getId());
            popularFunction.setDevice_id(deviceId);
            popularFunction.setStart_time(System.currentTimeMillis());
            popularFunction.setName(selectedOven.getName());
            popularFunction.setIcon(selectedOven.getIcon());
            popularFunction.setIcon_sel(selectedOven.getIcon_sel());
            popularFunction.setContent(selectedOven.getContent());
            dataManager.savePopularFunction(popularFunction);
        }
        // Any positive delay sends an order command carrying the delay, duration and temperature,
        // before any probe or preheat choice is made.
        if (delaySeconds > 0) {
            L.e("tag", "-------------------------预约--->");
            showLoading();
            MqttCmdUtils.sendOrderCmd(currentParam.getsTime(), currentParam.getDef_time(), currentParam.getDef_temp(), currentParam, 0);
            timeoutHandler.sendEmptyMessageDelayed(1, 10000);
        } else if (isProbe && !"Y".equals(currentParam.getIs_support_probe())) {
            L.e("tag", "-------------------------不支持探针--->");
            showToast(getString(R.string.txt_not_suppert_probe));
        } else if (isProbe && "Y".equals(currentParam.getIs_support_probe())) {
            L.e("tag", "-------------------------探针--->");
            showLoading();
            MqttCmdUtils.sendProbeCookCmd(1, currentParam.getDef_time(), currentParam.getDef_temp(), probeTime, currentParam, 0);
            timeoutHandler.sendEmptyMessageDelayed(1, 10000);
        } else if (isPreheat) {
            L.e("tag", "-------------------------预热--->");
            showLoading();
            MqttCmdUtils.sendCookCmd(2, currentParam.getDef_time(), currentParam.getDef_temp(), currentParam, 0);
            timeoutHandler.sendEmptyMessageDelayed(1, 10000);
        } else {
            L.e("tag", "-------------------------工作--->");
            showLoading();
            MqttCmdUtils.sendCookCmd(1, currentParam.getDef_time(), currentParam.getDef_temp(), currentParam, 0);
            timeoutHandler.sendEmptyMessageDelayed(1, 10000);
        }
        // Restores the minutes on every path through the branches above, including the
        // refused-probe path.
        currentParam.setDef_time(defMinutes);
    }


    /**
     * Switches the cook-time row between probe target and duration. In probe mode the label and
     * icon change, the target defaults to 60 °C (converted for Fahrenheit), and the duration moves
     * to probeTimeSeconds.
     */
    private void refreshCookDisplay() {
        if (currentParam == null) {
            return;
        }
        if (isProbe && "Y".equals(currentParam.getIs_support_probe())) {
            cookTimeLabelTv.setText(R.string.txt_probe_temp);
            cookTimeIv.setImageResource(R.drawable.ic_oven_probe);
            probeTimeSeconds = currentParam.getDef_time() * 60;
            if (isUnitCelsius) {
                // The tag holds the temperature in the display unit, so Fahrenheit stores the
                // converted value, not 60.
                cookTimeTv.setText(60 + Utils.getTempUnit(isUnitCelsius));
                cookTimeTv.setTag(60);
            } else {
                int hsd = TempUtils.ssdToHsd(60);
                cookTimeTv.setText(hsd + Utils.getTempUnit(isUnitCelsius));
                cookTimeTv.setTag(TempUtils.ssdToHsd(60));
            }
        } else {
            cookTimeIv.setImageResource(R.drawable.ic_oven_cook_time);
            cookTimeLabelTv.setText(R.string.txt_Cooking_time);
            // Default minutes become seconds in the tag, for example 30 minutes becomes 1800,
            // which sendCookCommand and updateEndTime read.
            int addSecond = currentParam.getDef_time() * 60;
            String time = DateUtils.getFormatTimeStr(addSecond);
            cookTimeTv.setText(time);
            cookTimeTv.setTag(addSecond);
        }
    }

    /**
     * Called when a tank, preheat or descaling dialog from onStartClick is confirmed, so the
     * command is sent only after confirmation.
     */
    @Override
    public void onTipsConfirm() {
        sendCookCommand();
    }

    /**
     * Set once the first started-task update opens the next screen; it is never reset, since the
     * activity finishes right after.
     */
    boolean hasNavigated = false;

    /**
     * Closes the main screen so that, after this activity finishes, the user lands on the
     * running-task screen without the main screen behind it.
     */
    public void closeMainActivity() {
        // 关闭主页面
        activityManager.killActivity(OvenMainActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 from the settings screen reloads the device record and refreshes the
        // title, so a renamed device shows its new name.
        if (1000 == resultCode) {
            DeviceSNId deviceData = dataManager.getDeviceSnId(deviceSn);
            if (deviceData != null) {
                setTitleText(deviceData.getName());
            }
        }
    }

}
