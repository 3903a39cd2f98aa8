/*
 * Shows and edits the user's profile, with UserInfoPresenter doing the loading and updates and
 * calling back into showData with a UserInfo. Row taps either open presenter dialogs for nickname,
 * sex and birthday, or start another screen for the mobile number. The avatar tap first requests
 * media and camera permissions that depend on the SDK level, and the image picker opens only once
 * they are granted. Results from the picker and from edit screens return through onActivityResult,
 * which sends avatar, nickname or signature changes to the presenter or reloads the profile.
 */
package com.home.ihomepro.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.utils.GlideUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.UserInfo;
import com.home.ihomepro.mvp.presenter.UserInfoPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import picker.ImagePicker;

import views.UserInfoView;

/**
 * 用户信息
 */
@Route(path = "/main/smart_home/UserInfoActivity")
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView {
    private ImageView avatarView;
    private TextView nicknameText;
    private TextView signText;
    private TextView mobileText;
    private TextView emailText;
    private TextView birthdayText;
    private TextView sexText;
    private TextView addressText;
    private RelativeLayout nicknameLayout;
    private RelativeLayout signLayout;
    private RelativeLayout mobileLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout birthdayLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout addressLayout;

    /**
     * Permission set for the avatar picker, chosen by SDK level in initData; it stays null until
     * initData runs.
     */
    String[] permissions;
    /**
     * Last user record from showData; the nickname and mobile handlers check it for null first.
     */
    UserInfo userInfo;

    private void onAvatarClick(View view) {
        // Request code 100 here only identifies the permission request; the picker itself opens
        // from onPermissionGranted.
        requestAppPermissions(permissions, 100);
    }

    private void onNicknameClick(View view) {
        if (userInfo == null) {
            showToast(getString(R.string.txt_not_get_data));
        } else {
            presenter.showNicknameDialog(userInfo.getNickname());
        }
    }

    private void onSexClick(View view) {
        // The sex and birthday handlers pass the TextView itself to the presenter and do not
        // depend on userInfo.
        presenter.showSexDialog(sexText);
    }

    private void onBirthdayClick(View view) {
        presenter.showBirthdayPicker(birthdayText);
    }

    private void onMobileClick(View view) {
        if (userInfo != null) {
            // Its result arrives in onActivityResult under request code 100, where a result code
            // of 100 reloads the user info.
            ARouter.getInstance().build("/main/smart_home/ModifyMobileActivity").withString("modify_number", userInfo.getMobile()).navigation(activity, 100);
        }
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        avatarView = findViewById(R.id.main_info_heat_iv);
        nicknameText = findViewById(R.id.main_info_nick_tv);
        signText = findViewById(R.id.main_info_sign_tv);
        mobileText = findViewById(R.id.main_info_mobile_tv);
        birthdayText = findViewById(R.id.main_info_birthday_tv);
        sexText = findViewById(R.id.main_info_sex_tv);
        addressText = findViewById(R.id.main_info_address_tv);
        nicknameLayout = findViewById(R.id.main_info_nick_rl);
        signLayout = findViewById(R.id.main_info_sign_rl);
        mobileLayout = findViewById(R.id.main_info_mobile_rl);
        emailText = findViewById(R.id.main_info_email_tv);
        emailLayout = findViewById(R.id.main_info_email_rl);
        birthdayLayout = findViewById(R.id.main_info_birthday_rl);
        sexLayout = findViewById(R.id.main_info_sex_rl);
        addressLayout = findViewById(R.id.main_info_address_rl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_main_user_info);

        // API 34 and up adds the partial-selection media permission, API 33 uses the split image
        // and video permissions, and older levels fall back to external storage; camera is in
        // every set.
        if (Build.VERSION.SDK_INT >= 34) {
            permissions = new String[]{
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                    "android.permission.CAMERA"
            };
        } else if (Build.VERSION.SDK_INT == 33) {
            permissions = new String[]{
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.CAMERA"
            };
        } else {
            permissions = new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
            };
        }

        // Loading starts before the listeners are attached; the result comes back through
        // showData.
        presenter.loadUserInfo();

        avatarView.setOnClickListener(this::onAvatarClick);
        nicknameLayout.setOnClickListener(this::onNicknameClick);
        sexLayout.setOnClickListener(this::onSexClick);
        birthdayLayout.setOnClickListener(this::onBirthdayClick);
        mobileLayout.setOnClickListener(this::onMobileClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is matched against the base class permissionRequestCode. Only the
        // first selected path is used, and the image is shown locally before modifyAvatar is sent.
        if (requestCode == permissionRequestCode && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && paths.size() > 0) {
                GlideUtils.LoadCircular(activity, paths.get(0), avatarView);
                // modify avatar
                presenter.modifyAvatar(paths.get(0));
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Any edit_type other than edit_nick is treated as a signature edit. A request is sent
            // only when the returned text differs from what is displayed, so an unchanged value
            // makes no call.
            String editType = data.getStringExtra("edit_type");
            if ("edit_nick".equals(editType)) {
                String nick = data.getStringExtra("edit_nick");
                if (!TextUtils.equals(nick, nicknameText.getText().toString())) {
                    presenter.modifyUserInfo("nickname", nick);
                }
            } else {
                String sign = data.getStringExtra("edit_sign");
                if (!TextUtils.equals(sign, signText.getText().toString())) {
                    presenter.modifyUserInfo("signature", sign);
                }
            }
        } else if (requestCode == 100 && resultCode == 100) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        // After the base handling, the user is asked to grant the permission, and no picker opens.
        showToast(getString(R.string.txt_ple_apply_permission));
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // The picker is set up for a single image with camera and preview allowed; its result
        // comes back under permissionRequestCode.
        ImagePicker.builder()
                .onlyImage(true)
                .useCamera(true)
                .single(true)
                .canPreview(true)
                .start(activity, permissionRequestCode);
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this, this);
    }

    @Override
    public void showData(Object data) {
        // A null result leaves the screen and userInfo unchanged.
        if (data != null) {
            userInfo = (UserInfo) data;
            GlideUtils.LoadCircular(activity, userInfo.getAvatar(), avatarView);
            nicknameText.setText(userInfo.getNickname());
            // Only one contact row is shown: an empty email shows the mobile row, otherwise the
            // email row is shown, and the other row is hidden.
            if (TextUtils.isEmpty(userInfo.getEmail())) {
                mobileText.setText(userInfo.getMobile());
                mobileLayout.setVisibility(View.VISIBLE);
                emailLayout.setVisibility(View.GONE);
            } else {
                emailText.setText(userInfo.getEmail());
                emailLayout.setVisibility(View.VISIBLE);
                mobileLayout.setVisibility(View.GONE);
            }

            birthdayText.setText(userInfo.getBirthday());
            // Sex 0 shows male and any other value shows female.
            sexText.setText(getString(userInfo.getSex() == 0 ? R.string.txt_male : R.string.txt_female));
        }
    }
}
