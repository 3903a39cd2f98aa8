package com.home.ihomepro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseLazyFragment;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.AppConfigData;
import com.home.ihomepro.entity.UserInfo;
import com.home.ihomepro.mvp.presenter.FragmentMePresenter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The "me" tab. It shows the profile the presenter loads, delivered through showData, and each
 * row opens another route.
 */
@Route(path = "/main/smart_home/FragmentMe")
public class FragmentMe extends BaseLazyFragment<FragmentMePresenter> {

    private RelativeLayout headLayout;
    private RelativeLayout settingLayout;
    private ImageView avatarView;
    private TextView nickNameView;
    private TextView signView;
    private RelativeLayout deviceLayout;
    private RelativeLayout homeLayout;
    private RelativeLayout serviceLayout;
    private RelativeLayout helpLayout;
    private RelativeLayout feedbackLayout;
    private View unreadSpot;
    private ImageView msgIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {
        L.e("tag","----------------FragmentMe------------>");
        // Pads the title bar by the status bar height. This is repeated in onHiddenChanged so the
        // padding is right again when the tab is shown.
        Utils.getStatusHeight(activity, findViewById2(R.id.title_root));
        presenter.loadUserInfo();
        feedbackLayout.setOnClickListener(FragmentMe::openFeedback);
        settingLayout.setOnClickListener(FragmentMe::openSettings);
        // Only this entry starts its screen for a result. A RESULT_OK in onActivityResult reloads
        // the profile so edits show up here.
        headLayout.setOnClickListener(this::openUserInfo);
        deviceLayout.setOnClickListener(FragmentMe::openMyDevices);
        homeLayout.setOnClickListener(FragmentMe::openMyFamily);
        serviceLayout.setOnClickListener(FragmentMe::openServiceCentre);
        helpLayout.setOnClickListener(this::openHelp);
        msgIcon.setOnClickListener(FragmentMe::openMessages);
    }

    @Override
    protected void initView() {
        titleView=(TextView) findViewById2(R.id.base_title_tv);
        headLayout=(RelativeLayout) findViewById2(R.id.me_head_body);
        feedbackLayout=(RelativeLayout) findViewById2(R.id.me_feedback_rl);
        settingLayout=(RelativeLayout) findViewById2(R.id.me_set_rl);
        msgIcon=(ImageView) findViewById2(R.id.me_msg);
        avatarView=(ImageView) findViewById2(R.id.me_head_iv);
        nickNameView=(TextView) findViewById2(R.id.me_nick_tv);
        signView=(TextView) findViewById2(R.id.me_sign_tv);
        headLayout=(RelativeLayout) findViewById2(R.id.me_head_body);
        deviceLayout=(RelativeLayout) findViewById2(R.id.me_device_rl);
        homeLayout=(RelativeLayout) findViewById2(R.id.me_home_rl);
        serviceLayout=(RelativeLayout) findViewById2(R.id.me_service_rl);
        helpLayout=(RelativeLayout) findViewById2(R.id.me_help_rl);
        settingLayout=(RelativeLayout) findViewById2(R.id.me_set_rl);
        unreadSpot = findViewById2(R.id.msg_unread_spot);
    }

    private static void openFeedback(View view) {
        ARouter.getInstance().build("/main/smart_home/FeedBackActivity").navigation();
    }

    private static void openSettings(View view) {
        ARouter.getInstance().build("/main/smart_home/SettingActivity").navigation();
    }

    private void openUserInfo(View view) {
        ARouter.getInstance().build("/main/smart_home/UserInfoActivity").navigation(activity, BaseLazyFragment.permissionRequestCode);
    }

    private static void openMyDevices(View view) {
        ARouter.getInstance().build("/main/smart_home/MyDeviceActivity").navigation();
    }

    private static void openMyFamily(View view) {
        ARouter.getInstance().build("/main/smart_home/MyFamilyActivity").navigation();
    }

    private static void openServiceCentre(View view) {
        ARouter.getInstance().build("/main/smart_home/ServiceCentreActivity").navigation();
    }

    /**
     * Does nothing when no "app_config" has been stored. In night mode "?colormode=dark" is
     * appended with a bare "?", so help_url is expected to carry no query of its own.
     */
    private void openHelp(View view) {
        AppConfigData appConfigData = SPUtils.getParcelable("app_config", AppConfigData.class);
        if (appConfigData != null) {
            String link = appConfigData.getHelp_url();
            Configuration config = getResources().getConfiguration();
            boolean isDnightMode = (config.uiMode & Configuration.UI_MODE_NIGHT_YES) != 0;
            if (isDnightMode) {
                link += "?colormode=dark";
            }
            ARouter.getInstance().build("/main/smart_home/H5Activity")
                    .withString("h5_title", getString(R.string.txt_help_center))
                    .withString("h5_link", link).navigation();
        }
    }

    private static void openMessages(View view) {
        ARouter.getInstance().build("/main/smart_home/MsgActivity").navigation();
    }

    @Override
    public FragmentMePresenter createPresenter() {
        return new FragmentMePresenter(this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("tag","------me----onActivityResult------------>"+requestCode+"------------->"+resultCode);
        // Any other result code, including a cancel, keeps the profile already shown.
        if(resultCode == Activity.RESULT_OK){
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Utils.getStatusHeight(activity, findViewById2(R.id.title_root));
    }

    /**
     * INVISIBLE rather than GONE keeps the spot's space, so nearby views do not shift. A zero or
     * negative count hides it.
     */
    public void setUnreadVisible(int count) {
        if (count > 0) {
            unreadSpot.setVisibility(View.VISIBLE);
        } else {
            unreadSpot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showData(Object o) {
        if(null != o){
            UserInfo info = (UserInfo)o;
            GlideUtils.LoadCircular(activity,info.getAvatar(), avatarView);
            nickNameView.setText(info.getNickname());
            // Puts the device count into the txt_smart_device format string.
            signView.setText(getString(R.string.txt_smart_device,info.getDevice_number()));
            if (info.getApp_set_config() == null) {
                SPUtils.put("isOpenDeviceMsg", true);
            } else {
                SPUtils.put("isOpenDeviceMsg", info.getApp_set_config().getDevice_notify().equals("1"));
            }
        }
    }
}
