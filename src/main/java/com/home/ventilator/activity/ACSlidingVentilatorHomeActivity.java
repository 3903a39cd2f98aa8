/*
 * Home screen for a ventilator device that shows and controls its fan level, light and delayed
 * shutdown. Device identity comes from the intent, and cached state from the DatabaseManager task
 * record. Taps send commands through MqttCmdUtils or open presenter dialogs. The screen redraws
 * only when an EventBus update string or an offline broadcast makes applyTask reread the cached
 * task. initView must run before initData, which registers the broadcast receiver and EventBus
 * subscriber that onDestroy removes.
 */
package com.home.ventilator.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.database.DatabaseManager;
import contract.VentilatorHomeView;
import com.alibaba.android.arouter.launcher.ARouter;
import android.text.TextUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.VentilatorTask;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.ventilator.R;
import com.home.ventilator.mvp.presenter.VentilatorHomePresenter;

import java.util.List;

/**
 * Other screens open this activity through ARouter by this path, and they must supply a
 * device_data extra.
 */
@Route(path = "/ventilator/activity/ACSlidingVentilatorHomeActivity")
public class ACSlidingVentilatorHomeActivity extends BaseActivity<VentilatorHomePresenter> implements VentilatorHomeView {

    private ImageView titleRightIcon;
    private ImageView centerImage;
    private TextView fanText, lightText, delayText, delayTimeText;
    private ImageView lightSwitch, fanSwitch, fanArrow;
    private RelativeLayout fanLayout, lightLayout, delayLayout;
    private RelativeLayout offlineLayout;

    private DeviceParamData deviceData;
    private String deviceSn;
    DatabaseManager deviceCache;
    private List delayOptions, fanLevelOptions;
    private int delayMinutesOptions[] = {0, 3, 5, 10, 15, 30};

    private int delayShutdown, fanLevel;//定时关，风速档位
    private int lightBrightness;//灯的亮度，0为关
    private final int choiceA = 1;
    private final int choiceB = 2;
    private final int choiceC = 3;
    private final int choiceD = 4;
    private StatusReceiver statusReceiver;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ac_sliding_ventilator_home;
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();

        // Subscribes this activity to the update strings handled by OvenStatusUpdate; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        statusReceiver = new StatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alsmai.ovenmain.device_status_update");
        // From Android 13 the receiver must declare its export status; the exported flag lets
        // broadcasts from outside this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(statusReceiver, filter);
        }

        titleRightIcon.setImageResource(R.drawable.ic_tl_more);

        // The extra is required: it is dereferenced right away, so a missing extra throws a
        // NullPointerException.
        deviceData = getIntent().getParcelableExtra("device_data");
        // The device data is stored on the application object, which onResume reads back, so
        // changes made by other screens show up here.
        app.setDeviceParam(deviceData);
        deviceSn = deviceData.getDevice_sn();
        deviceCache = DatabaseManager.getInstance(activity);

        // applyTask indexes this list directly by the task's delay_shutdown value, so stored
        // values must stay below its size.
        delayOptions = presenter.getDelayTimeOptions(10);
        fanLevelOptions = presenter.getLightOptions();

        // The thumbnail is loaded only when the device has a cached record; otherwise the layout's
        // default image stays.
        DeviceSNId info = deviceCache.getDeviceSnId(deviceSn);
        if (info != null) {
            String thumb_dark = info.getThumb_dark();
            GlideUtils.LoadImag(activity, thumb_dark, centerImage);
        }


        //title right点击
        titleRightIcon.setOnClickListener(v -> openSettings(v));

        //设备离线状态，全局遮罩，不可点击状态
        if (!deviceData.isOnLine()) {
            // The overlay is only shown here; StatusReceiver hides it again when the device comes
            // back online.
            offlineLayout.setVisibility(View.VISIBLE);
        }

        // The cached state is applied after the listeners are set, so the views open with the last
        // known fan, light and delay values.
        VentilatorTask task = deviceCache.getVentilatorTask(deviceSn);

        //风扇点击
        fanLayout.setOnClickListener(v -> toggleFan(v));

        //风扇开关点击
        fanSwitch.setOnClickListener(v -> turnOffFan(v));

        //灯开关点击
        lightSwitch.setOnClickListener(v -> toggleLight(v));

        //点击定时关按钮
        delayLayout.setOnClickListener(v -> changeDelay(v));

        applyTask(task);
    }

    /**
     * Runs when the device reports offline, so that the cache, and then the UI, show everything
     * switched off. It uses the serial held by MqttCmdUtils, not deviceSn, and a missing record
     * leaves everything unchanged.
     */
    public void resetTask() {
        VentilatorTask task = deviceCache.getVentilatorTask(MqttCmdUtils.device_sn);
        if (task == null) return;
        task.setFan_level(0);
        task.setLight_brightness(0);
        task.setChild_lock(false);
        task.setDelay_shutdown(0);
        task.setLight_color(0);
        task.setMode(0);
        task.setLast_time(0);
        task.setClean_status(0);
        deviceCache.updateVentilatorTask(task);
    }

    /**
     * 打开设置页面
     */
    private static void openSettings(View view) {

        // Navigates by route path; the clicked view is not used.
        ARouter.getInstance().build("/ventilator/activity/VentilatorSettingActivity").navigation();
    }

    /**
     * 点击当前风扇档位开光
     */
    private void toggleFan(View view) {

        if (!deviceData.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }

        // The layout is disabled to block repeated taps, then handed to the presenter's fan-level
        // dialog along with the current level.
        fanLayout.setEnabled(false);
        //选择风速
        presenter.showFanDialog(fanLayout, choiceD, fanLevel, true);

    }

    private void turnOffFan(View view) {
        //关闭风扇调速
        fanSwitch.setEnabled(false);
        // Sends level 0. The switch stays disabled until applyTask sees a nonzero level and
        // re-enables it, or sees 0 and hides it.
        MqttCmdUtils.sendVentilatorFanCmd(0);
    }

    private void enableLightSwitch() {
        lightSwitch.setEnabled(true);
    }

    /**
     * 切换灯的开关
     */
    private void toggleLight(View view) {
        if (!deviceData.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }

        lightSwitch.setEnabled(false);//防影响，拚成间隔300ms才接受键值
        // The action comes from the cached brightness: brightness 0 sends 1, and any other value
        // sends 0. The brightness changes only when applyTask runs after an update.
        int action = (lightBrightness == 0) ? 1 : 0;
        if (action == 0) {
            MqttCmdUtils.sendVentilatorLightCmd(0);
        } else {
            MqttCmdUtils.sendVentilatorLightCmd(1);
        }
        // Re-enabling does not wait for the device's reply, so a tap after the delay acts on
        // whatever brightness is still cached.
        lightSwitch.postDelayed(() -> enableLightSwitch(), 300);

    }

    /**
     * 选择延迟关机时间
     */
    private void changeDelay(View view) {
        if (!deviceData.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }

        // Disabled like the fan layout, then passed to the presenter with the current delay index
        // and fan level.
        delayLayout.setEnabled(false);
        presenter.showHookDelayDialog(delayLayout, 50, delayShutdown, fanLevel);

    }

    @Override
    public void showData(Object obj) {

    }


    /**
     * 根据task的状态显进行状态变换
     *
     * @param task
     */
    private void applyTask(VentilatorTask task) {
        // A null task leaves every view and cached field as it was.
        if (task != null) {
            //风扇
            fanLevel = task.getFan_level();
            if (fanLevel == 0) {
                fanSwitch.setVisibility(View.GONE);
                fanArrow.setVisibility(View.VISIBLE);
                fanText.setText(getString(R.string.txt_hook_close));
            } else {
                // Re-enables the switch that turnOffFan disabled.
                fanSwitch.setEnabled(true);
                fanSwitch.setVisibility(View.VISIBLE);
                fanArrow.setVisibility(View.GONE);
                fanText.setText(getString(R.string.txt_hook_grade, fanLevel));
            }

            //灯光
            lightBrightness = task.getLight_brightness();
            if (lightBrightness == 0) {
                lightSwitch.setImageResource(R.mipmap.ic_hook_close);
            } else {
                lightSwitch.setImageResource(R.drawable.ic_sw_open);
            }

            //定时关
            delayShutdown = task.getDelay_shutdown();
            // This throws if delayShutdown is outside the option list, and the text set here is
            // always replaced by one of the branches below.
            delayText.setText((CharSequence) delayOptions.get(delayShutdown));

            if (delayShutdown == 0) {
                delayText.setText((CharSequence) delayOptions.get(delayShutdown));
            } else if (task.getLast_time() > 0) {
                delayText.setText(DateUtils.getTimeMSString(task.getLast_time()));
            } else {
                delayText.setText((CharSequence) delayOptions.get(0));
            }


        }
    }


    /**
     * Handles online-status broadcasts for this screen's device only, ignoring missing data, empty
     * serials and other devices.
     */
    class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.alsmai.ovenmain.device_status_update".equals(intent.getAction())) {
                DeviceStatusData data = intent.getParcelableExtra("device_data");
                if (data != null && !TextUtils.isEmpty(data.getDevice_sn())) {
                    if (deviceSn.equals(data.getDevice_sn())) {
                        // Only "1" counts as online; any other value, including null, marks the
                        // device offline.
                        deviceData.setOnLine("1".equals(data.getIs_online()));
                        if (!deviceData.isOnLine()) {
                            offlineLayout.setVisibility(View.VISIBLE);
                        } else {
                            offlineLayout.setVisibility(View.GONE);
                        }
                        // Only an explicit "0" resets the cache. The handler is called directly so
                        // it reuses the same refresh path that EventBus events take.
                        if ("0".equals(data.getIs_online())) {
                            resetTask();
                            OvenStatusUpdate("com.alsmai.ventilator.eventbus.ventilator_update");
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. Every String posted to EventBus arrives here, and only the
     * ventilator update value triggers a refresh from the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String s) {
        if ("com.alsmai.ventilator.eventbus.ventilator_update".equals(s)) {
            hideLoading();
            applyTask(deviceCache.getVentilatorTask(deviceSn));
        }
    }

    @Override
    public VentilatorHomePresenter createPresenter() {
        return new VentilatorHomePresenter(this, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code. A result of 1000 reloads the title from
        // the cached device name.
        if (1000 == resultCode) {
            DeviceSNId info = deviceCache.getDeviceSnId(MqttCmdUtils.device_sn);
            if (info != null) {
                setTitleText(info.getName());
            }
        }
    }

    @Override
    protected void initView() {
        // The views must be found here before initData runs, since initData sets listeners and
        // images on them.
        titleView = findViewById(R.id.base_title_tv);
        titleRightIcon = findViewById(R.id.base_title_right_iv);
        centerImage = findViewById(R.id.ventilator_home_center);
        fanLayout = findViewById(R.id.hook_fan_rl);
        fanText = findViewById(R.id.hook_fan_tv);
        lightLayout = findViewById(R.id.hook_light_rl);
        lightText = findViewById(R.id.hook_light_tv);
        delayLayout = findViewById(R.id.hook_delay_rl);
        delayText = findViewById(R.id.hook_delay_tv);
        delayTimeText = findViewById(R.id.hook_delay_time_tv);
        lightSwitch = findViewById(R.id.hook_light_sw);

        offlineLayout = findViewById(R.id.device_off_rl);

        fanArrow = findViewById(R.id.hook_fan_arrow);
        fanSwitch = findViewById(R.id.hook_fan_sw);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when initData never registered the receiver.
        if (statusReceiver != null) unregisterReceiver(statusReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the instance read from the intent with the one kept on the application object,
        // so later receiver updates change that shared object.
        deviceData = app.getDeviceParam();
        setTitleText(deviceData.getDevice_name());
    }

}
