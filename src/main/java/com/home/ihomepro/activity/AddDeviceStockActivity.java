/*
 * Registers a unique code against a device or product stock entry, either typed in or read with
 * the QR scanner. The launching intent supplies the title name, device_id and a type. Type 0 calls
 * addDeviceStock on the presenter and any other value calls addProductStock. A typed code must be
 * non-empty and at least 10 characters long. Scanning first requests the camera permission, then
 * on grant opens MyScanActivity for a result, and onActivityResult checks that result against the
 * same length rule before calling the presenter.
 */
package com.home.ihomepro.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.home.basecommom.base.BaseActivity;
import com.home.ihomepro.R;
import com.home.ihomepro.mvp.presenter.AddDeviceStockPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

public class AddDeviceStockActivity extends BaseActivity<AddDeviceStockPresenter> {
    private EditText snEditText;
    private Button submitButton;
    private Button scanButton;
    private String name;
    private String deviceId;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device_stock;
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        // Defaults to 0, so an intent without "type" is sent to addDeviceStock.
        type = this.getIntent().getIntExtra("type",0);
        name = this.getIntent().getStringExtra("name");
        deviceId = this.getIntent().getStringExtra("device_id");
        setTitleText(name);
        submitButton.setOnClickListener(this::onSubmitClick);
        scanButton.setOnClickListener(this::onScanClick);
    }

    private void onSubmitClick(View view) {
        String sn = snEditText.getText().toString();
        if (TextUtils.isEmpty(sn)) {
            showToast("请输入唯一码");
        } else if (sn.length() < 10) {
            showToast("长度不够");
        } else {
            if (type == 0) {
                presenter.addDeviceStock(deviceId, sn);
            } else {
                presenter.addProductStock(deviceId, sn);
            }
        }
    }

    private void onScanClick(View view) {
        //申请相机权限
        requestAppPermissions(new String[]{Manifest.permission.CAMERA}, 100);
    }


    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.base_title_tv);
        snEditText = findViewById(R.id.device_sn_et);
        submitButton = findViewById(R.id.submit_btn);
        scanButton = findViewById(R.id.scan_btn);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        //3.2.拒绝授权，弹出Toast提示用户
        showToast(this.getString(R.string.txt_permission_camera));
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        //3.2.同意授权之后去打开相机
        ARouter.getInstance().build("/main/smart_home/MyScanActivity").navigation(activity,
                BaseActivity.permissionRequestCode);
    }

    @Override
    public AddDeviceStockPresenter createPresenter() {
        return new AddDeviceStockPresenter(this, this);
    }

    @Override
    public void showData(Object obj) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result extras carry result_type: 1 means a decoded code in result_string and 2 means
        // a failed scan. Any other value is ignored.
        if (requestCode == BaseActivity.permissionRequestCode && data != null) {
            Bundle b = data.getExtras();
            if (b == null) {
                return;
            }
            //根据结果类型更改用户界面
            if (b.getInt("result_type") == 1) {
                //扫描成功
                String sn=b.getString("result_string");
                // Scanned codes get the same 10-character minimum as codes typed in onSubmitClick.
                if (sn.length() < 10) {
                    showToast("长度不够");
                } else {
                    if (type == 0) {
                        presenter.addDeviceStock(deviceId, sn);
                    } else {
                        presenter.addProductStock(deviceId, sn);
                    }
                }
            } else if (b.getInt("result_type") == 2) {
                //扫描失败
                showToast(this.getString(R.string.txt_scan_fail));
            }
        }
    }
}
