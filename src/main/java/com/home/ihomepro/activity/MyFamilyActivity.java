/*
 * Lists the user's houses and lets the user open one, create one or join one. initData sets up the
 * list and calls autoRefresh. That call reaches onRefresh, which clears the list and asks the
 * presenter for houses, and the presenter hands them back through showData. The house and create
 * screens are started for a result, and a RESULT_OK return runs the same refresh.
 */
package com.home.ihomepro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.base.BaseActivity;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.MyFamilyAdapter;
import com.home.ihomepro.entity.FamilyData;
import com.home.ihomepro.mvp.presenter.MyFamilyPresenter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import view.FamilyView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/smart_home/MyFamilyActivity")
public class MyFamilyActivity extends BaseActivity<MyFamilyPresenter> implements FamilyView, OnRefreshLoadMoreListener {
    private RecyclerView familyRecyclerView;
    private ImageView addButton;
    private SmartRefreshLayout refreshLayout;
    MyFamilyAdapter familyAdapter;
    /**
     * Shared with familyAdapter by reference, so every change here is followed by a notify call.
     */
    private List families = new ArrayList<FamilyData>();
    private LinearLayout createFamilyButton;

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        familyRecyclerView = findViewById(R.id.list_rv);
        addButton = findViewById(R.id.base_title_right_iv);
        refreshLayout = findViewById(R.id.refresh);
        createFamilyButton = findViewById(R.id.create_family_btn);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_family_manager);
        // The title's right-hand image is reused as the join button.
        addButton.setImageResource(R.drawable.ic_home_add);
        // Load-more is turned off, so the list only changes through pull-to-refresh or
        // autoRefresh.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        familyRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        familyAdapter = new MyFamilyAdapter(families);
        familyRecyclerView.setAdapter(familyAdapter);
        familyAdapter.setOnItemClickListener((adapter, view, position) -> onFamilyItemClick(adapter, view, position));

        createFamilyButton.setOnClickListener(this::onCreateFamilyClick);
        addButton.setOnClickListener(this::onAddClick);

        // The first load goes through autoRefresh and onRefresh rather than through a direct
        // presenter call.
        refreshLayout.autoRefresh();
    }


    private void onFamilyItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance()
                .build("/main/smart_home/FamilyActivity")
                .withString("family_id", ((FamilyData) families.get(position)).getId())
                .withInt("family_num", families.size())
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    private void onCreateFamilyClick(View view) {
        ARouter.getInstance()
                .build("/main/smart_home/CreateFamilyActivity")
                .navigation(activity, BaseActivity.permissionRequestCode);
    }

    private void onAddClick(View item) {
        // The presenter builds and shows the join dialog.
        presenter.showJoinDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_family;
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
    }

    //下拉刷新数据
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears at once so stale rows disappear while loadHouses runs. showData refills the
        // list.
        families.clear();
        familyAdapter.notifyDataSetChanged();
        presenter.loadHouses();
    }

    //设置请求回来的数据
    @Override
    public void showData(Object data) {
        // Ends the refresh animation whether or not any houses came back.
        refreshLayout.finishRefresh();
        families.clear();
        // Null or empty data leaves the list empty, and nothing is added in its place.
        if (data != null && ((List) data).size() > 0) families.addAll((List) data);
        familyAdapter.notifyDataSetChanged();
    }

    @Override
    public MyFamilyPresenter createPresenter() {
        return new MyFamilyPresenter(this, this);
    }

    //在返回后刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so RESULT_OK from either the house screen or the create screen
        // reloads the list.
        if (resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

}
