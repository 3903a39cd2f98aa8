/*
 * Shows one family's details and devices, and lets the user edit, share or delete the family,
 * manage its members and open a device's control screen. initData registers a receiver for device
 * status broadcasts, reads family_num and family_id from the intent, asks the presenter for the
 * family and wires the click handlers. showData fills the header fields and deviceList, which
 * HomeAdapter holds by reference. The receiver writes online and working state into matching
 * deviceList entries in place, and onDestroy unregisters it. onFamilyInfoModified and a member
 * screen that returns RESULT_OK both set RESULT_OK, so the caller can tell the family changed.
 */
package com.home.ihomepro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.FamilyDevice;
import com.home.basecommom.utils.AppConstants;
import com.home.basecommom.utils.DeviceUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.HomeAdapter;
import com.home.ihomepro.entity.FamilyInfo;
import com.home.ihomepro.mvp.presenter.FamilyPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import familyview.FamilyView;

/**
 * 家庭详情页
 */
@Route(path = "/main/smart_home/FamilyActivity")
public class FamilyActivity extends BaseActivity<FamilyPresenter> implements FamilyView {

    private RecyclerView recyclerView;
    private TextView submitBtn;
    private TextView familyNameTv;
    private RelativeLayout familyNameRl;
    private TextView familyMemberTv;
    private RelativeLayout familyMemberRl;
    private TextView familyAddressTv;
    private RelativeLayout familyAddressRl;
    /**
     * The title bar's right icon. showData turns it into a delete icon, and taps on it go to
     * onDeleteFamilyClick.
     */
    private ImageView rightIcon;
    private RelativeLayout lookMoreRl;
    /**
     * Shared with HomeAdapter. showData and DeviceStatusReceiver change it and then notify the
     * adapter.
     */
    private List deviceList = new ArrayList<>();
    private HomeAdapter homeAdapter;
    /**
     * Number of families passed in the intent, 0 when absent. Deleting is offered only to a
     * manager when this is above 1.
     */
    private int familyNum;
    private String familyId;
    /**
     * Null until the first showData with data. The member, share and delete handlers do nothing
     * while it is null.
     */
    private FamilyInfo familyInfo;
    private DeviceStatusReceiver receiver;

    @Override
    public void showData(Object data) {
        // The list is cleared even when data is null, so a failed load leaves an empty list rather
        // than stale devices.
        deviceList.clear();
        if (data != null) {
            familyInfo = (FamilyInfo) data;
            // Example: a manager with familyNum 2 gets the delete icon, but with familyNum 1 the
            // icon is left as it was. onDeleteFamilyClick checks the same condition.
            if("1".equals(familyInfo.getIs_manager()) && familyNum>1){
                rightIcon.setImageResource(R.drawable.ic_del_111);
            }
            setTitleText(familyInfo.getName());
            familyNameTv.setText(familyInfo.getName());
            familyMemberTv.setText(familyInfo.getMembers_count());
            familyAddressTv.setText(familyInfo.getLocation());
            if (familyInfo.getDevices() != null && familyInfo.getDevices().size() > 0) {
                deviceList.addAll(familyInfo.getDevices());
                // Besides being shown, the device list is passed to presenter.syncDevices.
                presenter.syncDevices(familyInfo.getDevices());
            }
        }
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Only a device whose is_house_admin is "1" can be unbound from here. Other devices return
     * false, so the long press is not consumed.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyDevice data = (FamilyDevice) deviceList.get(position);
        if (data.getIs_house_admin().equals("1")) {
            L.e("tag","-----------------长按删除-->");
            presenter.showUnbindDialog((FamilyDevice) deviceList.get(position), familyId);
            // The del_item animation plays while the unbind dialog is up and is cleared 1000 ms
            // later, so the row returns to its normal look.
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.del_item));
            view.postDelayed(()->clearViewAnimation(view),1000);
            return true;
        }
        return false;
    }

    private static void clearViewAnimation(View view) {
        view.clearAnimation();
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyDevice deviceData = (FamilyDevice) deviceList.get(position);
        String device_sn=deviceData.getDevice_sn();
        // A device without a serial is addressed by its component_mac. is_mac below is true
        // exactly in this case.
        if(TextUtils.isEmpty(device_sn)){
            device_sn=deviceData.getComponent_mac();
        }
        // The shared MqttCmdUtils.device_sn changes only when another device is opened, and the
        // MQTT subscription follows it with the same key.
        if (!MqttCmdUtils.device_sn.equals(device_sn)
        ) {
            MqttCmdUtils.device_sn = device_sn;
            app.selectDevice(device_sn, 1);
        }

        // The device type is its parent id. Types not matched below open no screen.
        int id = deviceData.getParent_id();
        boolean is_mac = TextUtils.isEmpty(deviceData.getDevice_sn());
        // The parent id becomes a string, and is_online becomes true only for "1". Every branch
        // below passes this object under the device_data key.
        DeviceParamData deviceParamData = new DeviceParamData(
                "" + deviceData.getParent_id(),
                deviceData.getModel(),
                device_sn,
                deviceData.getName(),
                deviceData.getAllow_notify(),
                deviceData.getGlobal_allow_notify(),
                deviceData.getIs_house_admin(),
                is_mac,
                "1".equals(deviceData.getIs_online()));
        if (3 == id
                || 13 == id
                || 14 == id
                || 15 == id
                || 16 == id
                || 17 == id) {
            ARouter.getInstance().build("/oven/activity/AQKOvenHomeActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (1 == id
                || 6 == id
                || 7 == id
        ) {
            ARouter.getInstance().build("/oven/activity/OvenMainActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (2 == id
                || 18 == id
                || 26 == id
        ) {
            ARouter.getInstance().build("/ventilator/activity/VentilatorHomeActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (9 == id) {
            ARouter.getInstance().build("/ventilator/activity/SlidingVentilatorHomeActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (11 == id) {
            ARouter.getInstance().build("/ventilator/activity/ACSlidingVentilatorHomeActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (4 == id) {
            ARouter.getInstance().build("/ventilator/activity/ATouchVentilatorHomeActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (10 == id) {
            ARouter.getInstance().build("/oven/activity/GeneralOvenTimerActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (8 == id || 24 == id) {
            ARouter.getInstance().build("/stove/activity/StoveHomeActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (19 == id) {
            ARouter.getInstance().build("/stove/activity/StoveTimerHomeActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (21 == id) {
            ARouter.getInstance().build("/oven/activity/Oven48MainActivity").withParcelable("device_data", deviceParamData).navigation();
        } else if (25 == id) {
            ARouter.getInstance().build("/integrate/activity/IntegrateCooker2MainActivity").withParcelable("device_data", deviceParamData).navigation();
        }
    }


    @Override
    public void onFamilyInfoModified() {
        // Only records the result; the screen stays open, and the caller receives RESULT_OK when
        // it closes.
        setResult(RESULT_OK);
    }

    /**
     * Does nothing until familyInfo has loaded. The member screen is opened for a result with
     * BaseActivity.permissionRequestCode, which onActivityResult checks. The cast needs getMembers
     * to return an ArrayList of Parcelable items.
     */
    private void openFamilyMembers(View view) {
        if (familyInfo != null) {
            ARouter.getInstance().build("/main/smart_home/FamilyMemberActivity")
                    .withString("family_id", familyId)
                    .withString("family_is_manager", familyInfo.getIs_manager())
                    .withString("family_invite_url", familyInfo.getInvite_url())
                    .withString("family_invite_code", familyInfo.getInvite_code())
                    .withParcelableArrayList("family_member_list", (ArrayList<? extends Parcelable>) familyInfo.getMembers())
                    .navigation(activity, BaseActivity.permissionRequestCode);
        }
    }

    /**
     * The name row passes type 1 and the address row passes type 2 to the same presenter dialog.
     */
    private void onFamilyNameClick(View view) {
        presenter.showModifyDialog(1, familyId);
    }

    private void onFamilyAddressClick(View view) {
        presenter.showModifyDialog(2, familyId);
    }

    private void onSubmitClick(View view) {
        if (familyInfo == null) {
            return;
        }
        presenter.showShareDialog(familyInfo);
    }

    private void onDeleteFamilyClick(View view) {
        if (familyInfo == null) {
            return;
        }
        // Same condition as the delete icon in showData. Otherwise the tap does nothing.
        if ("1".equals(familyInfo.getIs_manager())&&familyNum > 1) {
            presenter.showDeleteDialog(familyInfo);
        }
    }

    /**
     * Static because it uses no instance state. It always opens the device list screen.
     */
    private static void onLookMoreClick(View view) {
            ARouter.getInstance().build("/main/smart_home/MyDeviceActivity").navigation();
    }


    @Override
    protected void initData() {
        setPrimaryBarColor();
        int sdkInt = Build.VERSION.SDK_INT;
        getWindow().setNavigationBarColor(getResources().getColor(R.color.cl_light_black));
        receiver = new DeviceStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");
        // On API 33 and above, RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this
        // app; below that this app's own permission does.
        if (sdkInt >= 33) {
            registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }

        // A missing family_num reads as 0, which keeps deletion hidden.
        familyNum = getIntent().getIntExtra("family_num", 0);
        familyId = getIntent().getStringExtra("family_id");
        presenter.getFamilyInfo(familyId);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        homeAdapter = new HomeAdapter(deviceList);
        homeAdapter.setUseParentId(true);
        recyclerView.setAdapter(homeAdapter);
        homeAdapter.setOnItemLongClickListener(this::onItemLongClick);
        homeAdapter.setOnItemClickListener(this::onItemClick);
        familyMemberRl.setOnClickListener(this::openFamilyMembers);
        familyNameRl.setOnClickListener(this::onFamilyNameClick);
        familyAddressRl.setOnClickListener(this::onFamilyAddressClick);
        submitBtn.setOnClickListener(this::onSubmitClick);
        rightIcon.setOnClickListener(this::onDeleteFamilyClick);
        // A static method reference, unlike the other listeners, because onLookMoreClick needs no
        // instance.
        lookMoreRl.setOnClickListener(FamilyActivity::onLookMoreClick);


    }


    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        recyclerView = findViewById(R.id.list_rv);
        submitBtn = findViewById(R.id.btn_submit);
        familyNameTv = findViewById(R.id.family_name_tv);
        familyNameRl = findViewById(R.id.family_name_rl);
        familyMemberTv = findViewById(R.id.family_member_tv);
        familyMemberRl = findViewById(R.id.family_member_rl);
        familyAddressTv = findViewById(R.id.family_address_tv);
        familyAddressRl = findViewById(R.id.family_address_rl);
        rightIcon = findViewById(R.id.base_title_right_iv);
        lookMoreRl = findViewById(R.id.family_look_more_rl);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_family;
    }

    @Override
    public FamilyPresenter createPresenter() {
        return new FamilyPresenter(this,this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts when the member screen opened by openFamilyMembers returns RESULT_OK. It then
        // reloads the family and passes RESULT_OK up.
        if (requestCode == BaseActivity.permissionRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            presenter.getFamilyInfo(familyId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is assigned in initData; the null check covers a destroy that happens before
        // registration.
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
    }

    /**
     * Inner class so it can reach deviceList and homeAdapter. Without a handler argument,
     * registerReceiver delivers broadcasts on the main thread, the same thread the other
     * deviceList changes run on.
     */
    class DeviceStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.alsmai.ovenmain.device_status_update".equals(action)) {
                DeviceStatusData deviceData = intent.getParcelableExtra("device_data");
                // Broadcasts without a serial, or that arrive before any device is listed, are
                // ignored.
                if (deviceData != null
                        && !TextUtils.isEmpty(deviceData.getDevice_sn())
                        && !deviceList.isEmpty()) {
                    Iterator iterator = deviceList.iterator();
                    while (iterator.hasNext()) {
                        FamilyDevice deviceData1 = (FamilyDevice) iterator.next();
                        // equals is called on the broadcast serial, so a listed device may lack
                        // either key.
                        if (deviceData.getDevice_sn().equals(deviceData1.getDevice_sn()) ||
                                deviceData.getDevice_sn().equals(deviceData1.getComponent_mac())) {
                            // An empty field leaves the stored value as it is, so a broadcast may
                            // carry only the working state or only the online state.
                            if(!TextUtils.isEmpty(deviceData.getIs_working())){
                                deviceData1.setIs_working(deviceData.getIs_working());
                            }
                            if(!TextUtils.isEmpty(deviceData.getIs_online())){
                                deviceData1.setIs_online(deviceData.getIs_online());
                                // When the device goes offline ("0"), DeviceUtils.deviceDPRest is
                                // also called with the broadcast serial.
                                if("0".equals(deviceData.getIs_online())){
                                    DeviceUtils.deviceDPRest(deviceData.getDevice_sn());
                                }
                            }
                            if(homeAdapter!=null){
                                homeAdapter.notifyDataSetChanged();
                            }
                            // Stops at the first match, so each broadcast updates at most one
                            // entry.
                            break;
                        }
                    }
                }
            }
        }
    }
}
