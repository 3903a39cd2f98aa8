/*
 * Lets a user replace their phone number. The current number is taken from the "modify_number"
 * intent extra. A new number must pass the same empty and phone checks before a verification code
 * is requested, and the request starts a 60-count countdown on the send button. Submit checks the
 * number again, requires a code, then passes both to the presenter. showData stops the countdown.
 */
package com.home.ihomepro.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.utils.Countdown;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.R;
import com.home.ihomepro.mvp.presenter.ModifyMobilePresenter;

import view.ModifyMobileView;

/**
 * 修改手机号
 */
@Route(path = "/main/smart_home/ModifyMobileActivity")
public class ModifyMobileActivity extends BaseActivity<ModifyMobilePresenter> implements ModifyMobileView {


    private EditText newMobileEt;
    private EditText codeEt;
    private TextView sendCodeBtn;
    private TextView submitBtn;
    private TextView mobileTv;

    /**
     * Created on the first send and reused afterward, so repeated taps restart the same countdown
     * rather than making new ones.
     */
    private Countdown countdown;// 倒计时


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_mobile;
    }

    @Override
    protected void initView() {

        titleView = findViewById(R.id.base_title_tv);
        newMobileEt = findViewById(R.id.tv_new_mobile);
        codeEt = findViewById(R.id.et_code);
        sendCodeBtn = findViewById(R.id.btn_code);
        mobileTv = findViewById(R.id.mobile_tv);

        submitBtn = findViewById(R.id.btn_submit);

    }

    @Override
    public ModifyMobilePresenter createPresenter() {
        return new ModifyMobilePresenter(this, this);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText(getString(R.string.txt_mobile_title));
        Intent intent = getIntent();
        String mobile = intent.getStringExtra("modify_number");
        mobileTv.setText(mobile);

        sendCodeBtn.setOnClickListener(this::onSendCodeClick);
        submitBtn.setOnClickListener(this::onSubmitClick);
    }

    private void onSendCodeClick(View v) {
        String mobile = newMobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.txt_mobile));
            return;
        }
        if (!Utils.isPhone(mobile)) {
            showToast(getString(R.string.txt_mobile_error));
            return;
        }
        if (null == countdown) {
            countdown = new Countdown(sendCodeBtn, getString(R.string.txt_resend_code), 60);
        }
        // The countdown starts before the code request is made and does not depend on how that
        // request turns out.
        countdown.start();
        presenter.sendVerifyCode(mobile);
    }

    private void onSubmitClick(View v) {
        String mobile = newMobileEt.getText().toString();
        String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.txt_mobile));
            return;
        }
        if (!Utils.isPhone(mobile)) {
            showToast(getString(R.string.txt_mobile_error));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.txt_ple_enter_code));
            return;
        }

        // The third argument is always passed as an empty string.
        presenter.modifyAccount(mobile, code, "");
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showData(Object data) {
        // countdown is still null if no code was ever requested, which is why it is checked first.
        if (null != countdown) {
            countdown.stop();
        }
    }
}
