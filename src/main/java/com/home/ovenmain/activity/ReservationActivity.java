/*
 * Shows a pending (reserved) oven cook: the countdown to its start, the computed start and end
 * times, temperature, cook time, preheat option and light state, all redrawn from the stored
 * OvenTask each time an oven-update event arrives on the EventBus. Every event also stamps
 * lastUpdateTime, which pollHandler checks once a second; after five silent seconds it sends a
 * status query, and if nothing arrives within three more seconds it clears the stored task and
 * closes the page. A status that shows the cook has started hands off to the preheat or work
 * screen, and a stopped status closes the page. In virtual mode it only displays the layout and
 * the title menu.
 */
package com.home.ovenmain.activity;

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
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.basecommom.view.RadiationView;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.ReservationPresenter;

import app.database.DatabaseManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import contract.PreHeatView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/oven/activity/ReservationActivity")
public class ReservationActivity extends BaseActivity<ReservationPresenter> implements PreHeatView {

    private TextView startTimeText;
    private RelativeLayout startTimeLayout;

    private RadiationView radiationView;
    private ImageView titleRightImage;
    private LinearLayout headBodyLayout;
    private TextView reservationText;
    private TextView timeText;
    private TextView secondText;
    private TextView orderStartTimeText;
    private ImageView functionImage;
    private TextView runModeText;
    private TextView paramNameText;
    private TextView tempText;
    private TextView cookTimeText;
    private TextView endTimeText;
    private RelativeLayout preheatLayout;
    private ImageView preheatSwitchImage;
    private RelativeLayout bottomLayout;
    private ImageView lightImage;
    private TextView startText;

    private DatabaseManager dbHelper;
    /**
     * Static, so a parameter set resolved by one instance is still set when the activity is opened
     * again; it is filled lazily on the first status event that finds it null.
     */
    private static ParamData currentParam;
    private boolean isVirtual;
    /**
     * elapsedRealtime of the last oven-update event. It starts at zero, so unless an event arrives
     * within the first second, the first poll treats the status as stale and queries at once.
     */
    private long lastUpdateTime;
    /**
     * When true, the parameter set is found by matching the task's function id in the database
     * rather than by parsing the task's extras JSON.
     */
    private boolean needFunctionLookup = false;
    private int pid;

    @Override
    protected void initData() {
        setFamilyBarColor();
        titleRightImage.setImageResource(R.drawable.ic_tl_more);
        radiationView.start();
        functionImage.setVisibility(View.GONE);
        isVirtual = getIntent().getBooleanExtra("is_virtual",false);
        titleRightImage.setOnClickListener(this::openSettings);
        // Virtual mode stops here, so no EventBus registration, database access, click handlers or
        // polling are set up; only the title menu button responds.
        if(isVirtual)return;
        EventBus.getDefault().register(this);
        dbHelper = DatabaseManager.getInstance(activity);
        DeviceSNId deviceSNId = dbHelper.getDeviceSnId(MqttCmdUtils.device_sn);
        if(deviceSNId!=null){
            setTitleText(deviceSNId.getName());
            pid = deviceSNId.getPid();
            // these models resolve their parameters through the function id
            if (pid == 3 || pid == 13 || pid == 14 ||
                    pid == 15 || pid == 16 || pid == 17) {
                needFunctionLookup = true;
            }
        }

        startTimeLayout.setOnClickListener(this::onStartClick);
        lightImage.setOnClickListener(this::toggleLight);
        startText.setOnClickListener(this::exitPage);
        // Starts the staleness polling loop run by pollHandler.
        pollHandler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * Uses only the first function listed for this pid, scans its parameter rows ordered by Sort
     * ascending then Id descending, and keeps the first parsed ParamData whose id equals
     * functionId. If the lists are empty or nothing matches, currentParam is left unchanged.
     */
    private void loadParamByFunction(int functionId){
        List<OvenFunction> ovenFunctions = dbHelper.listOvenFunctions(pid);
        if(ovenFunctions==null || ovenFunctions.size()<=0)return;
        List<OvenParam> ovenParams = dbHelper
                .getOvenParamDao()
                .queryBuilder()
                .where(OvenParamDao.Properties.Parent_id.eq(ovenFunctions.get(0).getFunction_id()))
                .orderAsc(OvenParamDao.Properties.Sort)
                .orderDesc(OvenParamDao.Properties.Id).build().list();
        if(ovenParams==null || ovenParams.size()<=0)return;
        for (OvenParam param : ovenParams) {
            ParamData paramData = GsonUtils.jsonToObject(param.getContent(), new TypeToken<ParamData>() {}.getType());
            if(paramData.getId() == functionId){
                currentParam = paramData;
                break;
            }
        }
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        titleRightImage = findViewById(R.id.base_title_right_iv);
        radiationView = findViewById(R.id.order_radial_rv);
        headBodyLayout = findViewById(R.id.order_oven_head_body_ll);
        reservationText = findViewById(R.id.order_oven_reservation_tv);
        timeText = findViewById(R.id.order_oven_time_tv);
        secondText = findViewById(R.id.order_oven_second_tv);
        orderStartTimeText = findViewById(R.id.order_oven_start_time_tv);
        functionImage = findViewById(R.id.oven_function_img_iv);
        runModeText = findViewById(R.id.oven_run_mode);
        paramNameText = findViewById(R.id.oven_param_name_tv);
        tempText = findViewById(R.id.oven_param_temp_tv);
        cookTimeText = findViewById(R.id.oven_param_cook_time_tv);
        endTimeText = findViewById(R.id.oven_param_end_time_tv);
        preheatLayout = findViewById(R.id.oven_param_preheat_rl);
        preheatSwitchImage = findViewById(R.id.oven_function_preheat_sw_iv);
        bottomLayout = findViewById(R.id.bottom_rl);
        lightImage = findViewById(R.id.bottom_light_iv);
        startText = findViewById(R.id.oven_param_start);
        startTimeLayout = findViewById(R.id.oven_param_start_time_rl);
        startTimeText = findViewById(R.id.oven_param_start_time_tv);
    }

    @Override
    public void back(View view) {
        // Virtual mode asks the presenter for an exit alert; a real device asks it to confirm
        // cancelling the reservation.
        if(isVirtual){
            presenter.showExitAlert();
        }else {
            presenter.showCancelTipsDialog();
        }
    }

    /**
     * Opened with permissionRequestCode so the result returns to onActivityResult, which refreshes
     * the device name in the title.
     */
    private void openSettings(View view){
        ARouter.getInstance().build("/oven/activity/OvenSettingActivity")
                .withBoolean("is_virtual",isVirtual)
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reservation;
    }

    @Override
    public ReservationPresenter createPresenter() {
        return new ReservationPresenter(this,this);
    }

    //    判断是否超过5秒钟没有收到状态更新了
    Handler pollHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    break;
                case 2://查询状态:
                    if(SystemClock.elapsedRealtime()-lastUpdateTime>5000L){
                        MqttCmdUtils.queryHandle(MqttCmdUtils.device_sn);
                        pollHandler.sendEmptyMessageDelayed(3,3*1000);
                    }else {
                        pollHandler.sendEmptyMessageDelayed(2,1*1000);
                    }
                    break;
                case 3:
                    // Still no update after the query: the device is treated as disconnected, the
                    // stored task is reset so other screens do not see a stale reservation, and
                    // the page closes. onDestroy removes the message 3 that was just queued.
                    if(SystemClock.elapsedRealtime()-lastUpdateTime>5000L){
                        pollHandler.sendEmptyMessageDelayed(3,1*1000);
                        showToast(getString(R.string.txt_device_disconnected));
                        //清理订单状态

                        clearTask();
                        ReservationActivity.this.finish();
                    }else {
                        pollHandler.sendEmptyMessageDelayed(2,1*1000);
                    }
                    break;
            }
        }
    };

    /**
     * A child lock on the stored task blocks changing the start time, and nothing happens until
     * currentParam is known. The layout is disabled before it goes to the presenter together with
     * startTimeText, whose tag holds the start time in seconds.
     */
    private void onStartClick(View v){
        String sn = MqttCmdUtils.device_sn;
        OvenTask ovenTask = dbHelper.getOvenTask(sn);
        if(ovenTask.getChild_lock()){
            showToast(getString(R.string.txt_ple_close_child_lock));
        }else {
            if(currentParam == null)return;
            startTimeLayout.setEnabled(false);
            presenter.showTimeChooser(startTimeText,startTimeLayout,needFunctionLookup);
        }
    }

    /**
     * Sends the opposite of the light state shown on screen. The icon itself only changes when the
     * next status event copies task.getLight() into it.
     */
    private void toggleLight(View view){
        if(lightImage.isSelected()){
            //关闭
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool,false));
        }else{
            //开启
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool,true));
        }
    }

    private void exitPage(View view){
        presenter.showCancelTipsDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String event) {
        if ("com.alsmai.ovenmain.eventbus.oven_update".equals(event)){
            lastUpdateTime = SystemClock.elapsedRealtime();
            String sn = MqttCmdUtils.device_sn;
            OvenTask task = dbHelper.getOvenTask(sn);
            if(task == null)return;
            // Cook type 0 with start off closes the page, 2 moves to preheat, 1 moves to the work
            // screen. hasJumped keeps a burst of events from opening the next screen more than
            // once before finish takes effect.
            if(!task.getStart() && task.getCookType() == 0){
                hideLoading();
                finish();
            }else if(task.getStart() && task.getCookType() == 2 && !hasJumped){
                hasJumped = true;
                ARouter.getInstance().build("/oven/activity/PreHeatActivity").navigation();
                finish();
            }else if(task.getStart() && task.getCookType() == 1 && !hasJumped){
                hasJumped = true;
                ARouter.getInstance().build("/oven/activity/WorkActivity").navigation();
                finish();
            }

            // The parameter lookup runs only while currentParam is null, so it runs at most once
            // after it succeeds.
            if(currentParam == null){
                if(needFunctionLookup){
                    loadParamByFunction(task.getFunction_id());
                }else if(!TextUtils.isEmpty(task.getExtras())) {
                    currentParam = GsonUtils.jsonToObject(task.getExtras(), new TypeToken<ParamData>() {
                    }.getType());
                }
            }

            // A cook name stored on the task takes priority over the name of the resolved
            // parameter set.
            if(!TextUtils.isEmpty(task.getCook_name())){
                paramNameText.setText(task.getCook_name());
            }else if(currentParam!=null){
                paramNameText.setText(currentParam.getName());
            }
            // last_time is the remaining countdown in seconds, so the start is now plus that delay
            // and the end is a further cook_time seconds later. Example: last_time 1800 and
            // cook_time 3600 give a start 1,800,000 ms from now and an end 3,600,000 ms after
            // that.
            long startTimeInMs = System.currentTimeMillis()+task.getLast_time()*1000;
            String start = DateUtils.getDataHM(startTimeInMs);
            orderStartTimeText.setText(start);
            startTimeText.setText(start);
            // The tag keeps the seconds value DateUtils derives from the shown start-time string,
            // for the presenter's time chooser.
            startTimeText.setTag(DateUtils.getHmStrToSecond(start));
            long endTimeInMs = startTimeInMs+(task.getCook_time()*1000);
            endTimeText.setText(DateUtils.getDataHM(endTimeInMs));
            tempText.setText(task.getCook_temp()+Utils.getTempUnit(task.getIsUnitC()));
            cookTimeText.setText(DateUtils.getTimeHMString(task.getCook_time()));
            // The preheat row appears only when the resolved parameter set is flagged "Y"; with no
            // parameter set yet it stays hidden.
            if(currentParam != null && "Y".equals(currentParam.getIs_preheat())){
                preheatLayout.setVisibility(View.VISIBLE);
            }else {
                preheatLayout.setVisibility(View.GONE);
            }
            lightImage.setSelected(task.getLight());
            timeText.setText(DateUtils.getTimeHMString((int) task.getLast_time()));
            secondText.setText(DateUtils.getSecondPart((int) task.getLast_time()));


            // Codes "1", "2" and "4" map to fixed messages; any other code shows the task's own
            // msg_notify, and no dialog opens if that is empty. An empty error code closes any
            // dialog already open.
            if(!TextUtils.isEmpty(task.getError_notify())){
                String msg;
                if("1".equals(task.getError_notify())){
                    msg = getString(R.string.txt_oven_temp_error);
                }else if("2".equals(task.getError_notify())){
                    msg = getString(R.string.txt_oven_probe_error);
                }else if("4".equals(task.getError_notify())){
                    msg = getString(R.string.txt_device_serialport_error);
                }else {
                    msg = task.getMsg_notify();
                }
                if(!TextUtils.isEmpty(msg))
                    DialogUtils.showErrorNotifyDialog(activity,msg);
            }else {
                DialogUtils.closeDialog();
            }

        }
    }
    @Override
    public void showData(Object data) {

    }
    /**
     * Resets the stored task for the current device serial to an idle state (cook type 0, all
     * times, temperatures and flags cleared) and writes it back. A missing task is left alone.
     */
    public void clearTask(){
        String sn = MqttCmdUtils.device_sn;
        OvenTask task = dbHelper.getOvenTask(sn);
        if(task == null)return;
        task.setPause(false);
        task.setLight(false);
        task.setChild_lock(false);
        task.setCookType(0);
        task.setOrder_time(0);
        task.setLast_time(0L);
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
        dbHelper.updateOvenTask(task);
    }

    /**
     * Set once navigation to the preheat or work screen has been issued.
     */
    boolean hasJumped = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 from the settings screen triggers a reload of the device name, which
        // may have changed there.
        if (1000 == resultCode) {
            DeviceSNId deviceSNId = dbHelper.getDeviceSnId(MqttCmdUtils.device_sn);
            if (deviceSNId != null)
                setTitleText(deviceSNId.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        radiationView.stop();
        EventBus.getDefault().unregister(this);
        // Removes every pending poll message so the handler cannot query, toast or clear the task
        // after the page is gone.
        pollHandler.removeCallbacksAndMessages(null);
    }
}
