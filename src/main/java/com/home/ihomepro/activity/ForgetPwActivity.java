/*
 * Drives a password reset in which the first field, named mobile, is validated with Utils.isEmail.
 * The user requests a verification code for that address, then submits the code with a new
 * password entered twice. All checks happen here and are shown as errors on the TextInputLayouts,
 * which are cleared before each attempt. Valid input goes to ForgetPwPresenter via sendVerifCode
 * or resetPassword. The code button's Countdown starts on a valid send request, and stopCountdown
 * is the ForgetPwView hook that halts it.
 */
package com.home.ihomepro.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputLayout;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.utils.Countdown;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.R;
import com.home.ihomepro.mvp.presenter.ForgetPwPresenter;

import view.ForgetPwView;

@Route(path = "/main/smart_home/ForgetPwActivity")
public class ForgetPwActivity extends BaseActivity<ForgetPwPresenter> implements ForgetPwView{
    private TextView codeBtn,submitBtn;
    private EditText mobileEt,codeEt,passwordEt,rePasswordEt;
    private TextInputLayout mobileLayout,codeLayout,passwordLayout,rePasswordLayout;
    /**
     * Created lazily on the first valid send request and reused on later taps.
     */
    private Countdown countdown;

    @Override
    public void showData(Object object) {
    }

    @Override
    protected void initData() {
        setTitle(R.string.txt_forget_pw_title);
        setupStatusBar();
        codeBtn.setOnClickListener(view -> onSendCode(view));
        submitBtn.setOnClickListener(view -> onSubmit(view));
    }

    @Override
    protected void initView() {
        titleView =findViewById(R.id.base_title_tv);
        mobileEt = findViewById(R.id.et_mobile);
        codeEt = findViewById(R.id.et_code);
        codeBtn = findViewById(R.id.btn_code);
        passwordEt = findViewById(R.id.et_password);
        rePasswordEt = findViewById(R.id.et_re_password);
        submitBtn = findViewById(R.id.btn_submit);
        mobileLayout = findViewById(R.id.forget_input_user);
        codeLayout = findViewById(R.id.forget_input_code);
        passwordLayout = findViewById(R.id.forget_input_pw);
        rePasswordLayout = findViewById(R.id.forget_input_repw);
        // Each password field shows its visibility toggle only while non-empty, tinted white once
        // enabled.
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0){
                    passwordLayout.setPasswordVisibilityToggleEnabled(false);
                } else {
                    passwordLayout.setPasswordVisibilityToggleEnabled(true);
                    passwordLayout.setEndIconTintList(ColorStateList.valueOf(Color.WHITE));
                }
            }
        });
        rePasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0){
                    rePasswordLayout.setPasswordVisibilityToggleEnabled(false);
                } else {
                    rePasswordLayout.setPasswordVisibilityToggleEnabled(true);
                    rePasswordLayout.setEndIconTintList(ColorStateList.valueOf(Color.WHITE));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pw;
    }

    /**
     * Run at the start of each attempt so only the current first failing field shows an error.
     */
    private void clearErrors(){
        mobileLayout.setError(null);
        codeLayout.setError(null);
        passwordLayout.setError(null);
        rePasswordLayout.setError(null);
    }

    private void onSendCode(View view){
        clearErrors();
        String mobile = mobileEt.getText().toString();
        // An empty field and a non-email value get different messages; either way no code is
        // requested and the countdown is not started.
        if (TextUtils.isEmpty(mobile)){
            mobileLayout.setError(getString(R.string.txt_ple_enter_find_pw));
        } else if (!Utils.isEmail(mobile)) {
            mobileLayout.setError(getString(R.string.txt_email_error));
        } else {
            // Built once with the button, its resend text and 60, then reused rather than
            // recreated on each tap.
            if (countdown==null){
                countdown = new Countdown(codeBtn,getString(R.string.txt_resend_code),60);
            }
            // The timer starts before the request is made; stopCountdown exists to halt it when
            // the presenter calls back.
            countdown.start();
            presenter.sendVerifCode(mobile);
        }
    }

    private void onSubmit(View view){
        String mobile = mobileEt.getText().toString();
        String code = codeEt.getText().toString();
        String password = passwordEt.getText().toString();
        String rePassword = rePasswordEt.getText().toString();
        clearErrors();
        // Validation order: address present, address format, code present, password present,
        // password rule, confirmation present, match. The first failure stops the chain.
        if (TextUtils.isEmpty(mobile)){
            mobileLayout.setError(getString(R.string.txt_ple_enter_find_pw));
        } else if (!Utils.isEmail(mobile)) {
            mobileLayout.setError(getString(R.string.txt_email_error));
        } else if (TextUtils.isEmpty(code)) {
            codeLayout.setError(getString(R.string.txt_ple_enter_code));
        } else if (TextUtils.isEmpty(password)) {
            passwordLayout.setError(getString(R.string.txt_ple_enter_pw));
        } else if (!Utils.isPassWord(password)) {
            passwordLayout.setError(getString(R.string.txt_isPw));
        } else if (TextUtils.isEmpty(rePassword)) {
            rePasswordLayout.setError(getString(R.string.txt_ple_enter_rpw));
        } else if (!password.equals(rePassword)) {
            rePasswordLayout.setError(getString(R.string.txt_pw_inconsistent));
            rePasswordEt.setText("");
        } else {
            // The code is only checked for being non-empty; its correctness is left to the
            // presenter's request.
            presenter.resetPassword(mobile,code,password);
        }
    }

    @Override
    public void stopCountdown(){
        // Null until a code has been requested, so the guard makes this safe to call before any
        // send.
        if(countdown!=null){
            countdown.stop();
        }
    }

    @Override
    public ForgetPwPresenter createPresenter() {
        return new ForgetPwPresenter(this,this);
    }

    /**
     * Makes the status bar transparent with content laid out beneath it; the light-status-bar flag
     * switches the bar icons to dark.
     */
    public void setupStatusBar() {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

}
