/*
 * Home screen fragment that shows the devices of the chosen family (house) and routes taps to
 * device screens. The presenter's loadHouses returns families to showData. showData picks the
 * family whose id is saved under "family_id" in SPUtils, or else the first family, and asks the
 * presenter for that family's devices. The devices come back through setDevices into the devices
 * list that backs HomeAdapter. The saved family id is shared by the first load, the family menu,
 * resume and QR-code binding. A BroadcastReceiver registered in initData and removed in onDestroy
 * handles MQTT connect, subscribe, refresh and status-update broadcasts and patches list items in
 * place.
 */
package com.home.ihomepro.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.home.basecommom.base.BaseLazyFragment;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.FamilyDevice;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.utils.AppConstants;
import com.home.basecommom.utils.DeviceUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.HomeAdapter;
import com.home.ihomepro.entity.FamilyData;
import com.home.ihomepro.mvp.presenter.FragmentHomePresenter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.database.DatabaseManager;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;

import contract.HomeView;

/**
 * 首页
 */
@Route(path = "/main/smart_home/FragmentHome")
public class FragmentHome extends BaseLazyFragment<FragmentHomePresenter> implements HomeView, OnRefreshLoadMoreListener {
    /**
     * Built in initData over the same devices list object, so changes to devices appear only after
     * a notify call.
     */
    HomeAdapter deviceAdapter;

    /**
     * Raw list of FamilyDevice items. A null entry makes onDeviceClick open device classification,
     * and onDeviceLongClick ignores it.
     */
    private List devices = new ArrayList();
    private TextView titleText;
    private RecyclerView deviceRecycler;
    private SmartRefreshLayout refreshLayout;
    /**
     * Families last delivered to showData. It is null until the first load, which toggleFamilyMenu
     * and setCurrentHouse check for.
     */
    private List familyList;
    private ImageView addDeviceButton;
    private ImageView msgButton;
    private ImageView titleArrow;
    private LinearLayout emptyAddButton;
    private View unreadSpot;
    /**
     * Registered on the host activity in initData and unregistered from it in onDestroy.
     */
    HomeStatusReceiver statusReceiver;

    /**
     * Records whether the current device list has gone out over MQTT. When it is false, the
     * mqtt_connect broadcast sends the list.
     */
    private boolean userDeviceSent;
    private boolean loadPending = false;
    private AppBarLayout appBar;
    private RelativeLayout titleBar;
    /**
     * Distance in pixels the app bar can collapse. It is recomputed on every global layout and is
     * the divisor for the title background alpha.
     */
    private int scrollRange;
    private TextView headEnText;
    /**
     * Source of stored oven tasks, looked up by device serial when certain device types are
     * opened.
     */
    private DatabaseManager mqttHelper;
    /**
     * Set in onPause and cleared in onResume, so devices reload only on returning from the
     * background and not on the first resume.
     */
    boolean paused;

    private final int msgNotConnected = 1;
    private final int msgWaitQuery = 2;
    private final int msgQueryTimeout = 3;
    /**
     * Start time, in elapsedRealtime milliseconds, that the message-2 branch measures against.
     */
    private long queryStartTime = 0L;

    /**
     * Runs on the main looper so each branch may touch views and the presenter. Message 1 hides
     * loading and shows the not-connected dialog. Message 2 polls once a second until more than
     * 5000 ms have passed since queryStartTime, then queries the current device and queues message
     * 3 for 3000 ms later. Message 3 resets the oven task through the presenter.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            if (what == 1) {
                FragmentHome.this.hideLoading();
                ((FragmentHomePresenter) FragmentHome.this.presenter)
                        .showMessageDialog(FragmentHome.this.getString(R.string.txt_not_conn_device));
            } else if (what == 2) {
                // 等待满 5 秒后再查询设备状态
                if (SystemClock.elapsedRealtime() - queryStartTime > 5000L) {
                    // The timeout message is queued before the query is sent, so the 3000 ms count
                    // starts together with the query.
                    handler.sendEmptyMessageDelayed(3, 3000L);
                    MqttCmdUtils.queryHandle(MqttCmdUtils.device_sn);
                } else {
                    // Re-posts itself. For example, at 2500 ms after queryStartTime it waits
                    // again, and the check first passes on a tick after 5000 ms.
                    handler.sendEmptyMessageDelayed(2, 1000L);
                }
            } else if (what == 3) {
                ((FragmentHomePresenter) FragmentHome.this.presenter).resetOvenTask();
            }
        }
    };

    @Override
    public FragmentHomePresenter createPresenter() {
        return new FragmentHomePresenter(this, this);
    }

    /**
     * Any positive count shows the dot. Zero or a negative count hides it with INVISIBLE, which
     * keeps its layout space.
     */
    public void setUnreadSpotVisible(int i) {
        if (i > 0) unreadSpot.setVisibility(View.VISIBLE);
        else unreadSpot.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showData(Object data) {
        // The refresh spinner stops before the null check, so a null result does not leave it
        // spinning.
        refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        // An empty list leaves the title and the device list as they were and loads no devices.
        familyList = (List) data;
        if (familyList.size() > 0) {

            // Reuses the saved family if it is still among the loaded ones; otherwise the first
            // family is titled, saved and loaded. For example, saved id "7" with families "3" and
            // "7" loads "7". If "7" is gone, "3" is saved and loaded instead.
            String familyId = (String) SPUtils.get("family_id", "");
            boolean find = false;
            if (!TextUtils.isEmpty(familyId)) {
                for (int i = 0; i < familyList.size(); i++) {

                    if (familyId.equals(((FamilyData) familyList.get(i)).getId())) {
                        find = true;
                        titleText.setText(((FamilyData) familyList.get(i)).getName());
                        break;
                    }
                }
            }
            if (find) {
                ((FragmentHomePresenter) presenter).loadDevices(familyId);
            } else {
                titleText.setText(((FamilyData) familyList.get(0)).getName());
                String familyId1 = ((FamilyData) familyList.get(0)).getId();
                SPUtils.put("family_id", familyId1);
                ((FragmentHomePresenter) presenter).loadDevices(familyId1);
            }

        }
    }

    private void computeScrollRange() {
        // Taken after layout, because heights read before the views are measured would be 0.
        scrollRange = appBar.getHeight() - titleBar.getHeight();
    }

    private void applyTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {

        // Maps the collapse offset linearly onto 0..255. For example, with scrollRange 300 and
        // verticalOffset -150, alpha is (int)(150 * 0.85) = 127, about half opaque; an offset of
        // -300 gives 255.
        float alphaPerPx = 255f / scrollRange;
        // 计算透明度
        int alpha = (int) (Math.abs(verticalOffset) * alphaPerPx);
        // 设置透明度

        appBarLayout.getBackground().setAlpha(alpha);
    }

    /**
     * Static with a View parameter so it can serve directly as an OnClickListener method
     * reference.
     */
    private static void openBindDeviceList(View view) {
        ARouter.getInstance().build("/main/smart_home/BindDeviceListActivity").navigation();
    }

    @Override
    protected void initData() {

        setTitleText(getString(R.string.txt_my_device));

        // Recomputes scrollRange on each layout pass so the alpha mapping follows height changes.
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            computeScrollRange();
        });
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> applyTitleAlpha(appBarLayout, verticalOffset));
        // The receiver is registered before loadHouses, so broadcasts that arrive while the first
        // load is running are already handled.
        statusReceiver = new HomeStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.mqtt_connect");
        intentFilter.addAction("com.alsmai.ovenmain.mqtt_connectionLost");
        intentFilter.addAction("com.alsmai.smart_home.mqtt_subscribe");
        intentFilter.addAction("com.alsmai.ovenmain.home_refresh");
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");
        // The platform enforces the flag from API 33; below that a signature permission that only
        // this app holds guards the receiver. Either way broadcasts from other apps stay out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(statusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(statusReceiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }

        // Fetched once here; onDeviceClick reads stored oven tasks from it.
        mqttHelper = DatabaseManager.getInstance(activity);


        ((FragmentHomePresenter) presenter).loadHouses();

        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        // With load-more off, only pull-to-refresh calls into this listener, so onLoadMore stays
        // empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        deviceRecycler.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter wraps the fragment's own devices list, which setDevices and onRefresh change
        // in place and then notify.
        deviceAdapter = new HomeAdapter(devices);
        deviceAdapter.setUseParentId(true);
        deviceRecycler.setAdapter(deviceAdapter);
        // Inflated without a parent. The adapter shows it while devices is empty, and its add
        // button opens the bind-device list.
        View view = LayoutInflater.from(activity).inflate(R.layout.home_not_data_layout, null);
        emptyAddButton = view.findViewById(R.id.add_device);
        emptyAddButton.setOnClickListener(FragmentHome::openBindDeviceList);
        deviceAdapter.setEmptyView(view);
        deviceAdapter.setOnItemClickListener(this::onDeviceClick);
        deviceAdapter.setOnItemLongClickListener(this::onDeviceLongClick);
        titleText.setOnClickListener(this::toggleFamilyMenu);
        msgButton.setOnClickListener(FragmentHome::openMessages);

    }

    /**
     * A null slot opens device classification. Otherwise, after the connectivity check, the item
     * is marked selected, and its serial becomes the current device for the app and for
     * MqttCmdUtils before the screen is chosen by parent_id.
     */
    private void onDeviceClick(BaseQuickAdapter adapter, View view, int position){

        if (devices.get(position) == null) {
            openDeviceClassification();
        } else {
            if (!Utils.isConnectedToast()) return;
            deviceAdapter.setSelectedPosition(position);
            FamilyDevice familyDevice = (FamilyDevice) devices.get(position);
            // Falls back to component_mac when device_sn is empty. For example, an empty serial
            // with MAC "AA:BB" uses "AA:BB", and is_child below becomes true.
            String device_sn=TextUtils.isEmpty(familyDevice.getDevice_sn())?familyDevice.getComponent_mac():familyDevice.getDevice_sn();
            app.selectDevice(device_sn,1);
            MqttCmdUtils.device_sn=device_sn;

            L.e("tag","------------id-------->"+familyDevice.getParent_id());
            boolean is_child=TextUtils.isEmpty(familyDevice.getDevice_sn());
            // Bundle passed to most target screens. An is_online of "1" becomes true and any other
            // value false.
            DeviceParamData data = new DeviceParamData(familyDevice.getParent_id() + "", familyDevice.getModel(),
                    device_sn, familyDevice.getName(), familyDevice.getAllow_notify(), familyDevice.getGlobal_allow_notify(),
                    familyDevice.getIs_house_admin(),is_child,"1".equals(familyDevice.getIs_online()));

            // Each parent_id group opens its own screen. Ids 1, 6, 7 and 10 go through the
            // presenter with the stored oven task instead, and ids not listed open nothing.
            int parentId = familyDevice.getParent_id();
            if (14 == parentId || 15 == parentId || 16 == parentId || 17 == parentId) {
                ARouter.getInstance().build("/oven/activity/AQKOvenHomeActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            } else if (3 == parentId || 13 == parentId){
                ARouter.getInstance().build("/oven/activity/ATouchOvenMainActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            }  else if (1 == parentId || 6 == parentId || 7 == parentId || 10 == parentId){

                // Looked up by the serial chosen above, so a child component is looked up by its
                // MAC.
                OvenTask ovenTask = mqttHelper.getOvenTask(device_sn);
                ((FragmentHomePresenter) presenter).openDevice(familyDevice, ovenTask);

            } else if (2 == parentId || 18 == parentId || 26 == parentId) {
                ARouter.getInstance().build("/ventilator/activity/VentilatorHomeActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            } else if (9 == parentId) {
                ARouter.getInstance().build("/ventilator/activity/SlidingVentilatorHomeActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            } else if (11 == parentId) {
                ARouter.getInstance().build("/ventilator/activity/ACSlidingVentilatorHomeActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            } else if (4 == parentId) {
                ARouter.getInstance().build("/ventilator/activity/ATouchVentilatorHomeActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            } else if (5 == parentId) {     //定时器
                ARouter.getInstance().build("/timer/activity/TimerHomeActivity")
                        .navigation();
            } else if (8 == parentId || 24 == parentId) {
                ARouter.getInstance().build("/stove/activity/StoveHomeActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            } else if (19 == parentId) {       //可预约灶具
                ARouter.getInstance().build("/stove/activity/StoveTimerHomeActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            } else if (21 == parentId){
                ARouter.getInstance().build("/oven/activity/Oven48MainActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            } else if (25 == parentId){
                ARouter.getInstance().build("/integrate/activity/IntegrateCooker2MainActivity")
                        .withParcelable("device_data", data)
                        .navigation();
            }
        }
    }

    private static void clearItemAnimation(View view) {
        view.clearAnimation();
    }

    /**
     * Only items whose is_house_admin is "1" get the unbind dialog and a shake animation. The
     * method returns true in every case, so the long press is always consumed and no click
     * follows.
     */
    private boolean onDeviceLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (devices.get(position) != null) {
            if (((FamilyDevice) devices.get(position)).getIs_house_admin().equals("1")) {
                L.e("tag", "-----------------长按删除-->");
                ((FragmentHomePresenter) presenter).showUnbindDialog((FamilyDevice) devices.get(position));
                Animation shake = AnimationUtils.loadAnimation(activity, R.anim.del_item);
                view.startAnimation(shake);
                // Clears the shake after 1000 ms so the row does not stay animated.
                view.postDelayed(() -> clearItemAnimation(view), 1000);

            }


        }
        return true;
    }

    private void toggleFamilyMenu(View view) {
        if (familyList != null && familyList.size() > 0) {
            // Names keep familyList order, so the index chosen in the menu matches the position
            // used in setCurrentHouse.
            String[] familyNames = new String[familyList.size()];
            for (int i = 0; i < familyList.size(); i++) {
                familyNames[i] = ((FamilyData) familyList.get(i)).getName();
            }
            ((FragmentHomePresenter) presenter).showFamilyDialog(titleText, titleArrow, familyNames);
            // Turns the arrow 180 degrees to mark the family menu as open.
            titleArrow.setRotation(180);
        }
    }

    private static void openMessages(View view) {
        ARouter.getInstance().build("/main/smart_home/MsgActivity").navigation();
    }

    /**
     * Shows the add-device dialog anchored to the add button.
     */
    private void onAddDeviceClick(View view) {
        ((FragmentHomePresenter) presenter).showAddDeviceDialog(addDeviceButton);
    }


    @Override
    protected void initView() {
        // Caches the views that later methods use directly; initData uses appBar, titleText,
        // refreshLayout, deviceRecycler and msgButton without null checks.
        titleText = (TextView) findViewById2(R.id.main_title_tv);
        titleBar = (RelativeLayout) findViewById2(R.id.home_title_rl);
        msgButton = (ImageView) findViewById2(R.id.home_msg);
        addDeviceButton = (ImageView) findViewById2(R.id.home_add_device);
        deviceRecycler = (RecyclerView) findViewById2(R.id.list_rv);
        addDeviceButton.setOnClickListener(this::onAddDeviceClick);
        titleArrow = (ImageView) findViewById2(R.id.main_title_ic);
        refreshLayout = (SmartRefreshLayout) findViewById2(R.id.refresh);
        appBar = (AppBarLayout) findViewById2(R.id.app_bar);
        unreadSpot = findViewById2(R.id.msg_unread_spot);
        headEnText = (TextView) findViewById2(R.id.head_en_txt);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onPermissionDenied(int code) {
        super.onPermissionDenied(code);
        // Shows the camera-permission message whatever the request code.
        showToast(getString(R.string.txt_permission_camera));
    }

    @Override
    public void onPermissionGranted(int code) {
        super.onPermissionGranted(code);
        // Opens the scanner for a result under permissionRequestCode, the code onActivityResult
        // checks for.
        ARouter.getInstance().build("/main/smart_home/MyScanActivity")
                .navigation(activity, BaseLazyFragment.permissionRequestCode);
    }

    @Override
    public void setCurrentHouse(int position) {
        // position indexes familyList in the same order the menu names were built. The choice is
        // saved as the family id before its devices load.
        if (familyList == null || familyList.size() <= 0) return;
        FamilyData familyData = (FamilyData) familyList.get(position);
        SPUtils.put("family_id", familyData.getId());
        ((FragmentHomePresenter) presenter).loadDevices(familyData.getId());

    }

    @Override
    public void setDevices(List data) {
        // Clears the list first, so a null or empty result leaves it empty and the adapter shows
        // the empty view.
        refreshLayout.finishRefresh();
        devices.clear();
        if (data != null && data.size() > 0) {
            ((FragmentHomePresenter) presenter).saveFamilyDevices(data);
            devices.addAll(data);
            // Keeps the selection unless it is past the end. For example, selection 4 with 3
            // devices becomes 0.
            int select = deviceAdapter.getSelectedPosition();
            if (data.size() <= select) {
                deviceAdapter.setSelectedPosition(0);
            }
            // If MQTT is down, the flag stays false so the mqtt_connect broadcast sends the list
            // later.
            if (app.isMqttConnected()) {
                userDeviceSent = true;
                MqttCmdUtils.sendUserDevice(data);
            } else {
                userDeviceSent = false;
            }
        }
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void startScan() {
        // Request code 100 goes to the base permission helper; the scanner itself opens in
        // onPermissionGranted.
        requestAppPermissions(new String[]{Manifest.permission.CAMERA}, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner and device classification screens both launch with permissionRequestCode, so
        // results from either arrive here.
        if (requestCode == BaseLazyFragment.permissionRequestCode && data != null) {

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries scanned text and 2 reports a failed scan; other values are
            // ignored.
            if (bundle.getInt("result_type") == 1) {
                String key = bundle.getString("result_string");
                // Invite codes are split at the first colon; for example,
                // "alsmai_invite_join_family:abc" applies with "abc". Any other text is treated as
                // a device code and bound to the saved family.
                if (key.startsWith("alsmai_invite_join_family:")) {
                    int index = key.indexOf(":");
                    String uuID = key.substring(index + 1);
                    ((FragmentHomePresenter) presenter).applyHouseMember(uuID);
                } else {
                    String familyId = (String) SPUtils.get("family_id", "");
                    ((FragmentHomePresenter) presenter).bindDevice(key, familyId);

                }
            } else if (bundle.getInt("result_type") == 2) {
                showToast(getString(R.string.txt_scan_fail));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity the receiver was registered on in initData.
        if (statusReceiver != null)
            activity.unregisterReceiver(statusReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        L.e("tag", "---------------------------后台运行--->");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the saved family's devices only after a pause, since the first load already
        // comes through loadHouses and showData.
        if (paused) {
            String familyId = (String) SPUtils.get("family_id", "");
            ((FragmentHomePresenter) presenter).loadDevices(familyId);
        }

        paused = false;
        // Called on every resume, including the first one.
        app.resumeMqtt();
        L.e("tag", "---------------------------前台运行--->");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // While offline, the spinner stops at once and the current list stays.
        if (!Utils.isConnectedToast()) {
            refreshLayout.finishRefresh();
            return;
        }
        // The list is emptied before families reload, and the device load follows through
        // showData.
        devices.clear();
        deviceAdapter.notifyDataSetChanged();
        ((FragmentHomePresenter) presenter).loadHouses();
    }

    public void openDeviceClassification() {
        ARouter.getInstance().build("/main/smart_home/DeviceClassificationActivity")
                .navigation(activity, BaseLazyFragment.permissionRequestCode);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Inner class so it can reach the fragment's list, adapter and refresh layout. It is
     * registered without a handler, so it runs on the main thread.
     */
    class HomeStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            L.e("tag", "------------首页触发广播------------------------>" + intent.getAction());
            if ("com.alsmai.ovenmain.home_refresh".equals(intent.getAction())) {
                // Starts the refresh UI, which calls onRefresh and so reloads families and then
                // devices.
                refreshLayout.autoRefresh();
            } else if ("com.alsmai.ovenmain.mqtt_connect".equals(intent.getAction())) {

                // Sends the list only when setDevices could not send it because MQTT was down at
                // the time.
                if (!userDeviceSent && devices.size() > 0) {
                    L.i("tag", "--------------------mqtt在线发送用户设备------->");
                    MqttCmdUtils.sendUserDevice(devices);


                }
            } else if ("com.alsmai.ovenmain.home_refresh".equals(intent.getAction())) {
                if (refreshLayout != null) refreshLayout.autoRefresh();
            } else if ("com.alsmai.smart_home.mqtt_subscribe".equals(intent.getAction())) {
                // Queries the device named in the broadcast rather than the selected one.
                MqttCmdUtils.queryHandle(intent.getStringExtra("device_sn"));
            } else if ("com.alsmai.ovenmain.device_status_update".equals(intent.getAction())) {
                DeviceStatusData deviceStatusData = intent.getParcelableExtra("device_data");
                // Matches the serial against either device_sn or component_mac, so child
                // components are found too; only the first match is updated.
                if (deviceStatusData != null && !TextUtils.isEmpty(deviceStatusData.getDevice_sn()) && !devices.isEmpty()) {
                    for (FamilyDevice item : (List<FamilyDevice>) devices) {
                        if (item != null && (deviceStatusData.getDevice_sn().equals(item.getDevice_sn()) ||
                                deviceStatusData.getDevice_sn().equals(item.getComponent_mac()))
                        ) {
                            // Empty fields in the update keep the stored values, so a partial
                            // update changes only what it carries.
                            if (!TextUtils.isEmpty(deviceStatusData.getIs_working())) {
                                item.setIs_working(deviceStatusData.getIs_working());
                            }
                            if (!TextUtils.isEmpty(deviceStatusData.getIs_online())) {
                                item.setIs_online(deviceStatusData.getIs_online());
                                // An is_online of "0" also resets that device's data through
                                // DeviceUtils.
                                if ("0".equals(deviceStatusData.getIs_online())) {
                                    DeviceUtils.deviceDPRest(deviceStatusData.getDevice_sn());
                                }
                            }
                            // A single item change still refreshes the whole list.
                            if (deviceAdapter != null) deviceAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }
}
