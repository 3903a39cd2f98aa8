/*
 * Registration screen that collects an email, a verification code, a password with its
 * confirmation, and a country picked in PickCountryActivity, with "RU" as the default. All input
 * checks run here and show their errors on the TextInputLayouts. Network work goes through
 * RegisterPresenter, which calls back through RegisterView: showData performs the
 * after-registration navigation and onSendCodeFailed stops the resend countdown. Sending a code
 * starts the countdown on the send button before the request goes out.
 */
package com.home.ihomepro.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputLayout;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.utils.Countdown;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.CountryData;
import com.home.ihomepro.mvp.presenter.RegisterPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Locale;

import view.RegisterView;

@Route(path = "/main/smart_home/RegisterActivity")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    private EditText mobileEt;
    private EditText codeEt;
    private TextView sendCodeBtn;
    private EditText passwordEt;
    private EditText rePasswordEt;
    private TextView submitBtn;
    private RelativeLayout chooseCountryLayout;
    private TextView countryTv;

    private TextInputLayout userInputLayout;
    private TextInputLayout codeInputLayout;
    private TextInputLayout pwInputLayout;
    private TextInputLayout rePwInputLayout;

    /**
     * Sent with register; onActivityResult replaces it with the picked country's locale value, so
     * "RU" is used only when no country is picked.
     */
    private String countryCode = "RU";

    /**
     * Created on the first valid send request and reused for every later one; it stays null until
     * then.
     */
    private Countdown countdown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this, this);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        mobileEt = findViewById(R.id.et_mobile);
        codeEt = findViewById(R.id.et_code);
        sendCodeBtn = findViewById(R.id.btn_code);
        passwordEt = findViewById(R.id.et_password);
        rePasswordEt = findViewById(R.id.et_re_password);
        submitBtn = findViewById(R.id.btn_submit);
        chooseCountryLayout = findViewById(R.id.choose_country_rl);
        countryTv = findViewById(R.id.res_country_tv);

        userInputLayout = findViewById(R.id.reg_input_user);
        codeInputLayout = findViewById(R.id.reg_input_code);
        pwInputLayout = findViewById(R.id.reg_input_pw);
        rePwInputLayout = findViewById(R.id.reg_input_repw);

        // The visibility toggle appears only while the field has text; the end icon is tinted
        // white each time the toggle is enabled again.
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 0){
                    pwInputLayout.setPasswordVisibilityToggleEnabled(false);
                } else {
                    pwInputLayout.setPasswordVisibilityToggleEnabled(true);
                    pwInputLayout.setEndIconTintList(ColorStateList.valueOf(Color.WHITE));
                }
            }
        });

        // Same toggle and tint rule for the confirmation field.
        rePasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 0){
                   rePwInputLayout.setPasswordVisibilityToggleEnabled(false);
                } else {
                    rePwInputLayout.setPasswordVisibilityToggleEnabled(true);
                    rePwInputLayout.setEndIconTintList(ColorStateList.valueOf(Color.WHITE));
                }
            }
        });

    }

    @Override
    protected void initData() {
        setTitle(R.string.txt_register);
        setTransparentStatusBar();

        chooseCountryLayout.setOnClickListener(v -> {
            // Opens the picker with request code 100. onActivityResult checks only the result code
            // 100 that PickCountryActivity sets, not the request code.
            ARouter.getInstance().build("/main/smart_home/PickCountryActivity").navigation(activity, 100);
        });

        // Only the email is checked before sending a code. Errors are cleared first so that only
        // the current problem is shown.
        sendCodeBtn.setOnClickListener(v -> {
            clearInputErrors();
            String mobile = mobileEt.getText().toString();
            if (TextUtils.isEmpty(mobile)){
                userInputLayout.setError(getString(R.string.txt_ple_enter_email));
            } else if (!Utils.isEmail(mobile)){
                userInputLayout.setError(getString(R.string.txt_email_error));
            } else {
                if (countdown == null){
                    countdown = new Countdown(sendCodeBtn, getString(R.string.txt_resend_code), 60);
                }
                // Started before the request. onSendCodeFailed stops it so the user can retry.
                countdown.start();
                presenter.sendVerifCode(mobile);
            }
        });

        // Checks run in a fixed order and stop at the first failure, so at most one field shows an
        // error; for example, a valid email with an empty code flags only the code. A mismatched
        // confirmation also empties the confirmation field. The code's format is not checked.
        submitBtn.setOnClickListener(v -> {
            String mobile = mobileEt.getText().toString();
            String code = codeEt.getText().toString();
            String password = passwordEt.getText().toString();
            String rePassword = rePasswordEt.getText().toString();

            clearInputErrors();

            if (TextUtils.isEmpty(mobile)){
                userInputLayout.setError(getString(R.string.txt_ple_enter_email));
            } else if (!Utils.isEmail(mobile)){
                userInputLayout.setError(getString(R.string.txt_email_error));
            } else if (TextUtils.isEmpty(code)){
                codeInputLayout.setError(getString(R.string.txt_ple_enter_code));
            } else if (TextUtils.isEmpty(password)){
                pwInputLayout.setError(getString(R.string.txt_ple_enter_pw));
            } else if (!Utils.isPassWord(password)){
                pwInputLayout.setError(getString(R.string.txt_isPw));
            } else if (TextUtils.isEmpty(rePassword)){
                rePwInputLayout.setError(getString(R.string.txt_ple_enter_rpw));
            } else if (!password.equals(rePassword)){
                rePwInputLayout.setError(getString(R.string.txt_pw_inconsistent));
                rePasswordEt.setText("");
            } else {
                // The field named mobile holds the email address that passed the checks above.
                presenter.register(mobile, code, password, countryCode);
            }
        });
    }

    /**
     * Called by the presenter after registration. It finishes every activity tracked by
     * activityManager, resumes JPush, sets "is_login" and opens MainActivity; data is not read.
     */
    @Override
    public void showData(Object data) {
        activityManager.killAllActivity();
        JPushInterface.resumePush(activity);
        SPUtils.put("is_login", Boolean.TRUE);
        ARouter.getInstance().build("/main/smart_home/MainActivity").navigation();
    }

    /**
     * countdown is null when no code was ever requested, so there is nothing to stop.
     */
    @Override
    public void onSendCodeFailed() {
        if (countdown != null){
            countdown.stop();
        }
    }

    public void clearInputErrors(){
        userInputLayout.setError(null);
        codeInputLayout.setError(null);
        pwInputLayout.setError(null);
        rePwInputLayout.setError(null);
    }

    /**
     * Colour 0 is fully transparent. The fullscreen layout flag draws the content under the status
     * bar, and the light status bar flag switches the bar's icons to a dark colour.
     */
    public void setTransparentStatusBar(){
        Window window = getWindow();
        window.setStatusBarColor(0);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * The display name follows the device language: "zh" uses the Chinese name, "ru" uses the
     * Russian name and any other language uses the English name. countryCode is set from the
     * locale field whatever the display language is, and a null intent or a null country leaves
     * everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == 100) {
            if (data != null){
                CountryData countryData = data.getParcelableExtra("data");
                if (countryData != null){
                    String locale = Locale.getDefault().getLanguage();

                    if (locale.contains("zh")){
                        countryTv.setText(countryData.getZh());
                    } else if (locale.contains("ru")){
                        countryTv.setText(countryData.getRu());
                    } else {
                        countryTv.setText(countryData.getEn());
                    }

                    countryCode = countryData.getLocale();
                    userInputLayout.setHint(getString(R.string.txt_ple_enter_email));
                }
            }
        }
    }
}
