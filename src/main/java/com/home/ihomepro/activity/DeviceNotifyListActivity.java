/*
 * Shows a paged list of notifications for one device and appends each page to dataList, which the
 * adapter displays by reference. initData reads the device key from the intent and picks the query
 * key: device_sn, or component_mac when is_mac is set. It then sets the title, builds the list and
 * requests page 1. Pull-to-refresh clears the list and reloads page 1. Load-more asks for the page
 * after pageList's current page until getCurPage reaches getPageCount.
 */
package com.home.ihomepro.activity;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.PageList;
import com.home.basecommom.utils.L;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.DeviceNotifyListRootAdapter;
import com.home.ihomepro.mvp.presenter.DeviceNotifyListPresenter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.database.DatabaseManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/main/smart_home/DeviceNotifyListActivty")
public class DeviceNotifyListActivity extends BaseActivity<DeviceNotifyListPresenter> implements OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    DeviceNotifyListRootAdapter adapter;
    /**
     * Defaults to device_sn. initData switches it to component_mac when the intent's is_mac flag
     * is true, and every loadNotifyList call passes this key together with deviceSn.
     */
    private String snKey = "device_sn";//列表query参数的key
    private String deviceSn;//device_sn or component_mac
    private Map cache = new ArrayMap<>();
    /**
     * Handed to DeviceNotifyListRootAdapter in initData, so adding to or clearing this list shows
     * on screen after notifyDataSetChanged.
     */
    private List dataList=new ArrayList();
    /**
     * Last page received. It stays null until the first non-null result, and while it is null
     * onLoadMore requests page 1 again.
     */
    private PageList pageList;


    /**
     * Appends each received page to dataList, the same list the adapter holds, so notifying is
     * enough. The last page is kept in pageList for the next-page check in onLoadMore. Null data still
     * refreshes the view.
     */
    @Override
    public void showData(Object data) {
        // Both finish calls run before the null check, so the refresh header and the load-more
        // footer stop even when no data arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data!=null){
            pageList=(PageList) data;
            List list = pageList.getList();
            if (!list.isEmpty()) {
                dataList.addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initData() {
        setPrimaryBarColor();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        deviceSn = getIntent().getStringExtra("device_sn");
        // The stored name of this screen's device overrides the intent title.
        DeviceSNId deviceSNId = DatabaseManager.getInstance(activity).getDeviceSnId(deviceSn);
        if (deviceSNId!=null){
            setTitleText(deviceSNId.getName());
            L.e("tag","-------------------title->"+title+"------------device_sn-->"+deviceSn+"----------getName->"+deviceSNId.getName());
        }
        boolean is_mac = getIntent().getBooleanExtra("is_mac", false);
        if (is_mac) {
            snKey = "component_mac";
        }
        // With auto load-more off, scrolling to the end does not load on its own; onLoadMore runs
        // only when the footer is pulled.
        refreshLayout.setEnableAutoLoadMore(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(activity);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DeviceNotifyListRootAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // The empty-state layout shows while dataList has no rows.
        adapter.setEmptyView(R.layout.view_not_data_layout);
        presenter.loadNotifyList(snKey, deviceSn, 1);
    }


    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        recyclerView = findViewById(R.id.list_rv);
        refreshLayout = findViewById(R.id.refresh);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public DeviceNotifyListPresenter createPresenter() {
        return new DeviceNotifyListPresenter(this,this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before reloading so that page 1 replaces the old rows; showData only
        // appends.
        cache.clear();
        dataList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadNotifyList(snKey, deviceSn, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(pageList==null){
            presenter.loadNotifyList(snKey, deviceSn, 1);
        }else{
            // Example: curPage 2 of pageCount 3 requests page 3. At curPage 3 of 3 the footer is
            // marked as having no more data and no request is made.
            if(pageList.getPageCount()>pageList.getCurPage()){
                presenter.loadNotifyList(snKey, deviceSn, pageList.getCurPage() +1);
            }else{
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMore();
            }
        }
    }
}
