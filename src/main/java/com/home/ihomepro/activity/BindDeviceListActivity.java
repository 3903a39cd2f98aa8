/*
 * Lists the device types the user can bind and sends a tapped entry to the bind guide screen. It
 * also has a hidden title-tap gesture that opens PasswordDialog. initData asks the presenter to
 * load devices, and the presenter's result later arrives in showData, which appends it to the
 * shared devices list that the adapter reads. The guide is opened with request code 200, and
 * onActivityResult closes this screen when that guide reports RESULT_OK.
 */
package com.home.ihomepro.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.home.basecommom.base.BaseActivity;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.BindDeviceListAdapter;
import com.home.ihomepro.entity.DeviceClassifyData;
import com.home.ihomepro.mvp.presenter.BindDeviceListPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Route(path = "/main/smart_home/BindDeviceListActivity")
public class BindDeviceListActivity extends BaseActivity<BindDeviceListPresenter> {
    private RecyclerView recyclerView;
    private BindDeviceListAdapter adapter;
    /**
     * Passed by reference to the adapter; showData changes it in place, so the adapter has to be
     * notified after each change instead of being given a new list.
     */
    private List devices = new ArrayList();
    private long lastClickTime;
    private int clickCount = 0;

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_add_device);
        // Tapping the title 15 times, each within 2 seconds of the last, opens the password dialog
        titleView.setOnClickListener(v -> {
            // A gap of more than 2000 ms starts the count again: taps at 0, 1500 and 3600 ms give
            // counts 1, 2, then 1, because the last gap is 2100 ms.
            if (System.currentTimeMillis() - lastClickTime > 2000) {
                clickCount = 0;
            }
            lastClickTime = System.currentTimeMillis();
            clickCount++;
            if (clickCount >= 15) {
                // Reset before opening, so another dialog needs a full new run of 15 taps.
                clickCount = 0;
                new PasswordDialog(this, activity, R.layout.base_dialog_input_layout, false);
            }
        });
        presenter.loadDevices();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BindDeviceListAdapter(devices);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes devices directly, so the list and the adapter must hold
            // the same items in the same order.
            DeviceClassifyData data = (DeviceClassifyData) devices.get(position);
            // Request code 200 ties this launch to the check in onActivityResult.
            ARouter.getInstance().build("/main/smart_home/BindDeviceGuideActivity")
                    .withString("h5_title", data.getName())
                    .withString("h5_link", data.getConfig_guide_url())
                    .withString("net_config_type", data.getConntect_type())
                    .navigation(this.activity, 200);
        });
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        recyclerView = findViewById(R.id.list_rv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_device_list;
    }

    @Override
    public BindDeviceListPresenter createPresenter() {
        return new BindDeviceListPresenter(this, this);
    }

    @Override
    public void showData(Object result) {
        if (result != null) {
            // Results are appended without clearing, so each delivered result adds to what is
            // already listed; a null result only triggers a redraw.
            devices.addAll((Collection) result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // Binding finished in the guide, so this list is closed as well.
                finish();
            }
        }
    }
}
