/*
 * Device-type chooser whose two buttons both open SelectDeviceListActivity: the add-device button
 * passes "type" 0 and the Wi-Fi mode button passes 1. It has no presenter, and showData does
 * nothing.
 */
package com.home.ihomepro.activity;

import android.content.Intent;
import android.widget.Button;

import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.ihomepro.R;

public class SelectDeviceTypeActivity extends BaseActivity {
    private Button addDeviceBtn;
    private Button addWifiModeBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_device_type;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        addDeviceBtn = findViewById(R.id.add_device_btn);
        addWifiModeBtn = findViewById(R.id.add_wifi_mode_btn);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText("选择设备类型");

        // SelectDeviceListActivity also falls back to 0 when "type" is missing, so this button
        // matches the default.
        addDeviceBtn.setOnClickListener(v -> {
            Intent intent1 = new Intent(activity, SelectDeviceListActivity.class);
            intent1.putExtra("type", 0);
            startActivity(intent1);
        });

        addWifiModeBtn.setOnClickListener(v -> {
            Intent intent1 = new Intent(activity, SelectDeviceListActivity.class);
            intent1.putExtra("type", 1);
            startActivity(intent1);
        });

    }

    @Override
    public void showData(Object data) {

    }
}
