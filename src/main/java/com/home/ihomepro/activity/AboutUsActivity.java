/*
 * Shows the app version and opens the privacy policy or user agreement in an in-app H5 page.
 * initData sets the title, the version text and the click listeners on the views that initView
 * looks up, so those fields must be bound first. Both click handlers read the saved "app_config"
 * AppConfigData through SPUtils. If the link is set they route to H5Activity with a title and that
 * link; if it is empty they show a toast.
 */
package com.home.ihomepro.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.AppConfigData;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/smart_home/AboutUsActivity")
public class AboutUsActivity extends BaseActivity {
    private TextView versionText;
    private RelativeLayout privacyRl;
    private RelativeLayout userAgreementRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {

        setPrimaryBarColor();
        setTitle(R.string.txt_about_us);
        // The version name gets a "v" prefix, so "1.2.0" is shown as "v1.2.0".
        versionText.setText("v" + Utils.getVersionName());
        privacyRl.setOnClickListener(this::onPrivacyClick);
        userAgreementRl.setOnClickListener(this::onUserAgreementClick);
    }

    private void onPrivacyClick(View view) {
        // The config is read again on every click, so a config saved after this screen opened is
        // still used.
        AppConfigData data = SPUtils.getParcelable("app_config", AppConfigData.class);
        String url = data.getPrivacy_url();
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/main/smart_home/H5Activity")
                    .withString("h5_title", getString(R.string.txt_privacy))
                    .withString("h5_link", url)
                    .navigation();
        } else {
            showToast(getString(R.string.txt_not_config_privacy));
        }
    }

    private  void onUserAgreementClick(View view) {
        AppConfigData data = SPUtils.getParcelable("app_config", AppConfigData.class);
        String url = data.getAgreement_url();
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/main/smart_home/H5Activity")
                    .withString("h5_title", this.getString(R.string.txt_user_xy))
                    .withString("h5_link", url)
                    .navigation();
        } else {
            showToast(getString(R.string.txt_not_config_privacy));
        }
    }

    @Override
    protected void initView() {
        // titleView is inherited from BaseActivity and is bound here to the shared title text
        // view.
        titleView = (TextView) findViewById(R.id.base_title_tv);
        versionText = findViewById(R.id.about_version);
        privacyRl = findViewById(R.id.about_privacy_rl);
        userAgreementRl = findViewById(R.id.about_user_rl);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter because it makes no requests of its own.
        return null;
    }

    @Override
    public void showData(Object obj) {

    }
}
