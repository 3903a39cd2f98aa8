/*
 * Lists demo devices in a pull-to-refresh list. VirtualExperiencePresenter loads them, showData
 * copies them into the list the adapter displays, and a refresh clears that list and asks the
 * presenter again. Items cannot be opened; tapping one shows a toast.
 */
package com.home.ihomepro.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.base.BaseActivity;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.VirtualExperienceAdapter;
import com.home.ihomepro.mvp.presenter.VirtualExperiencePresenter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import views.VirtualExperienceView;

@Route(path = "/main/smart_home/VirtualExperienceActivity")
public class VirtualExperienceActivity extends BaseActivity<VirtualExperiencePresenter> implements VirtualExperienceView, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView listView;
    private VirtualExperienceAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; showData and onRefresh change it in
     * place and then notify the adapter.
     */
    private List data = new ArrayList();

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        refreshLayout = findViewById(R.id.refresh);
        listView = findViewById(R.id.list_rv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virtual_experience;
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText(getString(R.string.txt_virtual_experience));

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        // Load more is turned off, so only pull-to-refresh drives reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new VirtualExperienceAdapter(data);
        listView.setAdapter(adapter);
        // The empty view appears whenever the list has no items, for example after a refresh that
        // returns nothing.
        adapter.setEmptyView(R.layout.view_not_data_layout);

        presenter.loadDemoDevices();

        adapter.setOnItemClickListener(this::onExperienceItemClick);
    }

    private void onExperienceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every item tap only shows the not-available toast; the position is ignored.
        showToast(getString(R.string.txt_not_demo));
    }

    @Override
    public VirtualExperiencePresenter createPresenter() {
        return new VirtualExperiencePresenter(this, this);
    }

    @Override
    public void showData(Object data) {
        // 刷新完毕
        refreshLayout.finishRefresh();
        // Both indicators are stopped before data is checked, so a null result still ends the
        // spinner.
        refreshLayout.finishLoadMore();
        if (data != null) {
            List dataList = (List) data;
            // An empty result does not clear the list; after onRefresh the list is already empty,
            // so the empty view shows.
            if (dataList.size() > 0) {
                this.data.clear();
                this.data.addAll(dataList);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared and shown empty before the reload, so old items are not left on
        // screen while loading.
        this.data.clear();
        adapter.notifyDataSetChanged();

        presenter.loadDemoDevices();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
