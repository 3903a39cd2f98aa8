/*
 * Service center screen that looks up the warranty query row, sets the title from a string
 * resource and uses the orange status bar. It has no presenter, and showData does nothing.
 */
package com.home.ihomepro.activity;

import android.widget.RelativeLayout;

import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.ihomepro.R;

public class ServiceCenterActivity extends BaseActivity {
    private RelativeLayout warrantyQueryLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_center;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        warrantyQueryLayout = findViewById(R.id.warranty_query_rl);

    }

    @Override
    protected void initData() {
        setOrangeStatusBar();
        titleView.setText(R.string.txt_service_center);
    }

    @Override
    public void showData(Object data) {

    }
}
