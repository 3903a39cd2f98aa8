/*
 * Shows the devices of the user's houses and opens a device's own screen when its row is tapped.
 * initData registers a status broadcast receiver, asks the presenter for houses, and then builds
 * the house-name strip and the device list. The presenter answers through setFamilies, which puts
 * the all-devices entry first and loads that entry's devices, and through showData, which fills
 * the device list and appends the add card. Picking another house, pulling to refresh, unbinding a
 * device or returning with RESULT_OK reloads the device list. Status pushes update matching rows
 * in place, without a reload.
 */
package com.home.ihomepro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.home.ihomepro.adapter.FamilyNameAdapter;
import com.home.ihomepro.adapter.HomeAdapter;
import com.home.ihomepro.entity.FamilyData;
import com.home.ihomepro.mvp.presenter.MyDevicePresenter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import view.DeviceView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the devices of the user's houses under a horizontal strip of house names. The strip's
 * first entry is always the "all devices" entry added in setFamilies.
 */
@Route(path = "/main/smart_home/MyDeviceActivity")
public class MyDeviceActivity extends BaseActivity<MyDevicePresenter>  implements DeviceView, OnRefreshLoadMoreListener {
    private RecyclerView deviceRecyclerView;
    private RecyclerView familyRecyclerView;
    private TextView rightTitleView;
    private SmartRefreshLayout refreshLayout;
    private HomeAdapter deviceAdapter;
    private FamilyNameAdapter familyAdapter;
    /**
     * Both lists are shared with their adapters by reference, so every change needs a notify call
     * on the matching adapter. devices must hold only FamilyDevice objects, because clicks and the
     * receiver cast to it; its last entry is the null that showData appends for the add card.
     */
    private List devices = new ArrayList<FamilyDevice>();
    private List families = new ArrayList<FamilyData>();

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        rightTitleView =findViewById(R.id.base_right_tv);
        deviceRecyclerView = findViewById(R.id.list_rv);
        refreshLayout = findViewById(R.id.refresh);
        titleLine = findViewById(R.id.base_title_line);
        familyRecyclerView = findViewById(R.id.family_list_rv);
    }

    /**
     * Hidden in initData; it is only looked up so the divider under the title can be removed.
     */
    View titleLine;

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_my_device);
        titleLine.setVisibility(View.GONE);

        // 注册设备状态广播接收器
        statusReceiver = new DeviceStatusReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver listens for this one action only, and onReceive checks the action again
        // before reading the extra.
        filter.addAction("com.alsmai.ovenmain.device_status_update");
        // 仅接收本应用发送的广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            // Before API 33 the sender must hold AppConstants.RECEIVER_PERMISSION. The null
            // handler makes onReceive run on the main thread, which the adapter updates in the
            // receiver depend on.
            registerReceiver(statusReceiver, filter, AppConstants.RECEIVER_PERMISSION, null);
        }

        // setFamilies uses familyAdapter, which is only assigned further down in this method.
        presenter.loadHouses();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // The house strip scrolls sideways, while the device list below uses the default vertical
        // manager.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        familyRecyclerView.setLayoutManager(linearLayoutManager);
        familyAdapter = new FamilyNameAdapter(families);
        familyRecyclerView.setAdapter(familyAdapter);
        familyAdapter.setOnItemClickListener((adapter, view, position) -> onFamilyItemClick(adapter, view, position));

        // Load-more is turned off, so only pull-to-refresh reaches this listener, and onLoadMore
        // stays empty.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        deviceAdapter = new HomeAdapter(devices);
        deviceAdapter.setUseParentId(true);
        deviceRecyclerView.setAdapter(deviceAdapter);

        // BaseQuickAdapter shows this view only while devices is empty. Because showData always
        // appends the add card, that happens only between a clear and the next showData.
        deviceAdapter.setEmptyView(R.layout.view_not_data_layout);
        // Taps on the add card's button and on a device row's background both go to
        // onDeviceChildClick. Only the row background takes long presses.
        deviceAdapter.addChildClickViewIds(R.id.item_my_device_add, R.id.item_home_device_bg);
        deviceAdapter.addChildLongClickViewIds(R.id.item_home_device_bg);
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> onDeviceChildClick(adapter, view, position));
        deviceAdapter.setOnItemChildLongClickListener((adapter, view, position) -> onDeviceChildLongClick(adapter, view, position));

    }

    private void onFamilyItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the house that is already selected neither reloads nor clears the list.
        if (position == familyAdapter.getSelectedPosition()) return;
        familyAdapter.setSelectedPosition(position);
        familyRecyclerView.smoothScrollToPosition(position);
        // Clearing before the request removes the previous house's rows at once, instead of
        // waiting for showData to replace them.
        devices.clear();
        // position indexes families directly, so position 0 is the "all devices" entry, whose id
        // is never set in setFamilies.
        presenter.loadDevices(((FamilyData) families.get(position)).getId());
        // Both adapters are notified: the strip redraws its selection highlight and the device
        // list shows its cleared state.
        familyAdapter.notifyDataSetChanged();
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * The add card (the null entry, tapped anywhere on its row) starts the classification screen
     * with a request code, so a RESULT_OK return refreshes the list. A device's row opens its own
     * screen.
     */
    private void onDeviceChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null entry counts as the add card even when the tap lands on its row background rather
        // than on the add button.
        if (view.getId() == R.id.item_my_device_add || devices.get(position) == null) {
            ARouter.getInstance()
                    .build("/main/smart_home/DeviceClassificationActivity")
                    .navigation(activity, BaseActivity.permissionRequestCode);
        } else {
            FamilyDevice device = (FamilyDevice) devices.get(position);
            // Uses the component MAC when device_sn is empty. For example, device_sn "" and
            // component_mac "M1" give sn "M1". The same fallback is what the receiver matches on.
            String sn = TextUtils.isEmpty(device.getDevice_sn()) ? device.getComponent_mac() : device.getDevice_sn();
            // selectDevice runs only when the current device changes. MqttCmdUtils.device_sn must
            // be non-null here.
            if (!MqttCmdUtils.device_sn.equals(sn)) {
                MqttCmdUtils.device_sn = sn;
                app.selectDevice(sn, 1);
            }

            int parentId = device.getParent_id();
            // Parent id travels as a string. The two booleans are whether sn came from the
            // component MAC and whether is_online is exactly "1"; a null is_online gives false.
            DeviceParamData parm = new DeviceParamData("" + device.getParent_id(), device.getModel(), sn, device.getName(), device.getAllow_notify(), device.getGlobal_allow_notify(), device.getIs_house_admin(),TextUtils.isEmpty(device.getDevice_sn()), "1".equals(device.getIs_online()));
            // parentId alone picks the target screen, and several ids can share one screen. An id
            // that matches no branch opens nothing, but the current device may already have been
            // switched above.
            if (3 == parentId
                    || 13 == parentId
                    || 14 == parentId
                    || 15 == parentId
                    || 16 == parentId
                    || 17 == parentId) {
                ARouter.getInstance()
                        .build("/oven/activity/AQKOvenHomeActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            } else if (1 == parentId
                    || 6 == parentId
                    || 7 == parentId) {
                ARouter.getInstance()
                        .build("/oven/activity/OvenMainActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            } else if (2 == parentId
                    || 18 == parentId
                    || 26 == parentId) {
                ARouter.getInstance()
                        .build("/ventilator/activity/VentilatorHomeActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            } else if (9 == parentId) {
                ARouter.getInstance()
                        .build("/ventilator/activity/SlidingVentilatorHomeActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            }  else if (11 == parentId) {
                ARouter.getInstance()
                        .build("/ventilator/activity/ACSlidingVentilatorHomeActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            }  else if (4 == parentId) {
                ARouter.getInstance()
                        .build("/ventilator/activity/ATouchVentilatorHomeActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            } else if (10 == parentId) {
                ARouter.getInstance()
                        .build("/oven/activity/GeneralOvenTimerActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            } else if (8 == parentId
                    || 24 == parentId) {
                ARouter.getInstance()
                        .build("/stove/activity/StoveHomeActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            } else if (19 == parentId) {
                ARouter.getInstance()
                        .build("/stove/activity/StoveTimerHomeActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            } else if (21 == parentId) {
                ARouter.getInstance()
                        .build("/oven/activity/Oven48MainActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            } else if (25 == parentId) {
                ARouter.getInstance()
                        .build("/integrate/activity/IntegrateCooker2MainActivity")
                        .withParcelable("device_data", parm)
                        .navigation();
            }

        }
    }

    /**
     * Inner class, so it reads and updates the activity's devices list and deviceAdapter directly.
     */
    class DeviceStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.alsmai.ovenmain.device_status_update".equals(action)) {
                DeviceStatusData data = intent.getParcelableExtra("device_data");
                // Pushes without a device serial are ignored.
                if (data != null && !TextUtils.isEmpty(data.getDevice_sn())) {
                    // 更新设备状态
                    if (!devices.isEmpty()) {
                        for (Object obj : devices) {
                            // Casting the null add card is legal; the null check on the next line
                            // skips it.
                            FamilyDevice family = (FamilyDevice) obj;
                            if (family != null && (data.getDevice_sn().equals(family.getDevice_sn()) ||
                                    data.getDevice_sn().equals(family.getComponent_mac()))) {
                                // A field that is empty in the push keeps the row's current value,
                                // so one push can update is_working alone, is_online alone, or
                                // both.
                                if (!TextUtils.isEmpty(data.getIs_working()))
                                    family.setIs_working(data.getIs_working());
                                if (!TextUtils.isEmpty(data.getIs_online())) {
                                    family.setIs_online(data.getIs_online());
                                    // When a device goes offline ("0"), DeviceUtils.deviceDPRest
                                    // is called with the pushed serial.
                                    if("0".equals(data.getIs_online()))
                                        DeviceUtils.deviceDPRest(data.getDevice_sn());
                                }
                                // The receiver is registered in initData before deviceAdapter is
                                // created, so a push can arrive while it is still null.
                                if (deviceAdapter != null) {
                                    deviceAdapter.notifyDataSetChanged();
                                }
                                // Stops at the first matching row, so a second row with the same
                                // serial or MAC is not updated.
                                break;
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Only device rows whose is_house_admin is "1" get the unbind dialog and the del_item
     * animation. This method always returns false.
     */
    private boolean onDeviceChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The null check keeps the add card out, so only real device rows reach the admin test.
        if (devices.get(position) != null && ((FamilyDevice) devices.get(position)).getIs_house_admin().equals("1")) {
            L.e("tag", "-----------------长按删除-->");
            presenter.showUnbindDialog((FamilyDevice) devices.get(position));
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.del_item);
            view.startAnimation(animation);
            // Clears the animation after 1000 ms so the row returns to its normal look whatever
            // the dialog does.
            view.postDelayed(() -> clearItemAnimation(view), 1000);
        }
        return false;
    }

    private static void clearItemAnimation(View view) {
         view.clearAnimation();
    }


    /**
     * Set in initData and unregistered in onDestroy. It stays null if initData never ran, which
     * the check in onDestroy covers.
     */
    private DeviceStatusReceiver statusReceiver;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_device;
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }

    //下拉刷新数据
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing first shows the empty view while the request runs.
        devices.clear();
        deviceAdapter.notifyDataSetChanged();
        // Reloads whichever house is selected in the strip; index 0 is the all-devices entry.
        presenter.loadDevices(((FamilyData) families.get(familyAdapter.getSelectedPosition())).getId());
    }

    @Override
    public void setFamilies(List families) {
        // The list is rebuilt from scratch, so repeated calls never duplicate the all-devices
        // entry.
        this.families.clear();
        FamilyData data = new FamilyData();
        data.setName(getString(R.string.txt_all_devices));
        this.families.add(data);
        // With no houses, the strip holds just the all-devices entry.
        if (!families.isEmpty()) this.families.addAll(families);
        familyAdapter.notifyDataSetChanged();
        // Always loads the devices for entry 0, whatever position the strip currently has
        // selected.
        presenter.loadDevices(((FamilyData) this.families.get(0)).getId());
    }

    //设置请求回来的数据
    @Override
    public void showData(Object data) {
        // Ends the pull-to-refresh animation whether or not any devices came back.
        refreshLayout.finishRefresh();
        devices.clear();
        // Null or empty data leaves no device, only the add card (a null entry) that ends the list.
        if (data != null && ((List) data).size() > 0) devices.addAll((List) data);
        // The add card always comes last. Two devices give a list of size 3 with null at index 2.
        devices.add(null);
        deviceAdapter.notifyDataSetChanged();
    }

    //请求刷新数据
    @Override
    public void onDeviceUnbound() {
        // autoRefresh plays the refresh animation and calls onRefresh, which reloads the selected
        // house.
        refreshLayout.autoRefresh();
    }

    @Override
    public MyDevicePresenter createPresenter() {
        return new MyDevicePresenter(this, this);
    }

    //在返回后刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from any screen started for a result
        // triggers a reload.
        if (resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播接收器
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
    }

}
