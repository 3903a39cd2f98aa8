/*
 * Shows the service centre screen with two rows. One row routes through ARouter to the warranty
 * inquiry page. The other opens a web page in the H5 activity and adds a dark-mode flag to its
 * link when the system is in night mode. There is no presenter, and initView must assign the row
 * views before initData attaches their click listeners.
 */
package com.home.ihomepro.activity;

import android.content.res.Configuration;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.ihomepro.R;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/smart_home/ServiceCentreActivity")
public class ServiceCentreActivity extends BaseActivity {

    //保修期
    private RelativeLayout warrantyPeriodRl;

    //分支咨询
    private RelativeLayout branchInquiryRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_centre;
    }

    @Override
    public void showData(@NonNull Object event) {

    }

    @Override
    protected void initData() {
        setPrimaryBarColor();

        setTitleText(getString(R.string.txt_service_center));

        //保修期
        warrantyPeriodRl.setOnClickListener(v -> ARouter.getInstance().build("/main/smart_home/WarrantyInquiryActivity").navigation());

        //分支咨询
        branchInquiryRl.setOnClickListener(v -> {
            // True when the night bit is set in the current configuration's uiMode, so the flag
            // follows the system theme rather than an app preference.
            boolean darkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES) != 0;
            String link = "https://api.homeservice.example/v1/article/detail?code=serviceshop";

            if (darkMode)
                link += "&colormode=dark";

            // The H5 page receives its title and the final link as string extras under h5_title
            // and h5_link.
            ARouter.getInstance().build("/main/smart_home/H5Activity").withString("h5_title", getString(R.string.txt_branch_inquiry)).withString("h5_link", link).navigation();
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);

        warrantyPeriodRl = findViewById(R.id.warranty_period_rl);
        branchInquiryRl = findViewById(R.id.branch_inquiry_rl);
    }
}
