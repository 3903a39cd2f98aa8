package com.home.ihomepro.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.PageList;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.MsgListAdapter;
import com.home.ihomepro.entity.InviteMsgData;
import com.home.ihomepro.mvp.presenter.MsgListPresenter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import view.MsgListView;

@Route(path = "/main/smart_home/MsgListActivity")
public class MsgListActivity extends BaseActivity<MsgListPresenter> implements MsgListView, OnRefreshLoadMoreListener {
    private TextView rightTv;

    private RecyclerView listView;

    private SmartRefreshLayout refreshLayout;

    private List msgList = new ArrayList();

    private String msgType;

    MsgListAdapter msgListAdapter;

    PageList pageList;

    @Override
    protected void initData() {
        setPrimaryBarColor();
        // The msg_type extra must be present, because every type check calls equals on it. Any
        // value other than "sys_msg" and "invite_msg" gets the device-notice title.
        msgType = getIntent().getStringExtra("msg_type");
        if (msgType.equals("sys_msg")) {
            setTitle(R.string.txt_sys_msg);
        } else if (msgType.equals("invite_msg")) {
            setTitle(R.string.txt_inivte_msg);
        } else {
            setTitle(R.string.txt_device_notify);
        }

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        listView.setLayoutManager(new LinearLayoutManager(activity));
        msgListAdapter = new MsgListAdapter(msgList,msgType);
        listView.setAdapter(msgListAdapter);
        msgListAdapter.setEmptyView(R.layout.view_not_data_layout);
        msgListAdapter.addChildClickViewIds(R.id.item_pass_btn);
        msgListAdapter.setOnItemChildClickListener(this::onItemPass);
        msgListAdapter.setOnItemLongClickListener(this::onItemLongClick);
        msgListAdapter.setOnItemClickListener(this::onItemOpen);
        // The initial load goes through onRefresh, like a pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    /**
     * The pass button sends the item's id with the fixed argument "1".
     */
    private void onItemPass(BaseQuickAdapter adapter, View view, int position) {
        presenter.checkApplyHouse(((InviteMsgData) msgList.get(position)).getId(), "1");
    }

    /**
     * The boolean is true for system messages and false for invites. Device messages have no
     * delete.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (msgType.equals("invite_msg")) {
            presenter.confirmDelete(((InviteMsgData) msgList.get(position)).getId(),false);
        } else if (msgType.equals("sys_msg")) {
            presenter.confirmDelete(((InviteMsgData) msgList.get(position)).getId(),true);
        }
        return true;
    }

    /**
     * Invite items pass getId() and system items pass getMsg_id(). The item is marked read locally
     * so the list updates without reloading. Device items open nothing.
     */
    private void onItemOpen(BaseQuickAdapter adapter, View view, int position) {
        if (msgType.equals("invite_msg")) {
            ARouter.getInstance().build("/main/smart_home/InviteMemberInfoActivity")
                    .withString("msg_id", ((InviteMsgData) msgList.get(position)).getId())
                    .navigation(activity,permissionRequestCode);
            ((InviteMsgData) msgList.get(position)).setIs_read("1");
            msgListAdapter.notifyDataSetChanged();
        } else if (msgType.equals("sys_msg")) {
            ARouter.getInstance().build("/main/smart_home/MsgInfoActivity")
                    .withString("msg_id", ((InviteMsgData) msgList.get(position)).getMsg_id())
                    .navigation(activity,permissionRequestCode);
            ((InviteMsgData) msgList.get(position)).setIs_read("1");
            msgListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        rightTv = findViewById(R.id.base_right_tv);
        listView = findViewById(R.id.list_rv);
        refreshLayout = findViewById(R.id.refresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;

    }

    @Override
    public MsgListPresenter createPresenter() {
        return new MsgListPresenter(this, this);
    }

    /**
     * Any screen opened from this list that returns RESULT_OK triggers a full reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * The list is cleared before page 1 is requested, because showPageList appends rather than
     * replaces.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        msgList.clear();
        msgListAdapter.notifyDataSetChanged();
        if (msgType.equals("invite_msg")) {
            //加入家庭申请
            presenter.loadApplyMemberList(1);
        } else if (msgType.equals("sys_msg")) {
            //系统消息
            presenter.loadSystemNotifyList(1);
        } else {
            //设备通知
            presenter.loadDeviceNotifyList(1);
        }
    }

    /**
     * Results are appended to msgList. The latest page info is kept so onLoadMore can work out the
     * next page. A null page or list still refreshes the adapter.
     */
    @Override
    public void showPageList(PageList pageList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageList != null) {
            this.pageList = pageList;
            if (pageList.getList() != null) {
                msgList.addAll(pageList.getList());
            }
        }
        msgListAdapter.notifyDataSetChanged();
    }

    /**
     * Any result from an item action reloads the whole list from page 1.
     */
    @Override
    public void showData(Object object) {
        refreshLayout.autoRefresh();
    }

    /**
     * Before any page has arrived, page 1 is requested. After that the next page is curPage + 1,
     * for example curPage 2 of pageCount 5 requests page 3. Once curPage reaches pageCount,
     * nothing is requested.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (pageList == null) {
            if (msgType.equals("invite_msg")) {
                //加入家庭申请
                presenter.loadApplyMemberList(1);
            } else if (msgType.equals("sys_msg")) {
                //系统消息
                presenter.loadSystemNotifyList(1);
            } else {
                //设备通知
                presenter.loadDeviceNotifyList(1);
            }
        } else {
            if (pageList.getPageCount() > pageList.getCurPage()) {
                if (msgType.equals("invite_msg")) {
                    //加入家庭申请
                    presenter.loadApplyMemberList(pageList.getCurPage() + 1);
                } else if (msgType.equals("sys_msg")) {
                    //系统消息
                    presenter.loadSystemNotifyList(pageList.getCurPage() + 1);
                } else {
                    //设备通知
                    presenter.loadDeviceNotifyList(pageList.getCurPage() + 1);
                }
            } else {
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMore();
            }
        }
    }
}
