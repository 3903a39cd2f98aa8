package com.home.ihomepro.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseLazyFragment;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.UnReadMsg;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Message tab with three categories. All three open MsgListActivity, and only the msg_type extra
 * tells them apart.
 */
@Route(path = "/main/smart_home/FragmentMsg")
public class FragmentMsg extends BaseLazyFragment {
    private TextView sysMsgTitle;
    private TextView sysMsgContent;
    private RelativeLayout sysMsgLayout;
    private TextView deviceMsgTitle;
    private TextView deviceMsgContent;
    private RelativeLayout deviceMsgLayout;
    private TextView inviteMsgTitle;
    private TextView inviteMsgContent;
    private RelativeLayout inviteMsgLayout;
    private LinearLayout titleRoot;
    private TextView sysUnreadText;
    private TextView inviteUnreadText;
    private TextView deviceUnreadText;

    UnReadMsg unReadMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initData() {
        // titleRoot is bound in initView, so initView has to run before this.
        Utils.getStatusHeight(activity, titleRoot);
        setTitleRes(R.string.txt_main_msg_title);
        sysMsgLayout.setOnClickListener(FragmentMsg::openSysMsgList);
        inviteMsgLayout.setOnClickListener(FragmentMsg::openInviteMsgList);
        deviceMsgLayout.setOnClickListener(FragmentMsg::openDeviceMsgList);
        //未读消息显示
        unReadMsg = ((MyApplication) activity.getApplication()).getUnReadMsg();
        if (unReadMsg != null) {
            // A positive count shows both the badge and the content line, and zero or less hides
            // both with GONE. When unReadMsg is null, the views keep their inflated visibility.
            if (unReadMsg.getSystem_notify_not_read_num() > 0) {
                sysUnreadText.setVisibility(View.VISIBLE);
                sysMsgContent.setVisibility(View.VISIBLE);
                sysUnreadText.setText(String.valueOf(unReadMsg.getSystem_notify_not_read_num()));
            } else {
                sysMsgContent.setVisibility(View.GONE);
                sysUnreadText.setVisibility(View.GONE);
            }

            if (unReadMsg.getDevice_notify_not_read_num() > 0) {
                deviceUnreadText.setVisibility(View.VISIBLE);
                deviceMsgContent.setVisibility(View.VISIBLE);
                deviceUnreadText.setText(String.valueOf(unReadMsg.getDevice_notify_not_read_num()));
            } else {
                deviceMsgContent.setVisibility(View.GONE);
                deviceUnreadText.setVisibility(View.GONE);
            }

            if (unReadMsg.getApply_notify_not_read_num() > 0) {
                inviteUnreadText.setVisibility(View.VISIBLE);
                inviteMsgContent.setVisibility(View.VISIBLE);
                inviteUnreadText.setText(String.valueOf(unReadMsg.getApply_notify_not_read_num()));
            } else {
                inviteMsgContent.setVisibility(View.GONE);
                inviteUnreadText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        titleRoot = (LinearLayout) findViewById2(R.id.title_root);
        titleView = (TextView) findViewById2(R.id.base_title_tv);
        sysMsgTitle=(TextView) findViewById2(R.id.oven_sys_msg_tv);
        sysMsgContent=(TextView) findViewById2(R.id.oven_sys_msg_content_tv);
        sysMsgLayout=(RelativeLayout) findViewById2(R.id.msg_sys_rl);

        deviceMsgTitle=(TextView) findViewById2(R.id.oven_device_msg_tv);
        deviceMsgContent=(TextView) findViewById2(R.id.oven_device_msg_content_tv);
        deviceMsgLayout=(RelativeLayout) findViewById2(R.id.msg_device_rl);

        inviteMsgTitle=(TextView) findViewById2(R.id.invite_msg);
        inviteMsgContent=(TextView) findViewById2(R.id.invite_msg_content_tv);
        inviteMsgLayout=(RelativeLayout) findViewById2(R.id.msg_invite_rl);

        sysUnreadText = (TextView) findViewById2(R.id.sys_unread_tv);
        inviteUnreadText = (TextView) findViewById2(R.id.invite_unread_tv);
        deviceUnreadText = (TextView) findViewById2(R.id.device_unread_tv);
    }

    @Override
    public void showData(Object o) {

    }

    /**
     * Returns null, so no data is ever loaded here and showData stays empty.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * "sys_msg", "invite_msg" and "device_msg" are the only values this class passes as msg_type.
     */
    private static void openSysMsgList(View view) {
        ARouter.getInstance().build("/main/smart_home/MsgListActivity")
                .withString("msg_type", "sys_msg")
                .navigation();
    }

    private static void openInviteMsgList(View view) {
        ARouter.getInstance().build("/main/smart_home/MsgListActivity")
                .withString("msg_type", "invite_msg")
                .navigation();
    }

    private static void openDeviceMsgList(View view) {
        ARouter.getInstance().build("/main/smart_home/MsgListActivity")
                .withString("msg_type", "device_msg")
                .navigation();
    }
}
