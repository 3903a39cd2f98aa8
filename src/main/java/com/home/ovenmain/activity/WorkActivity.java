/*
 * Shows a running oven cook and lets the user pause or resume it, change the target temperature,
 * probe temperature or cook time, and switch the light. Device state arrives as an EventBus string
 * event; the handler then re-reads the stored OvenTask, and updateTaskState redraws the screen,
 * syncs the pause layout, hands over to other screens or shows the cook-over dialog. Commands go
 * out through MqttCmdUtils, and the screen changes only when the device's new state comes back. A
 * Handler watchdog queries the device once no update has arrived for five seconds, and it closes
 * the screen if the device stays silent. In virtual mode the parameters come from the intent and
 * none of the device wiring is set up.
 */
package com.home.ovenmain.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.OvenFunction;
import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.OvenParamDao;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.ParamData;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.basecommom.view.RadiationView;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.WorkPresenter;

import app.database.DatabaseManager;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import contract.PreHeatView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed screen for an active cook. The presenter owns the choosers and exit dialogs, and this
 * activity keeps the device state and the view bindings.
 */
@Route(path = "/oven/activity/WorkActivity")
public class WorkActivity extends BaseActivity<WorkPresenter> implements PreHeatView {

    /**
     * True when the screen is launched with is_virtual. Parameters then come only from the intent,
     * and no task, row listeners or watchdog are set up.
     */
    private boolean isVirtual;
    /**
     * Refreshed from the task's unit flag on every update and handed to the temperature choosers.
     */
    private boolean useCelsius = true;
    /**
     * Set for product ids 6 and 7. It changes the chooser factor from 5 to 1, lets isSpecialMode
     * return true and enables the mode "23" layout case.
     */
    private boolean isSpecialProduct = false;
    private int totalSeconds;
    /**
     * Counted down once per second by handler message 1, which finishes the screen at zero.
     * updateTaskState uses its own local variable of this name and never writes this field.
     */
    private int remainingSeconds;

    /**
     * Parameters of the running program. They are resolved lazily in updateTaskState and cleared
     * when the cook-over dialog appears, so the next cook resolves its own.
     */
    private ParamData currentParam;
    private int productId;
    /**
     * Set before moving to the reservation or preheat screen, so updates that arrive before finish
     * takes effect do not open that screen again.
     */
    boolean hasNavigated = false;
    private RadiationView radiationView;
    private TextView reservationLabel;
    private TextView timeValue;
    private TextView secondValue;
    private TextView endTimeDisplay;
    private TextView flagText;
    private TextView runModeText;
    private TextView paramNameText;

    private RelativeLayout tempRow;
    private TextView tempValue;
    private TextView cookTimeValue;
    private RelativeLayout cookTimeRow;

    private TextView endTimeValue;
    private LinearLayout headBody;
    private RelativeLayout endTimeRow;
    private TextView probeValue;

    private RelativeLayout bottomRow;
    private TextView startButton;
    private RelativeLayout probeRow;
    private TextView endTimeLabel;
    private TextView endTimeTitle;
    private TextView unitText;
    private ImageView titleRightIcon;
    private ImageView lightIcon;
    private ImageView cookTimeIcon;

    private ImageView tempArrow;
    private ImageView probeArrow;
    private ImageView cookTimeArrow;
    /**
     * Set for product ids 3 and 13 to 17. The parameter is then found in the database by the
     * task's function id instead of being parsed from the task's extras JSON.
     */
    private boolean needParamLookup;
    private TextView tempLabel;
    private TextView cookTimeText;
    private ImageView endTimeIcon;
    private ImageView functionIcon;
    private RelativeLayout functionRow;
    private ImageView tempIcon;

    private DatabaseManager dataManager;


    /**
     * Elapsed-realtime stamp of the last device status event. Watchdog messages 2 and 3 measure
     * staleness against it.
     */
    private long lastUpdateTime;
    /**
     * Mirrors the device task's pause flag. showRunningState sets it true and showPausedState sets
     * it false, and updateTaskState calls them only when it differs from task.getPause().
     */
    private boolean paused;
    // 1: countdown tick, 2: status watchdog that queries the device, 3: disconnect check after a query
    Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick shows the decremented count as hours and minutes plus a separate seconds
            // part, then reschedules itself after one second. At zero or below the screen finishes
            // instead.
            if (msg.what == 1) {
                remainingSeconds--;
                timeValue.setText(DateUtils.getTimeHMString(remainingSeconds));
                secondValue.setText(DateUtils.getSecondPart(remainingSeconds));
                int totalSec = totalSeconds;
                int remainingSec = remainingSeconds;
                if (remainingSeconds > 0) {
                    timerHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    finish();
                }
            } else if (msg.what == 2) {
                // While the task is paused the stamp is kept current, so a paused oven never trips
                // the five-second timeout.
                if (paused) {
                    lastUpdateTime = SystemClock.elapsedRealtime();
                }

                // Example: the last event came at 10,000 ms elapsed and this tick runs at 15,200,
                // giving 5,200 > 5,000. A status query goes out and message 3 checks again in 3 s;
                // otherwise polling continues every second.
                if (SystemClock.elapsedRealtime() - lastUpdateTime > 5000L) {
                    timerHandler.sendEmptyMessageDelayed(3, 3000);
                    MqttCmdUtils.queryHandle(MqttCmdUtils.device_sn);
                } else {
                    timerHandler.sendEmptyMessageDelayed(2, 1000);
                }

            } else if (msg.what == 3) {
                if (paused) {
                    lastUpdateTime = SystemClock.elapsedRealtime();
                }
                // Still stale after the query's 3 s grace, the stored task is reset and the screen
                // finishes. If an event arrived meanwhile, control returns to the one-second
                // message 2 loop.
                if (SystemClock.elapsedRealtime() - lastUpdateTime > 5000L) {
                    timerHandler.sendEmptyMessageDelayed(3, 1000);
                    showToast(getString(R.string.txt_device_disconnected));
                    resetTask();
                    finish();
                } else {
                    timerHandler.sendEmptyMessageDelayed(2, 1000);
                }

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work;
    }

    @Override
    protected void initData() {
        setFamilyBarColor();
        titleRightIcon.setImageResource(R.drawable.ic_tl_more);
        // Stamped before anything else, so the first five-second window counts from screen start.
        lastUpdateTime = SystemClock.elapsedRealtime();
        isVirtual = getIntent().getBooleanExtra("is_virtual", false);
        titleRightIcon.setOnClickListener((v -> openSettings(v)));
        // Virtual mode returns here, which skips EventBus registration, the device lookup, the row
        // and button listeners and the watchdog.
        if (isVirtual) {
            loadParamFromIntent();
            return;
        }
        EventBus.getDefault().register(this);
        dataManager = DatabaseManager.getInstance(activity);
        // Without a stored entry for this serial number, the title, product id and both product
        // flags keep their defaults.
        DeviceSNId deviceSnId = dataManager.getDeviceSnId(MqttCmdUtils.device_sn);
        if (deviceSnId != null) {
            setTitleText(deviceSnId.getName());
            productId = deviceSnId.getPid();
            if (productId == 6 || productId == 7) {
                isSpecialProduct = true;
            }
            if (productId == 3 ||
                    productId == 13 ||
                    productId == 14 ||
                    productId == 15 ||
                    productId == 16 ||
                    productId == 17) {
                needParamLookup = true;
            }
        }
        tempRow.setOnClickListener((v -> onTempClick(v)));
        probeRow.setOnClickListener((v -> onProbeClick(v)));
        cookTimeRow.setOnClickListener((v -> onCookTimeClick(v)));
        startButton.setOnClickListener((v -> onStartPauseClick(v)));
        lightIcon.setOnClickListener(v -> toggleLight(v));
        // Starts from the unpaused layout with paused false. updateTaskState below switches to the
        // paused layout only if the stored task is paused.
        showPausedState();
        OvenTask task = dataManager.getOvenTask(MqttCmdUtils.device_sn);
        updateTaskState(task);
        // Starts the status watchdog, message 2, one second after setup.
        timerHandler.sendEmptyMessageDelayed(2, 1000);

    }

    /**
     * Sends the opposite of the icon's selected state. The icon itself changes only when
     * updateTaskState reads the device's light flag back. Presses are ignored for a function-type
     * 5 parameter whose default temperature is 440.
     */
    private void toggleLight(View v) {
        if (currentParam != null) {
            if (currentParam.getFunction_type() == 5 && currentParam.getDef_temp() == 440) {
                return;
            }
        }
        if (lightIcon.isSelected()) {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        } else {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
        }
    }

    @Override
    protected void initView() {

        titleView = findViewById(R.id.base_title_tv);
        titleRightIcon = findViewById(R.id.base_title_right_iv);
        radiationView = findViewById(R.id.heat_radial_rv);
        headBody = findViewById(R.id.heat_oven_head_body_ll);
        reservationLabel = findViewById(R.id.heat_oven_reservation_tv);
        timeValue = findViewById(R.id.heat_oven_time_tv);
        secondValue = findViewById(R.id.heat_oven_second_tv);
        endTimeTitle = findViewById(R.id.heat_oven_end_time);
        endTimeDisplay = findViewById(R.id.heat_oven_end_time_tv);
        flagText = findViewById(R.id.oven_flag);
        functionRow = findViewById(R.id.oven_param_function_rl);
        functionIcon = findViewById(R.id.oven_function_img_iv);
        runModeText = findViewById(R.id.oven_run_mode);
        paramNameText = findViewById(R.id.oven_param_name_tv);
        tempRow = findViewById(R.id.oven_param_temp_rl);
        tempIcon = findViewById(R.id.oven_function_temp_iv);
        tempLabel = findViewById(R.id.oven_temp);
        tempValue = findViewById(R.id.oven_param_temp_tv);
        cookTimeRow = findViewById(R.id.oven_param_cook_time_rl);
        cookTimeIcon = findViewById(R.id.oven_function_cook_time_iv);
        cookTimeText = findViewById(R.id.oven_cook_time);
        cookTimeValue = findViewById(R.id.oven_param_cook_time_tv);
        endTimeRow = findViewById(R.id.oven_param_end_time_rl);
        endTimeIcon = findViewById(R.id.oven_function_end_time_iv);
        endTimeLabel = findViewById(R.id.oven_end_time);
        endTimeValue = findViewById(R.id.oven_param_end_time_tv);
        bottomRow = findViewById(R.id.bottom_rl);
        lightIcon = findViewById(R.id.bottom_light_iv);
        startButton = findViewById(R.id.oven_param_start);
        probeRow = findViewById(R.id.oven_param_probe_rl);
        probeValue = findViewById(R.id.oven_param_probe_tv);
        tempArrow = findViewById(R.id.oven_param_temp_arrow_iv);
        probeArrow = findViewById(R.id.oven_param_probe_arrow_iv);
        cookTimeArrow = findViewById(R.id.oven_param_cook_time_arrow_iv);
        unitText = findViewById(R.id.heat_oven_unit_tv);
    }

    /**
     * Acts only on the oven_update action string. It refreshes the watchdog stamp, re-reads this
     * device's stored task and redraws from it; any other string posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String action) {
        if ("com.alsmai.ovenmain.eventbus.oven_update".equals(action)) {
            lastUpdateTime = SystemClock.elapsedRealtime();
            OvenTask task = dataManager.getOvenTask(MqttCmdUtils.device_sn);
            updateTaskState(task);
        }
    }

    @Override
    public WorkPresenter createPresenter() {
        return new WorkPresenter(this, this);
    }

    @Override
    public void showData(Object o) {

    }

    @Override
    public void back(View view) {
        // Virtual sessions get the presenter's exit alert and device sessions get its cancel-tips
        // dialog; neither branch leaves the screen directly here.
        if (isVirtual) {
            presenter.showExitAlert();
        } else {
            presenter.showCancelTipsDialog();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 triggers a re-read of the device name for the title.
        if (1000 == resultCode) {
            DeviceSNId deviceSnId = dataManager.getDeviceSnId(MqttCmdUtils.device_sn);
            if (deviceSnId != null) {
                setTitleText(deviceSnId.getName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears every pending handler message so the countdown and watchdog cannot run against a
        // destroyed activity.
        timerHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 通过参数ID获取参数数据
     *
     * @param functionID
     */
    private void loadParamById(int functionID) {
        // Only the first function listed for this product is searched. Its params are ordered by
        // sort ascending, then by id descending.
        List<OvenFunction> listFunctions = dataManager.listOvenFunctions(productId);
        if (listFunctions != null && listFunctions.size() > 0) {
            List<OvenParam> listParams = dataManager.getOvenParamDao().queryBuilder().where(OvenParamDao.Properties.Parent_id.eq(listFunctions.get(0).getFunction_id())).orderAsc(OvenParamDao.Properties.Sort).orderDesc(OvenParamDao.Properties.Id).build().list();
            if (listParams != null && listParams.size() > 0) {
                // Each param's content JSON is parsed into ParamData until one's id equals
                // functionID. If the lists are empty or nothing matches, currentParam stays null
                // and the next update tries again.
                for (OvenParam param : listParams) {

                    ParamData paramData = (ParamData) GsonUtils.jsonToObject(param.getContent(), new TypeToken<ParamData>() {
                    }.getType());
                    if (paramData.getId() == functionID) {
                        currentParam = paramData;
                        break;
                    }
                }
            }
        }
    }

    private void loadParamFromIntent() {
        // The only parameter source in virtual mode.
        currentParam = getIntent().getParcelableExtra("oven_param");
    }

    private void openSettings(View view) {
        // Opens the settings screen for a result under permissionRequestCode and passes the
        // is_virtual flag on.
        ARouter.getInstance().build("/oven/activity/OvenSettingActivity").withBoolean("is_virtual", isVirtual).navigation(activity, permissionRequestCode);
    }

    /**
     * Requires a resolved parameter and a stored task whose child lock is off. The row is disabled
     * before the chooser opens, so another tap cannot open a second one. The factor is 1 for
     * products 6 and 7 and 5 for every other product.
     */
    private void onTempClick(View v) {
        if (currentParam == null) {
            return;
        }
        OvenTask task = dataManager.getOvenTask(MqttCmdUtils.device_sn);
        if (task.getChild_lock()) {
            showToast(getString(R.string.txt_ple_close_child_lock));
        } else {
            tempRow.setEnabled(false);
            int factor;
            if (isSpecialProduct) {
                factor = 1;
            } else {
                factor = 5;
            }
            presenter.showCookTempChooser(currentParam, tempValue, useCelsius, tempRow, factor);
        }
    }

    /**
     * Same gating as the temperature row, for the probe target temperature; the current parameter
     * is not passed to this chooser.
     */
    private void onProbeClick(View v) {
        if (currentParam == null) {
            return;
        }
        OvenTask task = dataManager.getOvenTask(MqttCmdUtils.device_sn);
        if (task.getChild_lock()) {
            showToast(getString(R.string.txt_ple_close_child_lock));
        } else {
            probeRow.setEnabled(false);
            int factor;
            if (isSpecialProduct) {
                factor = 1;
            } else {
                factor = 5;
            }
            presenter.showProbeTempChooser(probeValue, useCelsius, probeRow, factor);
        }
    }

    /**
     * Same gating again for the cook time, with no factor.
     */
    private void onCookTimeClick(View v) {
        if (currentParam == null) {
            return;
        }
        OvenTask task = dataManager.getOvenTask(MqttCmdUtils.device_sn);
        if (task.getChild_lock()) {
            showToast(getString(R.string.txt_ple_close_child_lock));
        } else {
            cookTimeRow.setEnabled(false);
            presenter.showCookTimeChooser(currentParam, cookTimeValue, cookTimeRow);
        }
    }


    /**
     * The button label decides the command. With the start-up label, meaning the task is paused,
     * it sends pause=false, but only when door_status is 0; otherwise it asks for the door to be
     * closed. Any other label sends pause=true. The layout switches only after the device's new
     * pause flag comes back through updateTaskState.
     */
    private void onStartPauseClick(View v) {
        OvenTask task = dataManager.getOvenTask(MqttCmdUtils.device_sn);
        if (task.getChild_lock()) {
            showToast(getString(R.string.txt_ple_close_child_lock));
        } else {
            String Text = startButton.getText().toString();
            if (Text.equals(getString(R.string.txt_start_up))) {
                if (task.getDoor_status() == 0) {
                    MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.pause_id, CmdDataType.Bool, false));
                } else {
                    showToast(getString(R.string.txt_ple_close_door));
                }
            } else {
                MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.pause_id, CmdDataType.Bool, true));
            }
        }
    }

    /**
     * Parses mode as hexadecimal. For products 6 and 7 it returns true for values 13 to 26 and for
     * 34 or 35: "1A" gives 26 and "23" gives 35, both true. Other products and unparsable modes
     * give false.
     */
    public boolean isSpecialMode(String mode) {
        if (isSpecialProduct) {
            try {
                int modeInt = Integer.parseInt(mode, 16);
                return (modeInt > 12 && modeInt <= 26) || modeInt == 34 || modeInt == 35;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Redraws the whole screen from one task snapshot: unit, pause layout, cook-type routing,
     * parameter resolution, the value rows, the probe or timer display, the light and the error
     * dialog. A null task changes nothing.
     */
    private void updateTaskState(OvenTask task) {
        if (task == null) {
            return;
        }

        useCelsius = task.getIsUnitC();

        // Both branches compare the device flag with paused, so the layout is rebuilt only when
        // the pause state actually changes.
        if (task.getPause() && !paused) {
            showRunningState();
        } else if (!task.getPause() && paused) {
            showPausedState();
        }
        // A stopped task with cook type 0 shows the cook-over dialog. A started task with type 3
        // or 2 hands over once to the reservation or preheat screen, guarded by hasNavigated.
        if (!task.getStart() && task.getCookType() == 0) {
            hideLoading();
            showCookOverDialog();
        } else if (task.getStart() && task.getCookType() == 3 && !hasNavigated) {
            hasNavigated = true;
            ARouter.getInstance().build("/oven/activity/ReservationActivity").navigation();
            finish();
        } else if (task.getStart() && task.getCookType() == 2 && !hasNavigated) {
            hasNavigated = true;
            ARouter.getInstance().build("/oven/activity/PreHeatActivity").navigation();
            finish();
        }
        // A started task dismisses a lingering cook-over dialog, and the dialog's dismiss listener
        // then clears the field.
        if (task.getStart()) {
            if (cookOverDialog != null && cookOverDialog.isShowing()) {
                cookOverDialog.dismiss();
            }
        }
        // Resolution runs only while currentParam is null, so later updates do not replace a found
        // parameter until the cook-over dialog clears it.
        if (currentParam == null) {
            if (needParamLookup) {
                loadParamById(task.getFunction_id());

            } else {
                if (!TextUtils.isEmpty(task.getExtras())) {
                    currentParam = (ParamData) GsonUtils.jsonToObject(task.getExtras(), new TypeToken<ParamData>() {
                    }.getType());
                }
            }
        }
        // For function type 5 with default temperature 440 or a ck_clean or gw_clean detail, the
        // start button is disabled; nothing on this screen enables it again.
        if (currentParam != null && currentParam.getFunction_type() == 5) {
            if (currentParam.getDef_temp() == 440 ||
                    "ck_clean".equals(currentParam.getDetail()) ||
                    "gw_clean".equals(currentParam.getDetail())) {
                startButton.setEnabled(false);
            }
        }

        if (!TextUtils.isEmpty(task.getCook_name())) {
            paramNameText.setText(task.getCook_name());
        } else {
            if (currentParam != null) {
                paramNameText.setText(currentParam.getName());
            }
        }

        // The tags keep the raw temperature and cook time alongside the formatted text.
        tempValue.setText(task.getCook_temp() + Utils.getTempUnit(task.getIsUnitC()));
        tempValue.setTag(task.getCook_temp());
        cookTimeValue.setText(DateUtils.getTimeHMString(task.getCook_time()));
        cookTimeValue.setTag(task.getCook_time());
        // End time is now plus the remaining seconds. For example, last_time 1800 puts the shown
        // clock time 30 minutes from now.
        long endTimeMillis = System.currentTimeMillis() + task.getLast_time() * 1000L;
        endTimeValue.setText(DateUtils.getDataHM(endTimeMillis));
        // In probe mode the large number becomes the current temperature with its unit and the
        // seconds part is hidden. The probe row replaces the cook-time and end-time rows, and the
        // remaining time shows in minutes-seconds format as the duration.
        if (task.getIsProbe()) {
            reservationLabel.setText(R.string.txt_oven_actual_temp);
            secondValue.setVisibility(View.GONE);
            unitText.setVisibility(View.VISIBLE);
            probeRow.setVisibility(View.VISIBLE);
            cookTimeRow.setVisibility(View.GONE);
            endTimeRow.setVisibility(View.GONE);
            probeValue.setTag(task.getProbe_temp());
            probeValue.setText(task.getProbe_temp() + Utils.getTempUnit(task.getIsUnitC()));
            timeValue.setText(task.getCurrent_temp() + "");
            unitText.setText(Utils.getTempUnit(task.getIsUnitC()));
            endTimeLabel.setText(R.string.txt_duration);
            int remainingSeconds = (int) task.getLast_time();
            endTimeDisplay.setText(DateUtils.getTimeMSString(remainingSeconds));
        } else {
            if (task.getPause()) {
                reservationLabel.setText(R.string.txt_oven_work_pause);
            } else {
                reservationLabel.setText(R.string.txt_working);
            }
            probeRow.setVisibility(View.GONE);
            cookTimeRow.setVisibility(View.VISIBLE);
            endTimeRow.setVisibility(View.VISIBLE);
            // This local shadows the countdown field, which stays untouched. The large display
            // shows the remaining time as hours and minutes, with the seconds in a separate view.
            int remainingSeconds = (int) task.getLast_time();
            timeValue.setText(DateUtils.getTimeHMString(remainingSeconds));
            secondValue.setText(DateUtils.getSecondPart(remainingSeconds));
            if (isSpecialProduct) {
                // For products 6 and 7 running mode "23", the temperature row is hidden and the
                // end-time line is left as it was. getMode() is dereferenced here, so it must be
                // non-null.
                if (currentParam != null && currentParam.getMode().equals("23")) {
                    tempRow.setVisibility(View.GONE);
                } else {
                    endTimeDisplay.setText(DateUtils.getDataHM(endTimeMillis));
                }
            } else {
                endTimeDisplay.setText(DateUtils.getDataHM(endTimeMillis));
            }
        }
        lightIcon.setSelected(task.getLight());
        if (currentParam != null) {
            isSpecialMode(currentParam.getMode());
        }

        // Error codes "1", "2" and "4" map to fixed messages. Any other code shows the task's
        // msg_notify text, and no dialog appears if that text is empty. An empty code closes the
        // error dialog.
        String error = task.getError_notify();
        if (!TextUtils.isEmpty(error)) {
            if ("1".equals(error)) {
                error = getString(R.string.txt_oven_temp_error);
            } else if ("2".equals(error)) {
                error = getString(R.string.txt_oven_probe_error);
            } else if ("4".equals(error)) {
                error = getString(R.string.txt_device_serialport_error);
            } else {
                error = task.getMsg_notify();
            }
            if (!TextUtils.isEmpty(error)) {
                DialogUtils.showErrorNotifyDialog(activity, error);
            }
        } else {
            DialogUtils.closeDialog();
        }
    }

    /**
     * Layout for a task that is not paused: the animation runs, the edit arrows are hidden, the
     * rows are locked and the button offers pause.
     */
    public void showPausedState() {
        hideLoading();
        paused = false;
        radiationView.start();
        tempArrow.setVisibility(View.GONE);
        probeArrow.setVisibility(View.GONE);
        cookTimeArrow.setVisibility(View.GONE);
        tempRow.setEnabled(false);
        cookTimeRow.setEnabled(false);
        probeRow.setEnabled(false);
        startButton.setText(getString(R.string.txt_pause));
    }

    /**
     * Layout for a paused task: the animation stops, the arrows show, the rows become editable and
     * the button offers start-up. onStartPauseClick and onResume read that label back as the pause
     * state.
     */
    public void showRunningState() {
        hideLoading();
        paused = true;
        radiationView.stop();
        tempArrow.setVisibility(View.VISIBLE);
        probeArrow.setVisibility(View.VISIBLE);
        cookTimeArrow.setVisibility(View.VISIBLE);
        tempRow.setEnabled(true);
        cookTimeRow.setEnabled(true);
        probeRow.setEnabled(true);
        startButton.setText(getString(R.string.txt_start_up));
    }

    /**
     * Set from inside the dialog and cleared by its dismiss listener; a non-null value means the
     * cook-over dialog is up.
     */
    private Dialog cookOverDialog;

    /**
     * Returns early while a dialog is up, so repeated stop updates do not stack dialogs.
     * currentParam is cleared so the next cook resolves its own parameters. Back and outside
     * touches cannot cancel the dialog; only its confirm button closes it, and that also finishes
     * the screen.
     */
    private void showCookOverDialog() {
        if (cookOverDialog != null) {
            return;
        }
        currentParam = null;
        new BaseDialog(activity, R.layout.dialog_oven_cook_over_layout, false) {

            @Override
            protected void getMView(View view, Dialog dialog) {
                cookOverDialog = dialog;
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                TextView confirmButton = view.findViewById(R.id.db_confirm);
                dialog.setOnDismissListener(dialog1 -> cookOverDialog = null);
                confirmButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });

            }
        };
    }

    /**
     * Zeroes the stored task's pause, light, lock, cook type, times, temperatures and function id,
     * empties its name and extras and writes it back. The watchdog calls this before leaving on a
     * disconnect. Without a stored task nothing happens.
     */
    public void resetTask() {
        OvenTask task = dataManager.getOvenTask(MqttCmdUtils.device_sn);
        if (task == null) {
            return;
        }
        task.setPause(false);
        task.setLight(false);
        task.setChild_lock(false);
        task.setCookType(0);
        task.setOrder_time(0);
        task.setLast_time(0);
        task.setCurrent_temp(0);
        task.setCook_time(0);
        task.setCook_temp(0);
        task.setFunction_id(0);
        task.setStart_time(0);
        task.setEnd_time(0);
        task.setTotal_time(0);
        task.setCook_name("");
        task.setExtras("");
        task.setDoor_status(0);
        dataManager.updateOvenTask(task);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the heat animation while the screen is hidden.
        radiationView.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the start-up label, meaning a paused task, the animation stays stopped, matching
        // showRunningState.
        if (!startButton.getText().toString().equals(getString(R.string.txt_start_up))) {
            radiationView.start();
        }
    }
}
