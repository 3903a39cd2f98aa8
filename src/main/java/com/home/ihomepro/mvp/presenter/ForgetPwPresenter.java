/*
 * Runs a forgotten-password screen. sendVerifCode asks the server to send a verification code to
 * an account, and resetPassword submits the account, the code and the new password. Both build the
 * same payload: a common parameter map whose "data" entry holds the request fields, turned into
 * JSON and posted as the "data" field of an encrypted form. Results are observed on the main
 * thread, with RxLife tying the subscription to this presenter. Success handlers report through
 * the view, and errors go to callback objects constructed with this presenter.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.R;
import com.rxjava.rxlife.RxLife;

import app.presenter.callback.ResetPwCallback;
import app.presenter.callback.SendCodeCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import http.HttpRequest;

import api.ApiException;

import view.ForgetPwView;

import java.util.Map;

public class ForgetPwPresenter extends BasePresenter<ForgetPwView> {

    public ForgetPwPresenter(LifecycleOwner owner, ForgetPwView forgetPwView) {
        super(owner);
        setView(forgetPwView);
    }

    public void sendVerifCode(String account) {
        Map<String, Object> map = ApiConstants.getCommParam();
        Map<String, Object> pram = ApiConstants.getParam();
        pram.put("account", account);
        pram.put("check_account", "1");

        map.put("data", pram);
        String jsonString = GsonUtils.objectToJson(map);

        // Result handlers touch the view, so observeOn moves them onto the Android main thread
        // before subscribe runs them.
        HttpRequest.postEncryptForm("member/sendVerifCode")
                .add("data", jsonString)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(s -> onSendCodeSuccess(s), new SendCodeCallback(this)
                );
    }

    private void onSendCodeSuccess(String s) {
        view.showMessage(activity.getString(R.string.txt_send_code_ok));
    }

    /**
     * A static bridge, so code outside this class can reach the private error handler for a given
     * presenter.
     */
    public static void sendCodeFailed(ForgetPwPresenter forgetPwPresenter, ApiException e) {
        forgetPwPresenter.onSendCodeError(e);
    }

    private void onSendCodeError(ApiException e) {
        // On failure the view's countdown is stopped first, then the server's error text is shown.
        view.stopCountdown();
        view.showMessage(e.getMessage());
    }

    public static void resetPwFailed(ForgetPwPresenter getCodeForgetPwPresenter, ApiException e) {
        getCodeForgetPwPresenter.onResetPwError(e);
    }

    private void onResetPwSuccess(String s) {
        view.hideLoading();
        view.showMessage(activity.getString(R.string.txt_reset_pw_ok));
        // Success ends the screen: the activity is finished right after the confirmation message.
        activity.finish();
    }

    private void onResetPwError(ApiException e) {
        view.hideLoading();
        view.showMessage(e.getMessage());
    }

    public void resetPassword(String account, String code, String newPassword) {
        // Every outcome of this request must end with hideLoading, either in onResetPwSuccess
        // or in onResetPwError.
        view.showLoading();

        Map<String, Object> map = ApiConstants.getCommParam();
        Map<String, Object> pram = ApiConstants.getParam();
        pram.put("account", account);
        pram.put("vcode", code);
        pram.put("password", newPassword);

        map.put("data", pram);
        String jsonString = GsonUtils.objectToJson(map);

        HttpRequest.postEncryptForm("member/findpw")
                .add("data", jsonString)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(s -> onResetPwSuccess(s), new ResetPwCallback(this)
                );
    }
}
