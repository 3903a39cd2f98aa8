/*
 * Shows a sign-in screen that checks the account and password on the device, then hands them to
 * the presenter. The presenter reports back through showData, which records the login, resumes
 * push delivery, opens the main screen and closes this one. initData uses the views that initView
 * looks up, so it has to run after initView. The agreement line is recolored and underlined from
 * its first marker onward, and tapping it opens the agreement link kept in shared preferences. The
 * register and forgot-password links open other screens by route path.
 */
package com.home.ihomepro.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputLayout;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.SpannableUtils;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.AppConfigData;
import com.home.ihomepro.mvp.presenter.LoginPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import view.LoginView;

@Route(path = "/main/smart_home/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    EditText mobileEt;
    EditText passwordEt;
    TextView loginBtn;
    TextView registerTv;
    TextView forgetPwTv;
    TextView userAgreeTv;
    TextView agreeHintTv;

    ImageView wechatIv;
    CheckBox agreeCheck;

    private TextInputLayout mobileInputLayout;
    private TextInputLayout passwordInputLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        titleView = findViewById(R.id.base_title_tv);

        mobileEt = findViewById(R.id.et_mobile);
        passwordEt = findViewById(R.id.et_password);
        loginBtn = findViewById(R.id.btn_submit);
        registerTv = findViewById(R.id.tv_register);
        forgetPwTv = findViewById(R.id.tv_forget_pw);
        wechatIv = findViewById(R.id.iv_wechat);
        agreeCheck = findViewById(R.id.login_check);
        userAgreeTv = findViewById(R.id.login_user_agree);
        agreeHintTv = findViewById(R.id.login_user_agree_tv);

        mobileInputLayout = (TextInputLayout) findViewById(R.id.login_input_user);
        passwordInputLayout = (TextInputLayout) findViewById(R.id.login_input_password);

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected void initData() {
        setTitle(R.string.txt_login);
        setStatusBarTransparent();
        String userAgreeStr = userAgreeTv.getText().toString();
        int textLength = userAgreeStr.length();

        int pos = userAgreeStr.indexOf("《");
        L.e("Tag", "-----1--------------->" + pos);
        if (pos == -1) {
            pos = userAgreeStr.indexOf("\"");
        }
        if (pos == -1) {
            pos = userAgreeStr.indexOf("По");
            if (pos != -1) {
                // The start moves two characters before "По", so those two characters are styled
                // as well.
                pos -= 2;
            }
        }
        L.e("Tag", userAgreeStr + "-----2--------------->" + pos);

        // When no marker is found, the text is left unstyled.
        if (pos != -1) {
            Spannable spannable = SpannableUtils.setColorFont(userAgreeStr, getResources().getColor(R.color.cl_theme_red), pos, textLength);
            // The underline uses the same start-to-end range as the color, so both styles cover
            // the same characters.
            spannable.setSpan(new UnderlineSpan(), pos, textLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            userAgreeTv.setText(spannable);
        }

        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be set
        // again on the next line.
        forgetPwTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPwTv.getPaint().setAntiAlias(true);//抗锯齿
        registerTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerTv.getPaint().setAntiAlias(true);//抗锯齿
        agreeHintTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreeHintTv.getPaint().setAntiAlias(true);//抗锯齿

        loginBtn.setOnClickListener(this::onLoginClick);
        // These handlers are static method references because they only route to another screen
        // and need no activity state.
        registerTv.setOnClickListener(LoginActivity::onRegisterClick);
        forgetPwTv.setOnClickListener(LoginActivity::onForgetPwClick);
        userAgreeTv.setOnClickListener(this::onUserAgreeClick);
        wechatIv.setOnClickListener(this::onWechatClick);
    }

    /**
     * The checks run in a fixed order and only the first failure is reported, so the presenter is
     * called only when every check passes.
     */
    private void onLoginClick(View v) {
        String userName = this.mobileEt.getText().toString();
        String password = this.passwordEt.getText().toString();
        boolean isChecked = this.agreeCheck.isChecked();

        // Earlier errors are cleared first so that a message from a previous tap does not stay
        // after the input is corrected.
        this.mobileInputLayout.setError(null);
        this.passwordInputLayout.setError(null);

        if (!isChecked) {
            showToast(getString(R.string.txt_check_agreement));
        } else if (TextUtils.isEmpty(userName)) {
            this.mobileInputLayout.setError(this.getString(R.string.txt_enter_account_login));
        } else if (!Utils.isPhone(userName) && !Utils.isEmail(userName)) {
            this.mobileInputLayout.setError(this.getString(R.string.txt_account_error));
        } else if (TextUtils.isEmpty(password)) {
            this.passwordInputLayout.setError(this.getString(R.string.txt_ple_enter_pw));
        } else {
            presenter.login(userName, password);
        }

    }

    private static void onRegisterClick(View v) {
        ARouter.getInstance().build("/main/smart_home/RegisterActivity").navigation();
    }

    private static void onForgetPwClick(View v) {
        ARouter.getInstance().build("/main/smart_home/ForgetPwActivity").navigation();
    }

    private void onUserAgreeClick(View v) {
        // If no app config has been stored, the tap does nothing.
        AppConfigData appConfigData = SPUtils.getParcelable("app_config", AppConfigData.class);
        if (appConfigData != null) {
            ARouter.getInstance().build("/main/smart_home/H5Activity")
                    .withString("h5_title", getString(R.string.txt_title_user_agreement))
                    .withString("h5_link", appConfigData.getAgreement_url())
                    .navigation();
        }
    }

    private void onWechatClick(View v) {
        showToast(getString(R.string.txt_function_not_open));
    }

    @Override
    public void showData(Object data) {
        // The data argument is ignored: any delivered result counts as a successful login.
        SPUtils.put("is_login", true);

        JPushInterface.resumePush(activity);
        ARouter.getInstance().build("/main/smart_home/MainActivity").navigation();
        // Finishing removes the login screen, so going back from the main screen does not return
        // here.
        finish();
    }

    public void setStatusBarTransparent() {
        Window w = getWindow();
        w.setStatusBarColor(Color.TRANSPARENT);
        // The translucent-status flag is cleared so that the transparent color set above takes
        // effect. The layout flags below let content draw behind the status bar and make its icons
        // dark.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
