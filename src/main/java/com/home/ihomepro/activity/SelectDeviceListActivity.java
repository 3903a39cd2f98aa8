/*
 * Lists the devices of one type, which arrives as the int "type" extra (0 or 1 from
 * SelectDeviceTypeActivity, and 0 if the extra is missing). It asks the presenter for the list and
 * shows the result in a RecyclerView. Tapping a row opens AddDeviceStockActivity with the same
 * type plus that device's name and id.
 */
package com.home.ihomepro.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.basecommom.base.BaseActivity;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.SelectDeviceAdapter;
import com.home.ihomepro.entity.SelectDeviceData;
import com.home.ihomepro.mvp.presenter.SelectDeviceListPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceListActivity extends BaseActivity<SelectDeviceListPresenter> {
    private RecyclerView listRv;

    /**
     * The adapter is built on this list instance, so showData changes it in place rather than
     * replacing it.
     */
    private List devices = new ArrayList();
    private SelectDeviceAdapter deviceAdapter;

    private int deviceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_deivce_list;
    }

    @Override
    public SelectDeviceListPresenter createPresenter() {
        return new SelectDeviceListPresenter(this, this);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        listRv = findViewById(R.id.list_rv);
    }

    @Override
    protected void initData() {
        setTitleText("选择设备");
        setPrimaryBarColor();

        Intent intent = getIntent();
        deviceType = intent.getIntExtra("type", 0);
        // Results arrive through showData.
        presenter.loadDeviceList(deviceType);

        // The adapter is created only after the load is requested, and showData calls
        // deviceAdapter.notifyDataSetChanged, so showData needs this assignment to have happened
        // first.
        listRv.setLayoutManager(new LinearLayoutManager(activity));
        deviceAdapter = new SelectDeviceAdapter(devices);
        listRv.setAdapter(deviceAdapter);

        // position indexes devices, the list the adapter shows, and each element is cast to
        // SelectDeviceData.
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent1 = new Intent(activity, AddDeviceStockActivity.class);
            intent1.putExtra("type", deviceType);
            intent1.putExtra("name", ((SelectDeviceData)devices.get(position)).getName());
            intent1.putExtra("device_id", ((SelectDeviceData)devices.get(position)).getId());
            startActivity(intent1);
        });
    }

    @Override
    public void showData(Object data) {
        // A null result leaves the current rows untouched. Any other result replaces the contents,
        // so an empty list clears the screen, and the cast expects data to be a List.
        if(data != null){
            devices.clear();
            List list = (List) data;
            if(list.size() > 0){
                devices.addAll(list);
            }

            deviceAdapter.notifyDataSetChanged();
        }
    }
}
