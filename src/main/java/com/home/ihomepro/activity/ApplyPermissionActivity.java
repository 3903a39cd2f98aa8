/*
 * Explains why the app wants storage access and asks for the permissions when the user confirms.
 * initData builds a one-item list of PermissionData and hands it to ApplyPermissionAdapter for the
 * RecyclerView. Cancel just closes the screen. Confirm requests storage read, storage write and
 * fine location together. The granted and denied callbacks both route to LoginActivity and finish,
 * so login is reached whether the permissions are granted or refused.
 */
package com.home.ihomepro.activity;

import android.Manifest;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.ApplyPermissionAdapter;
import com.home.ihomepro.entity.PermissionData;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/smart_home/ApplyPermissionActivity")
public class ApplyPermissionActivity extends BaseActivity {
    RecyclerView permissionList;
    TextView agreeText;
    TextView privacyPolicyText;
    LinearLayout agreeLayout;
    TextView cancelButton;
    TextView confirmButton;
    private List permissions = new ArrayList();
    private ApplyPermissionAdapter adapter;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_permission;
    }

    @Override
    protected void initData() {
        // This text is the only entry, so the list shows one row.
        permissions.add(new PermissionData("存储卡读写权限", "获取存储卡读写权限是为了当APP有更新时，可以在线下载安装更新，和用户头像拍照上传等功能。"));
        permissionList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ApplyPermissionAdapter(permissions);
        permissionList.setAdapter(adapter);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        // requiredPermissions is a field initialiser declared further down; it is already set
        // during construction, before any click can happen.
        requestAppPermissions(requiredPermissions, 100);
    }

    @Override
    protected void initView() {
        permissionList = (RecyclerView) findViewById(R.id.list_rv);
        agreeText =  findViewById(R.id.tv_agree);
        privacyPolicyText =  findViewById(R.id.tv_privacy_policy);
        agreeLayout =  findViewById(R.id.agree_ll);
        cancelButton =  findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Empty override: calls to setTitleText have no effect on this screen.
     */
    @Override
    public void setTitleText(String title) {

    }

    String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        ARouter.getInstance().build("/main/smart_home/LoginActivity").navigation();
        // Calling finish removes this screen from the back stack, so going back from login does
        // not return to the permission prompt.
        finish();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        ARouter.getInstance().build("/main/smart_home/LoginActivity").navigation();
        finish();
    }

    @Override
    public void showData(Object obj) {

    }
}
