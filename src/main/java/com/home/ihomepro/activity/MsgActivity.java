package com.home.ihomepro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.base.BaseActivity;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.DeviceNotifyAdapter;
import com.home.ihomepro.entity.DeviceNotifyData;
import com.home.ihomepro.entity.FamilyData;
import com.home.ihomepro.entity.UnReadMsg;
import com.home.ihomepro.mvp.presenter.MsgPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

import view.MsgView;

@Route(path = "/main/smart_home/MsgActivity")
public class MsgActivity extends BaseActivity<MsgPresenter> implements MsgView {

    private TextView sysMsgTv;
    private RelativeLayout sysMsgLayout;
    private TextView sysMsgContentTv;
    private TextView inviteMsgTv;
    private RelativeLayout inviteMsgLayout;
    private TextView inviteMsgContentTv;

    private RelativeLayout deviceMsgLayout;
    private TextView deviceMsgTv;
    private TextView deviceMsgContentTv;

    private TextView sysUnreadTv, deviceUnreadTv, inviteUnreadTv;

    private TextView titleTv;
    private ImageView titleIcon;

    private RecyclerView deviceListView;

    private DeviceNotifyAdapter deviceNotifyAdapter;
    private List deviceNotifyList = new ArrayList();

    List familyList = new ArrayList();

    UnReadMsg unReadMsg;

    @Override
    protected void initData() {
        setTitle(R.string.txt_main_msg_title);
        setPrimaryBarColor();
        // The application's last known unread counts are used until loadUnreadMsg delivers fresh
        // ones through showData.
        unReadMsg = ((MyApplication) getApplication()).getUnReadMsg();
        sysMsgLayout.setOnClickListener(MsgActivity::openSysMsg);
        inviteMsgLayout.setOnClickListener(MsgActivity::openInviteMsg);
        deviceMsgLayout.setOnClickListener(MsgActivity::openDeviceMsg);
        deviceListView.setLayoutManager(new LinearLayoutManager(activity));
        deviceNotifyAdapter = new DeviceNotifyAdapter(deviceNotifyList);
        deviceListView.setAdapter(deviceNotifyAdapter);
        deviceNotifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDeviceNotifyClick(adapter,view,position);
        });
        presenter.loadFamilies();
        titleTv.setOnClickListener(view -> {
            showFamilyPicker(view);
        });
    }

    /**
     * Notifications without a device_sn fall back to component_mac. Either value travels under the
     * "device_sn" key, and is_mac tells the target screen which one it got.
     */
    private void onDeviceNotifyClick(BaseQuickAdapter adapter,View view,int position) {
        DeviceNotifyData data = (DeviceNotifyData) deviceNotifyList.get(position);
        String device_sn_mac;
        boolean is_mac;
        if (TextUtils.isEmpty(data.getDevice_sn())) {
            device_sn_mac = data.getComponent_mac();
            is_mac = true;
        } else {
            device_sn_mac = data.getDevice_sn();
            is_mac = false;
        }


        ARouter.getInstance()
                .build("/main/smart_home/DeviceNotifyListActivty")
                .withString("device_sn", device_sn_mac)
                .withString("title", ((DeviceNotifyData) deviceNotifyList.get(position)).getName())
                .withBoolean("is_mac", is_mac)
                .navigation();
    }

    /**
     * Does nothing while familyList is empty. The title icon is rotated 180 degrees whenever the
     * chooser is shown.
     */
    private void showFamilyPicker(View view) {
        if (familyList != null && familyList.size() > 0) {
            String[] ss = new String[familyList.size()];
            for (int i = 0; i < familyList.size(); i++) {
                ss[i] = ((FamilyData) familyList.get(i)).getName();
            }
            presenter.showFamilyChooser(titleTv, titleIcon, ss);
            titleIcon.setRotation(180);
        }
    }

    /**
     * The three entries open the same list screen. msg_type selects its behaviour: "sys_msg",
     * "invite_msg", and anything else is handled as device messages.
     */
    private static void openSysMsg(View view) {
        ARouter.getInstance()
                .build("/main/smart_home/MsgListActivity")
                .withString("msg_type", "sys_msg")
                .navigation();
    }

    private static void openInviteMsg(View view) {
        ARouter.getInstance()
                .build("/main/smart_home/MsgListActivity")
                .withString("msg_type", "invite_msg")
                .navigation();
    }

    private static void openDeviceMsg(View view) {
        ARouter.getInstance()
                .build("/main/smart_home/MsgListActivity")
                .withString("msg_type", "device_msg")
                .navigation();
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        sysMsgTv = findViewById(R.id.oven_sys_msg_tv);
        sysMsgContentTv = findViewById(R.id.oven_sys_msg_content_tv);
        sysMsgLayout = findViewById(R.id.msg_sys_rl);

        deviceMsgTv = findViewById(R.id.oven_device_msg_tv);
        deviceMsgContentTv = findViewById(R.id.oven_device_msg_content_tv);
        deviceMsgLayout = findViewById(R.id.msg_device_rl);

        inviteMsgTv = findViewById(R.id.invite_msg);
        inviteMsgContentTv = findViewById(R.id.invite_msg_content_tv);
        inviteMsgLayout = findViewById(R.id.msg_invite_rl);

        sysUnreadTv = findViewById(R.id.sys_unread_tv);
        inviteUnreadTv = findViewById(R.id.invite_unread_tv);
        deviceUnreadTv = findViewById(R.id.device_unread_tv);

        titleTv = findViewById(R.id.msg_title_tv);
        titleIcon = findViewById(R.id.msg_title_ic);

        deviceListView = findViewById(R.id.msg_device_list_rv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    /**
     * Unread counts reload on every resume, so counts change after the user returns from a message
     * list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadUnreadMsg();
    }

    /**
     * A null result leaves the current badges unchanged. A count above zero shows both the badge
     * and the content line, and zero hides both, for the system, invite and device counts.
     */
    @Override
    public void showData(Object msg) {
        if (msg != null) {
            unReadMsg = (UnReadMsg) msg;
            if (unReadMsg.getSystem_notify_not_read_num().intValue() > 0) {
                sysUnreadTv.setVisibility(View.VISIBLE);
                sysMsgContentTv.setVisibility(View.VISIBLE);
                sysUnreadTv.setText(String.valueOf(((UnReadMsg) msg).getSystem_notify_not_read_num()));
            } else {
                sysMsgContentTv.setVisibility(View.GONE);
                sysUnreadTv.setVisibility(View.GONE);
            }

            if (unReadMsg.getApply_notify_not_read_num().intValue() > 0) {
                inviteUnreadTv.setVisibility(View.VISIBLE);
                inviteMsgContentTv.setVisibility(View.VISIBLE);
                inviteUnreadTv.setText(String.valueOf(((UnReadMsg) msg).getApply_notify_not_read_num()));
            } else {
                inviteMsgContentTv.setVisibility(View.GONE);
                inviteUnreadTv.setVisibility(View.GONE);
            }

            if (unReadMsg.getDevice_notify_not_read_num().intValue() > 0) {
                deviceUnreadTv.setVisibility(View.VISIBLE);
                deviceMsgContentTv.setVisibility(View.VISIBLE);
                deviceUnreadTv.setText(String.valueOf(unReadMsg.getDevice_notify_not_read_num()));
            } else {
                deviceMsgContentTv.setVisibility(View.GONE);
                deviceUnreadTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The index i comes from the chooser built in showFamilyPicker, whose names follow familyList
     * order, so it indexes familyList directly.
     */
    @Override
    public void switchFamily(int i) {
        presenter.loadDeviceNotify(((FamilyData)familyList.get(i)).getId());
    }

    @Override
    public MsgPresenter createPresenter() {
        return new MsgPresenter(this, this);
    }

    /**
     * Index 0 of familyList is always the "all families" entry added here, ahead of the loaded
     * families.
     */
    @Override
    public void setFamilies(List list) {
        FamilyData fd = new FamilyData();
        fd.setName(getString(R.string.txt_all_family));
        fd.setId("");
        familyList.add(fd);
        if(!list.isEmpty()){
            familyList.addAll(list);
        }
        // The "all families" entry is selected first, and its device notifications are loaded
        // straight away.
        titleTv.setText(((FamilyData)familyList.get(0)).getName());
        presenter.loadDeviceNotify(((FamilyData)familyList.get(0)).getId());
    }

    /**
     * The list is cleared and refilled in place rather than replaced, because this is the instance
     * handed to the adapter in initData.
     */
    @Override
    public void setDeviceNotifies(List list) {
        deviceNotifyList.clear();
        if(!list.isEmpty()){
            deviceNotifyList.addAll(list);
        }
        deviceNotifyAdapter.notifyDataSetChanged();
    }

}
