/*
 * Shows a two-cavity oven summary: the device title and image, and for each cavity the running
 * task's name and remaining time, read from DatabaseManager by device serial and cavity key.
 * Tapping a cavity opens Oven48HomeActivity on that side, and the title icon opens the settings
 * screen. String events on EventBus carrying the left or right update key make that cavity's task
 * be read again. The activity registers on EventBus in initData and unregisters in onDestroy.
 */
package com.home.ovenmain.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.GlideUtils;
import com.home.ovenmain.R;

import app.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/oven/activity/Oven48MainActivity")
public class Oven48MainActivity extends BaseActivity {

    private ImageView ovenImage;
    private ImageView titleRightImage;

    private LinearLayout leftChooseLayout;
    private TextView leftWorkNameText, leftWorkTimeText;

    //右胆的布局
    private LinearLayout rightChooseLayout;
    private TextView rightWorkNameText, rightWorkTimeText;

    private DeviceParamData deviceData;
    private String deviceId, deviceSn;
    //保存入炉做的任务信息
    DatabaseManager ovenDataManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_48_main;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        ovenImage = findViewById(R.id.oven_img_iv);
        titleRightImage = findViewById(R.id.base_title_right_iv);

        leftChooseLayout = findViewById(R.id.oven_left_choose);
        leftWorkNameText = findViewById(R.id.oven_left_work_name);
        leftWorkTimeText = findViewById(R.id.oven_left_work_time);

        rightChooseLayout = findViewById(R.id.oven_right_choose);
        rightWorkNameText = findViewById(R.id.oven_right_work_name);
        rightWorkTimeText = findViewById(R.id.oven_right_work_time);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        EventBus.getDefault().register(this);

        deviceData = getIntent().getParcelableExtra("device_data");
        // The device is handed to app before the rest of the setup runs.
        app.setDeviceParam(deviceData);
        ovenDataManager = DatabaseManager.getInstance(activity);

        setTitleText(deviceData.getDevice_name());
        deviceId = deviceData.getDevice_id();
        // deviceSn is the key for the image lookup and for both cavity task queries.
        deviceSn = deviceData.getDevice_sn();

        titleRightImage.setImageResource(R.drawable.ic_tl_more);

        // The dark thumbnail is loaded only when a DeviceSNId record exists for this serial.
        // Otherwise ovenImage is left untouched.
        DeviceSNId deviceSnId = ovenDataManager.getDeviceSnId(deviceSn);
        if (deviceSnId != null) {
            String imageUrl = deviceSnId.getThumb_dark();
            GlideUtils.LoadImag(activity, imageUrl, ovenImage);
        }

        titleRightImage.setOnClickListener(v -> openSettings(v));
        leftChooseLayout.setOnClickListener(v -> openLeftOven(v));
        rightChooseLayout.setOnClickListener(v -> openRightOven(v));

        refreshLeftCavity();
        refreshRightCavity();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showData(Object eventbusString) {

    }

    // 打开烤箱设置页面
    private void openSettings(View v) {
        ARouter.getInstance().build("/oven/activity/OvenSettingActivity").navigation(activity, permissionRequestCode);
    }

    //进入烤箱左胆
    private void openLeftOven(View v) {
        // Passes the same device with is_left true, which Oven48HomeActivity reads to pick its
        // starting tab.
        ARouter.getInstance().build("/oven/activity/Oven48HomeActivity")
                .withParcelable("device_data", deviceData)
                .withBoolean("is_left", true)
                .navigation();
    }

    //进入烤箱右胆
    private void openRightOven(View v) {
        // Same as openLeftOven with is_left false, so the right tab starts selected.
        ARouter.getInstance().build("/oven/activity/Oven48HomeActivity")
                .withParcelable("device_data", deviceData)
                .withBoolean("is_left", false)
                .navigation();
    }

    //更新腔室
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String uuid) {
        // Every String posted on the default EventBus reaches this method. Only the two exact keys
        // cause a refresh, and any other string is ignored.
        if ("com.alsmai.ovenmain.eventbus.left_oven_update".equals(uuid))
            refreshLeftCavity();
        else if ("com.alsmai.ovenmain.eventbus.right_oven_update".equals(uuid))
            refreshRightCavity();
    }

    //    更新主界面左腔室状态信息
    public void refreshLeftCavity() {
        // Reads the task stored under this serial and "cavity_left". When there is none, the views
        // keep their current state.
        OvenTask ovenTask = ovenDataManager.getOvenTaskByCavity(deviceSn, "cavity_left");
        if (ovenTask == null) return;
        // A started task shows its name and time lines, and any other task hides both of them.
        if (ovenTask.getStart()) {
            String tempUnit = ovenTask.getIsUnitC() ? "℃" : "℉";
            leftWorkNameText.setVisibility(View.VISIBLE);
            leftWorkTimeText.setVisibility(View.VISIBLE);
            // Function 16 shows a low or high label instead of a temperature, chosen by whether
            // cook_temp is 0. Function 24 shows the name alone. All others add the temperature and
            // unit, so cook_temp 180 with isUnitC true gives "<name> 180℃".
            if(ovenTask.getFunction_id()==16){
                String mode = getString(ovenTask.getCook_temp()==0? R.string.txt_steam_oven_low: R.string.txt_steam_oven_high);
                leftWorkNameText.setText(ovenTask.getCook_name()+" "+mode);
            }else if(ovenTask.getFunction_id()==24){
                leftWorkNameText.setText(ovenTask.getCook_name());
            }else {
                leftWorkNameText.setText(ovenTask.getCook_name()+" "+ovenTask.getCook_temp()+tempUnit);
            }
            // The remaining time is cast to int and formatted by DateUtils.getTimeHMSString.
            leftWorkTimeText.setText(DateUtils.getTimeHMSString((int) ovenTask.getLast_time()));
        } else {
            leftWorkNameText.setVisibility(View.GONE);
            leftWorkTimeText.setVisibility(View.GONE);
        }
    }

    //    更新主界面右腔室状态信息
    public void refreshRightCavity() {
        // Same as refreshLeftCavity, with the "cavity_right" key and the right-side views.
        OvenTask ovenTask = ovenDataManager.getOvenTaskByCavity(deviceSn, "cavity_right");
        if (ovenTask == null) return;
        if (ovenTask.getStart()) {
            String tempUnit = ovenTask.getIsUnitC() ? "℃" : "℉";
            rightWorkNameText.setVisibility(View.VISIBLE);
            rightWorkTimeText.setVisibility(View.VISIBLE);
            if(ovenTask.getFunction_id()==16){
                String mode = getString(ovenTask.getCook_temp()==0? R.string.txt_steam_oven_low: R.string.txt_steam_oven_high);
                rightWorkNameText.setText(ovenTask.getCook_name()+" "+mode);
            }else if(ovenTask.getFunction_id()==24){
                rightWorkNameText.setText(ovenTask.getCook_name());
            }else {
                rightWorkNameText.setText(ovenTask.getCook_name()+" "+ovenTask.getCook_temp()+tempUnit);
            }
            rightWorkTimeText.setText(DateUtils.getTimeHMSString((int) ovenTask.getLast_time()));
        } else {
            rightWorkNameText.setVisibility(View.GONE);
            rightWorkTimeText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so status events stop reaching this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
