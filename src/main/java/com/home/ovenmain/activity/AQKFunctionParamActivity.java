/*
 * Lets the user review and adjust one oven function before starting it, then sends the matching
 * start, probe or reservation command over MQTT. The function arrives as an intent extra in one of
 * three forms: a collected ParamData, a PopularFunction or an OvenParam. onCollectParamSelected or
 * onParamSelected turns it into currentParam, and refreshParamViews fills the rows from it. The
 * raw values live in view tags: temperature in the current unit, and cook seconds or probe target
 * temperature. Presenter dialogs edit those tags, and startCooking reads them back when Start is
 * pressed. Oven status events and device status broadcasts keep unit, probe mode, light, errors
 * and online state current, and move on to the running screens once the oven reports it has
 * started.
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
import com.home.basecommom.utils.ScreenUtils;
import com.home.basecommom.utils.TempUtils;
import com.home.basecommom.utils.Utils;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.OvenFunctionParamPresenter;

import view.OvenParamView;

import app.database.DatabaseManager;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path under which other screens open this activity; the caller supplies "oven_param" plus
 * the is_virtual, oven_is_recipe, oven_is_collect, oven_is_popular and title extras read in
 * initData.
 */
@Route(path = "/oven/activity/AQKFunctionParamActivity")
public class AQKFunctionParamActivity extends BaseActivity<OvenFunctionParamPresenter> implements OvenParamView {
    private ImageView titleRightIcon;
    private ImageView ovenImage;
    private ImageView functionImage;
    private TextView paramNameText;
    private TextView tempText;
    private ImageView cookTimeIcon;
    private TextView cookTimeText;
    private TextView endTimeText;
    private ImageView preheatSwitchImage;
    private TextView startButton;
    private RelativeLayout functionLayout;
    private RelativeLayout tempLayout;
    private RelativeLayout cookTimeLayout;
    private RelativeLayout endTimeLayout;
    private RelativeLayout preheatLayout;
    private ImageView lightIcon;
    /**
     * Settings of the function now shown; null until an intent extra or dialog choice is parsed,
     * and most handlers do nothing while it is null.
     */
    private ParamData currentParam;
    private boolean isProbe;
    private boolean isCollect;
    private boolean isPopular;
    private String title;
    private boolean isRecipe;
    /**
     * Estimated probe cook duration in seconds (def_time minutes times 60), used only for the
     * end-time estimate because in probe mode the cook-time tag holds a temperature instead.
     */
    private int probeTime;
    private OvenParam ovenParam;
    /**
     * Starts as Celsius and is replaced by the stored oven task in initData and by oven update
     * events.
     */
    private boolean isUnitC = true;
    /**
     * Set for devices whose pid is 6 or 7; it turns on the extra probe, water tank, preheat and
     * descaling checks in onStartClick and the 1-degree temperature step.
     */
    private boolean isSpecialDevice;
    private String deviceSn;
    DatabaseManager databaseManager;
    private DeviceParamData deviceParam;
    private String deviceId;
    private TextView deviceNotifyText;
    private RelativeLayout deviceOffLayout;
    //温度设置一次增加或减少的值
    private int tempStep = 5;
    DeviceStatusReceiver statusReceiver;
    /**
     * Receives message 1 ten seconds after every command sent from startCooking; if the screen has
     * not navigated away by then, the loading view is dropped and an offline toast is shown.
     * onDestroy clears pending messages.
     */
    Handler offlineHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            showToast(getString(R.string.txt_check_device_offline));
        }
    };
    /**
     * Toggled through onTimeChanged; while false, the minute tick leaves the end-time text as it
     * is.
     */
    boolean timeRefreshEnabled = true;
    boolean pendingRefresh = false;
    boolean pendingNavigation = false;

    private RelativeLayout humidityLayout;
    private TextView humidityText;
    /**
     * Read from the intent; when true, oven status events are ignored and the flag is passed on to
     * the settings screen.
     */
    boolean isVirtual = false;
    /**
     * Status events can repeat while the oven runs, so this makes the screen navigate to a running
     * screen only once.
     */
    boolean hasNavigated = false;
    /**
     * ACTION_TIME_TICK arrives every minute, so the shown end time keeps tracking now plus the
     * cook duration.
     */
    private BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (timeRefreshEnabled) updateEndTime();
        }
    };

    /**
     * Rebuilds the cook-time row from the function defaults and discards any user edit. Probe mode
     * with a function that supports it shows a 60°C target, or its Fahrenheit value, with that
     * temperature as the tag. Otherwise the tag is def_time minutes in seconds, so 30 becomes
     * 1800.
     */
    private void updateCookTimeView() {
        if (currentParam != null) {
            if (isProbe && "Y".equals(currentParam.getIs_support_probe())) {
                cookTimeLabel.setText(R.string.txt_probe_temp);
                cookTimeIcon.setImageResource(R.drawable.ic_oven_probe);
                probeTime = currentParam.getDef_time() * 60;
                if (isUnitC) {
                    cookTimeText.setText(60 + Utils.getTempUnit(isUnitC));
                    cookTimeText.setTag(60);
                } else {
                    cookTimeText.setText(TempUtils.ssdToHsd(60) + Utils.getTempUnit(isUnitC));
                    cookTimeText.setTag(TempUtils.ssdToHsd(60));
                }
            } else {
                cookTimeIcon.setImageResource(R.drawable.ic_oven_cook_time);
                cookTimeLabel.setText(R.string.txt_Cooking_time);
                int time = currentParam.getDef_time() * 60;
                cookTimeText.setText(DateUtils.getFormatTimeStr(time));
                cookTimeText.setTag(time);
            }
        }
    }

    /**
     * Builds and sends the start command from the tags. In probe mode the cook time comes from
     * def_time and the cook-time tag supplies the probe target (soundTemp). Otherwise the tag
     * supplies the cook seconds and soundTemp is 0.
     */
    private void startCooking() {
        if (currentParam != null) {
            int cookTime;
            int soundTemp;
            if (isProbe && "Y".equals(currentParam.getIs_support_probe())) {
                cookTime = currentParam.getDef_time() * 60;
                soundTemp = (int) cookTimeText.getTag();
            } else {
                cookTime = (int) cookTimeText.getTag();
                soundTemp = 0;
            }
            // Functions with id 12 to 15 carry a humidity level; the presenter maps id and level
            // to a new mode code. The tag stays -1 when no level was set, and then the mode is
            // left alone.
            if (currentParam.getId() >= 12 && currentParam.getId() <= 15) {
                int level = (int) humidityText.getTag();
                if (level != -1)
                    currentParam.setMode(presenter.getFunctionCode(currentParam.getId(), level));
            }
            // An end time of 00:00 parses to 0 and is treated as 86400 seconds, so midnight means
            // the end of today rather than the start.
            int endHM = DateUtils.getHmStrToSecond(endTimeText.getText().toString());
            if (endHM == 0) {
                endHM = 24 * 60 * 60;
            }
            // Seconds to wait before cooking so that it ends at endHM; the value is never
            // negative, as calculateDelay wraps past midnight.
            int sTime = calculateDelay(cookTime, endHM);
            int temp = (int) tempText.getTag();
            // def_time is kept in minutes; it holds seconds only while the commands below are sent.
            int defMinutes = currentParam.getDef_time();
            currentParam.setsTime(sTime);
            currentParam.setDef_time(cookTime);
            currentParam.seteTime(endHM);
            currentParam.setDef_temp(temp);
            boolean isReservation = "Y".equals(currentParam.getIs_preheat());
            L.e("tag", cookTime + "---------------" + endHM + "----------------是否需要预约---->" + sTime);
            L.e("tag", DateUtils.getTimeHMString(cookTime) + "---------------" + DateUtils.getTimeHMString(endHM));
            // Records the started function in the device's popular history; functions opened from
            // the collection are not recorded.
            if (ovenParam != null && !isCollect) {
                PopularFunction popular = new PopularFunction();
                popular.setService_id(ovenParam.getFunction_id());
                popular.setFunction_id(currentParam.getId());
                popular.setDevice_id(deviceId);
                popular.setStart_time(System.currentTimeMillis());
                popular.setName(ovenParam.getName());
                popular.setIcon(ovenParam.getIcon());
                popular.setIcon_sel(ovenParam.getIcon_sel());
                popular.setContent(ovenParam.getContent());
                databaseManager.savePopularFunction(popular);
            }

            // A positive delay sends a reservation command. Example, with times as seconds since
            // midnight: now 10:00 (36000), cook 1800 and end 11:00 (39600) give 39600 - 1800 -
            // 36000 = 1800, a reservation. An end of 10:30 gives 0, so cooking starts at once.
            if (sTime > 0) {
                L.e("tag", "-------------------------预约--->");
                showLoading();
                MqttCmdUtils.sendOrderCmd(currentParam.getsTime(), currentParam.getDef_time(), currentParam.getDef_temp(), currentParam, 1);
                offlineHandler.sendEmptyMessageDelayed(1, 10000);
            } else if (isProbe && !"Y".equals(currentParam.getIs_support_probe())) {
                L.e("tag", "-------------------------不支持探针--->");
                showToast(getString(R.string.txt_not_suppert_probe));
            } else if (isProbe && "Y".equals(currentParam.getIs_support_probe())) {
                L.e("tag", "-------------------------探针--->");
                showLoading();
                MqttCmdUtils.sendProbeCookCmd(1, currentParam.getDef_time(), currentParam.getDef_temp(), soundTemp, currentParam, 1);
                offlineHandler.sendEmptyMessageDelayed(1, 10000);
            } else {
                L.e("tag", "-------------------------工作--->");
                showLoading();
                MqttCmdUtils.sendCookCmd(1, currentParam.getDef_time(), currentParam.getDef_temp(), currentParam, 1);
                offlineHandler.sendEmptyMessageDelayed(1, 10000);
            }
            // Puts def_time back to minutes, because updateCookTimeView, the probe branch and a
            // later start all multiply it by 60 again.
            currentParam.setDef_time(defMinutes);
        } else {
            showToast(getString(R.string.txt_ple_choose_function));
        }
    }

    /**
     * Opened for a result; onActivityResult reloads the device name when the settings screen
     * returns result code 1000.
     */
    private void onSettingsClick(View view) {
        ARouter.getInstance().build("/oven/activity/OvenSettingActivity")
                .withBoolean("is_virtual", isVirtual)
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    /**
     * Offers the alternative functions from the same source the screen was opened with: the
     * device's collection, its popular history, or sibling functions that share the current
     * parent_id.
     */
    private void onFunctionClick(View view) {
        if (isCollect) {
            Type type = new ParamListTypeToken().getType();
            // The collection for this device serial is stored as JSON and read back through
            // ParamListTypeToken, which keeps the List<ParamData> type for Gson.
            List<ParamData> list = (List<ParamData>) GsonUtils.jsonToObject(databaseManager.getOvenCollect(deviceSn).getData(), type);
            presenter.showCollectDialog(list);
        } else if (isPopular) {
            List<PopularFunction> list = databaseManager.listPopularFunctions(deviceId);
            if (!list.isEmpty()) {
                // The row is disabled so a second tap cannot open another dialog; the row is
                // handed to the presenter together with the list.
                functionLayout.setEnabled(false);
                presenter.showPopularParamsDialog(list, title, functionLayout);
            }
        } else {
            // Queries the stored OvenParam rows with the same Parent_id as the current function.
            List<OvenParam> list = databaseManager.getOvenParamDao().queryBuilder()
                    .where(OvenParamDao.Properties.Parent_id.eq(ovenParam.getParent_id()))
                    .build().list();
            if (list != null && list.size() > 0) {
                functionLayout.setEnabled(false);
                presenter.showFunctionParamsDialog(list, title, isRecipe, functionLayout);
            }
        }
    }

    /**
     * The preheat switch flips only at 110°C or above, with Fahrenheit values converted first; a
     * 100°C setting ignores the tap.
     */
    private void onPreheatClick(View view) {
        if (currentParam != null) {
            int currentTemp = (int) tempText.getTag();
            if (!isUnitC) currentTemp = TempUtils.FToC(currentTemp);
            if (currentTemp < 110) return;
            if ("Y".equals(currentParam.getIs_preheat())) {
                currentParam.setIs_preheat("N");
                preheatSwitchImage.setImageResource(R.mipmap.ic_oven_close);
            } else {
                currentParam.setIs_preheat("Y");
                preheatSwitchImage.setImageResource(R.drawable.ic_sw_open);
            }
        }
    }

    /**
     * Temperature is fixed for function type 5 in mode "1C"; every other function opens the dialog
     * with the device step of 5 or 1 degrees.
     */
    private void onTempClick(View view) {
        if (currentParam != null) {
            if (currentParam.getFunction_type() == 5 && "1C".equals(currentParam.getMode()))
                return;
            tempLayout.setEnabled(false);
            presenter.showParamTempDialog(currentParam, tempText, isUnitC, tempLayout, tempStep);
        }
    }

    /**
     * The cook-time row edits different values by mode. Probe mode edits a target temperature,
     * type 5 with mode "1C" uses a duration dialog, and the rest use the function's time dialog.
     */
    private void onCookTimeClick(View view) {
        if (currentParam != null) {
            cookTimeLayout.setEnabled(false);
            if (isProbe && "Y".equals(currentParam.getIs_support_probe())) {
                presenter.showTempDialog(cookTimeText, isUnitC, cookTimeLayout, tempStep);
            } else {
                if (currentParam.getFunction_type() == 5 && "1C".equals(currentParam.getMode())) {
                    presenter.showDurationDialog(cookTimeText, cookTimeLayout);
                } else {
                    presenter.showParamTimeDialog(currentParam, cookTimeText, cookTimeLayout);
                }
            }
        }
    }

    /**
     * Type 5 functions cannot set an end time.
     */
    private void onEndTimeClick(View view) {
        if (currentParam != null && currentParam.getFunction_type() != 5) {
            endTimeLayout.setEnabled(false);
            presenter.showEndTimeDialog(endTimeText, endTimeLayout);
        }
    }


    private void onHumidityClick(View view) {
        if (currentParam != null) {
            humidityLayout.setEnabled(false);
            presenter.showHumidityDialog(humidityText, humidityLayout);
        }
    }
    /**
     * Sends the opposite of the icon's selected state. The icon itself changes only when the oven
     * reports back, in OvenStatusUpdate.
     */
    private void onLightClick(View view) {
        if (lightIcon.isSelected()) {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        } else {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
        }
    }

    /**
     * Checks run in this order: the device must be online and the door must not report status 1.
     * Only special devices then get the probe, tank, preheat and descaling checks before cooking
     * starts.
     */
    private void onStartClick(View view) {
        OvenTask task = databaseManager.getOvenTask(deviceSn);
        if (!deviceParam.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
        } else if (task != null && task.getDoor_status() == 1) {
            showToast(getString(R.string.txt_ple_close_door));
        } else {
            if (isSpecialDevice) {
                //不支持探针但是选择了探针类型
                if (isProbe){
                    // Probe mode is refused when the function has no probe support or its mode is
                    // "0C".
                    if (!"Y".equals(currentParam.getIs_support_probe())||"0C".equals(currentParam.getMode())){
                        L.e("tag", "---------isProbe-->" + isProbe+"---------Is_support_probe--->"+!"Y".equals(currentParam.getIs_support_probe())+"------->"+currentParam.getMode());
                        showToast(getString(R.string.txt_not_suppert_probe));
                        return;
                    }
                }
                boolean isReservation = "Y".equals(currentParam.getIs_preheat());
                // The mode must be a hexadecimal string; "22" reads as 34 and "23" as 35, and a
                // non-hex value makes parseInt throw.
                int funCode = Integer.parseInt(currentParam.getMode(), 16);
                // Codes 12 to 26 and 34 first show the fill-tank dialog, given the preheat flag.
                // Otherwise preheat shows its dialog, code 35 shows the descaling dialog, and the
                // rest start cooking directly.
                if ((funCode >= 12 && funCode <= 26) || funCode == 34) {
                    presenter.showFillTankDialog(isReservation);
                } else if (isReservation) {
                    presenter.showPreheatDialog();
                } else {
                    if (funCode == 35) {
                        presenter.showDescalingDialog();
                    } else {
                        startCooking();
                    }
                }
            } else {
                startCooking();
            }
        }
    }

    /**
     * A collected entry is used as is. Its id is forced to -1 so the 12 to 15 humidity mapping in
     * startCooking never applies to it.
     */
    @Override
    public void onCollectParamSelected(ParamData data) {
        currentParam = data;
        currentParam.setId(-1);
        functionImage.setVisibility(View.GONE);
        paramNameText.setText(currentParam.getName());
        refreshParamViews();
    }

    /**
     * Sets the end time to now plus the whole minutes of the cook duration. Calendar normalises
     * minute overflow, so 23:50 plus 5400 s sets MINUTE to 140 and reads 01:10, shown as 4200
     * seconds of day.
     */
    public void updateEndTime() {
        if (currentParam == null) return;
        int totalSeconds = isProbe && "Y".equals(currentParam.getIs_support_probe())
                ? probeTime : (int) cookTimeText.getTag();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + totalSeconds / 60);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int timeSeconds = (hour * 60 + minute) * 60;
        endTimeText.setText(DateUtils.getFormatTimeStr(timeSeconds));
    }

    /**
     * Every row is first enabled and then restricted by the function's flags, so a change of
     * function never keeps the locks from the previous one.
     */
    public void refreshParamViews() {
        if (currentParam == null) return;
        // The Celsius or Fahrenheit default is chosen by the current unit, so a unit switch
        // refreshes through here and drops user edits.
        int temp = isUnitC ? currentParam.getDef_temp() : currentParam.getDef_tempF();
        endTimeLayout.setEnabled(true);
        tempLayout.setEnabled(true);
        cookTimeLayout.setEnabled(true);
        tempLayout.setVisibility(View.VISIBLE);
        if (currentParam.getFunction_type() == 5) {
            endTimeLayout.setEnabled(false);
            tempLayout.setEnabled(false);
            // Mode "23" hides the temperature row and also locks the cook time.
            if ("23".equals(currentParam.getMode())) {
                tempLayout.setVisibility(View.GONE);
                cookTimeLayout.setEnabled(false);
            }
        }
        //只有一个温度不允许修改
        if (currentParam.getMinTemp() == currentParam.getMaxTemp()) {
            tempLayout.setEnabled(false);
        }
        // A type 5 function with def_temp 440 shows a text label instead of a number, but the tag
        // still holds the number for startCooking.
        if (currentParam.getFunction_type() == 5 && currentParam.getDef_temp() == 440) {
            tempText.setText(R.string.txt_all_high_temp);
        } else {
            tempText.setText(temp + Utils.getTempUnit(isUnitC));
        }
        tempText.setTag(temp);
        //显示湿度
        if ("Y".equals(currentParam.getIsShowLevel())) {
            humidityLayout.setVisibility(View.VISIBLE);
            // def_level must be a numeric string here, otherwise parseInt throws.
            int level = Integer.parseInt(currentParam.getDef_level());
            humidityText.setText(presenter.getSteamOvenLevelText(level));
            humidityText.setTag(level);
        } else {
            humidityLayout.setVisibility(View.GONE);
        }

        if ("Y".equalsIgnoreCase(currentParam.getIs_forbidden_order())) {
            endTimeLayout.setEnabled(false);
        }
        // Must run before updateEndTime, which reads the cook-time tag this call sets.
        updateCookTimeView();
        if ("Y".equals(currentParam.getIs_hide_preheat())) {
            preheatLayout.setVisibility(View.GONE);
        } else {
            preheatLayout.setVisibility(View.VISIBLE);
            if ("Y".equals(currentParam.getIs_preheat())) {
                preheatSwitchImage.setImageResource(R.drawable.ic_sw_open);
            } else {
                preheatSwitchImage.setImageResource(R.mipmap.ic_oven_close);
            }
        }
        updateEndTime();
    }

    @Override
    public void showData(Object statusData) {

    }

    @Override
    protected void initData() {
        setFamilyBarColor();
        // -1 marks "no humidity level" for startCooking whenever the humidity row stays hidden.
        humidityText.setTag(-1);
        titleRightIcon.setImageResource(R.drawable.ic_tl_more);
        databaseManager = DatabaseManager.getInstance(activity);
        deviceParam = app.getDeviceParam();
        deviceId = deviceParam.getDevice_id();
        deviceSn = deviceParam.getDevice_sn();
        isVirtual = getIntent().getBooleanExtra("is_virtual", false);
        isRecipe = getIntent().getBooleanExtra("oven_is_recipe", false);
        isCollect = getIntent().getBooleanExtra("oven_is_collect", false);
        isPopular = getIntent().getBooleanExtra("oven_is_popular", false);
        title = getIntent().getStringExtra("title");
        // Registration is paired with the unregister in onDestroy; events reach OvenStatusUpdate.
        EventBus.getDefault().register(this);
        titleRightIcon.setOnClickListener(view -> onSettingsClick(view));
        // The saved task supplies unit and probe mode before the first refreshParamViews call
        // below, so defaults show in the right unit.
        OvenTask ovenTask = databaseManager.getOvenTask(deviceSn);
        if(ovenTask!=null) {
            lightIcon.setSelected(ovenTask.getLight());
            isUnitC = ovenTask.getIsUnitC();
            isProbe = ovenTask.getIsProbe();
        }
        // 注册广播接收器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
        DeviceSNId deviceSNId = databaseManager.getDeviceSnId(deviceSn);
        if (deviceSNId != null) {
            setTitleText(deviceSNId.getName());
            String imgUrl = ScreenUtils.isNightMode(activity)?deviceSNId.getThumb_dark():deviceSNId.getThumb();
            GlideUtils.LoadImag(activity, imgUrl, ovenImage);
            if (deviceSNId.getPid() == 6 || deviceSNId.getPid() == 7) {
                isSpecialDevice = true;
                tempStep = 1;
            }
        }
        if (!deviceParam.isOnLine()) {
            deviceOffLayout.setVisibility(View.VISIBLE);
        }
        statusReceiver = new DeviceStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter);
        }

        //界面显示
        if (isCollect) {
            currentParam = getIntent().getParcelableExtra("oven_param");
            onCollectParamSelected(currentParam);
        } else if (isPopular) {
            PopularFunction function = getIntent().getParcelableExtra("oven_param");
            onParamSelected(function);
        } else {
            OvenParam param = getIntent().getParcelableExtra("oven_param");
            onParamSelected(param);
        }
        functionLayout.setOnClickListener(view -> onFunctionClick(view));//选择功能
        preheatSwitchImage.setOnClickListener(view -> onPreheatClick(view));//是否预热
        tempLayout.setOnClickListener(view -> onTempClick(view));//设置温度
        cookTimeLayout.setOnClickListener(view -> onCookTimeClick(view));//烹饪时间
        endTimeLayout.setOnClickListener(view -> onEndTimeClick(view));//完成时间
        humidityLayout.setOnClickListener(view -> onHumidityClick(view));//湿度
        lightIcon.setOnClickListener(view -> onLightClick(view));//烤箱灯光
        startButton.setOnClickListener(view -> onStartClick(view));//开始烹饪

    }


    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        ovenImage = findViewById(R.id.oven_img_iv);
        titleRightIcon = findViewById(R.id.base_title_right_iv);
        ovenImage = findViewById(R.id.oven_img_iv);
        functionImage = findViewById(R.id.oven_function_img_iv);
        paramNameText = findViewById(R.id.oven_param_name_tv);
        tempText = findViewById(R.id.oven_param_temp_tv);
        cookTimeIcon = findViewById(R.id.oven_function_cook_time_iv);
        cookTimeText = findViewById(R.id.oven_param_cook_time_tv);
        endTimeText = findViewById(R.id.oven_param_end_time_tv);
        preheatSwitchImage = findViewById(R.id.oven_function_preheat_sw_iv);
        startButton = findViewById(R.id.oven_param_start);
        functionLayout = findViewById(R.id.oven_param_function_rl);
        tempLayout = findViewById(R.id.oven_param_temp_rl);
        cookTimeLayout = findViewById(R.id.oven_param_cook_time_rl);
        endTimeLayout = findViewById(R.id.oven_param_end_time_rl);
        preheatLayout = findViewById(R.id.oven_param_preheat_rl);
        cookTimeLabel = findViewById(R.id.oven_cook_time);
        lightIcon = findViewById(R.id.bottom_light_iv);
        humidityLayout = findViewById(R.id.oven_param_humidity_rl);
        humidityText = findViewById(R.id.oven_param_humidity_tv);
        deviceOffLayout = findViewById(R.id.device_off_rl);
        deviceNotifyText = findViewById(R.id.device_notify_tv);
    }

    /**
     * Runs on the main thread for every string event; only the oven update code is handled, and
     * virtual sessions ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String code) {
        if (isVirtual) return;
        if ("com.alsmai.ovenmain.eventbus.oven_update".equals(code)) {
            OvenTask oventask = databaseManager.getOvenTask(deviceSn);
            lightIcon.setSelected(oventask.getLight());
            L.e("tag", "----------握手-------------------------->" + oventask.toString());
            // A unit change refreshes every row so temperatures are shown in the new unit, which
            // resets edits to the function defaults.
            if (oventask.getIsUnitC() && !isUnitC) {//单位转摄氏度
                isUnitC = oventask.getIsUnitC();
                refreshParamViews();
            } else if (!oventask.getIsUnitC() && isUnitC) {//单位转华氏度
                isUnitC = oventask.getIsUnitC();
                refreshParamViews();
            }
            // Probe mode changes only the cook-time row; temperature and other settings keep their
            // edits.
            if (oventask.getIsProbe() && !isProbe) {//切换到探针模式
                isProbe = true;
                updateCookTimeView();
            } else if (isProbe && !oventask.getIsProbe()) {//关闭探针模式
                isProbe = false;
                updateCookTimeView();
            }
            // Error codes 1, 2 and 4 map to fixed messages, and any other code shows the device's
            // own message. An empty message shows nothing, and no error code closes any open
            // dialog.
            if (!TextUtils.isEmpty(oventask.getError_notify())) {
                String msg = "";
                if ("1".equals(oventask.getError_notify())) {
                    msg = getString(R.string.txt_oven_temp_error);
                } else if ("2".equals(oventask.getError_notify())) {
                    msg = getString(R.string.txt_oven_probe_error);
                } else if ("4".equals(oventask.getError_notify())) {
                    msg = getString(R.string.txt_device_serialport_error);
                } else {//设备通知
                    msg = oventask.getMsg_notify();
                }
                if (!TextUtils.isEmpty(msg)) DialogUtils.showErrorNotifyDialog(activity, msg);
            } else {
                DialogUtils.closeDialog();
            }
            // Once the oven reports it has started, cook type 3, 2 or 1 opens the reservation,
            // preheat or work screen. The home screen is also closed and this screen finishes.
            if (oventask.getStart() && oventask.getCookType() == 3&&!hasNavigated) {//预约烹饪
                hasNavigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/ReservationActivity").navigation();
                killHomeActivity();
                finish();
            } else if (oventask.getStart() && oventask.getCookType() == 2&&!hasNavigated) {//预热
                hasNavigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/PreHeatActivity").navigation();
                killHomeActivity();
                finish();
            } else if (oventask.getStart() && oventask.getCookType() == 1&&!hasNavigated) {//工作
                hasNavigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/WorkActivity").navigation();
                killHomeActivity();
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_function_param;
    }

    /**
     * Callback from the view interface; turning refresh back on updates the end time at once
     * instead of waiting for the next minute tick.
     */
    @Override
    public void onTimeChanged(boolean enabled) {
        this.timeRefreshEnabled = enabled;
        if (enabled){
            updateEndTime();
        }
    }

    /**
     * Keeps the preheat rule of onPreheatClick after a temperature change: anything below 110°C,
     * converted from Fahrenheit if needed, turns preheat off.
     */
    @Override
    public void onTempChanged() {
        int currentTemp = (int) tempText.getTag();
        if (!isUnitC) currentTemp = TempUtils.FToC(currentTemp);
        if (currentTemp < 110) {
            currentParam.setIs_preheat("N");
            preheatSwitchImage.setImageResource(R.mipmap.ic_oven_close);
        }
    }
    /**
     * Popular entries are rebuilt into an OvenParam without a parent_id, which is why
     * onFunctionClick lists popular functions from the database instead. The content JSON becomes
     * currentParam; if it does not parse, only the name text changes.
     */
    @Override
    public void onParamSelected(Object data) {
        if (isPopular) {
            PopularFunction function = (PopularFunction) data;
            ovenParam = new OvenParam();
            ovenParam.setFunction_id(function.getService_id());
            ovenParam.setName(function.getName());
            ovenParam.setIcon(function.getIcon());
            ovenParam.setIcon_sel(function.getIcon_sel());
            ovenParam.setContent(function.getContent());
        } else {
            ovenParam = (OvenParam) data;
        }
        functionImage.setVisibility(View.GONE);
        paramNameText.setText(ovenParam.getName());
        Type type = new TypeToken<ParamData>() {
        }.getType();
        ParamData data1 = (ParamData) GsonUtils.jsonToObject(ovenParam.getContent(), type);
        if (data1 != null) {
            currentParam = data1;
            currentParam.setName(ovenParam.getName());
            refreshParamViews();
        }
    }
    /**
     * Callback from the view interface that starts cooking once a confirmation dialog is accepted.
     */
    @Override
    public void onTipsConfirm() {
        startCooking();
    }
    public void  killHomeActivity() {
        activityManager.killActivity(AQKOvenHomeActivity.class);
    }
    /**
     * Result code 1000 from the settings screen reloads the device name for the title.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1000 == resultCode) {
            DeviceSNId deviceSNId = databaseManager.getDeviceSnId(deviceSn);
            if (deviceSNId != null) {
                setTitleText(deviceSNId.getName());
            }
        }
    }

    /**
     * Releases the bus registration, both receivers and any pending offline timeout registered in
     * initData and startCooking.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(timeTickReceiver);
        offlineHandler.removeCallbacksAndMessages(null);
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
    }
    @Override
    public OvenFunctionParamPresenter createPresenter() {
        return new OvenFunctionParamPresenter(this, this);
    }
    private TextView cookTimeLabel;

    /**
     * Current time is read to the minute as an "H:M" string. If the end time comes earlier than
     * now plus the cook time, the value DateUtils gives for "24:00" is added, which moves the
     * finish to the next day. Example in seconds of day: now 22:00 (79200), cook 3600 and end
     * 01:00 (3600) give -79200, wrapped to 7200.
     */
    public int calculateDelay(int cookingSeconds, int endTimeSeconds) {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int currentTimeSeconds = DateUtils.getHmStrToSecond(currentHour + ":" + currentMinute);
        int totalSeconds = DateUtils.getHmStrToSecond("24:00");
        int delay = endTimeSeconds - cookingSeconds - currentTimeSeconds;
        return delay < 0 ? delay + totalSeconds : delay;
    }

    /**
     * Only broadcasts for this device's serial change the online flag; onStartClick reads that
     * flag, and the offline banner follows it.
     */
    class DeviceStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.alsmai.ovenmain.device_status_update".equals(action)) {
                DeviceStatusData deviceStatusData = intent.getParcelableExtra("device_data");
                if (deviceStatusData != null) {
                    if (!TextUtils.isEmpty(deviceStatusData.getDevice_sn())) {
                        if (deviceSn.equals(deviceStatusData.getDevice_sn())) {
                            deviceParam.setOnLine("1".equals(deviceStatusData.getIs_online()));
                            //设备是否在线
                            if (!deviceParam.isOnLine()) {
                                deviceOffLayout.setVisibility(View.VISIBLE);
                            } else {
                                deviceOffLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }



}
