/*
 * Drives the sign-up screen: it asks the server for a verification code and then submits the
 * registration, reporting back to a RegisterView. Both requests take the common parameter map,
 * nest a second map of fields under "data", serialize the whole to JSON and post it as the form
 * field "data" to an encrypted-form endpoint. Replies are observed on the main thread and bound to
 * the presenter's lifecycle through RxLife. A registration counts as successful only when the
 * reply carries a non-empty token, which is then saved with SPUtils under "token".
 */
package com.home.ihomepro.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.jpush.android.api.JPushInterface;

import app.presenter.callback.RegisterPresenterCallback;
import app.presenter.callback.RegisterPresenterSyncCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.RegisterResult;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import java.util.Map;

import api.ApiException;

import view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(LifecycleOwner owner, RegisterView registerView) {
        super(owner);
        setView(registerView);
    }

    /**
     * Public static route into the private send-code failure handler, so code outside this class
     * that holds a presenter can hand it an ApiException.
     */
    public static void dispatchSendCodeFailure (RegisterPresenter registerPresenter , ApiException e){
        registerPresenter.onSendCodeFailure(e);
    }

    /**
     * Same kind of route for registration failures; its handler also clears the loading indicator
     * that register showed.
     */
    public static void dispatchRegisterFailure (RegisterPresenter registerPresenter , ApiException e){
        registerPresenter.onRegisterFailure(e);
    }

    /**
     * The response body is ignored; any successful reply only shows the "code sent" toast.
     */
    private void onSendCodeSuccess(String result){
        view.showToast(activity.getString(R.string.txt_send_code_ok));
    }

    /**
     * The view is told that sending failed before the server's error message is toasted.
     */
    private void onSendCodeFailure(ApiException e) {
        view.onSendCodeFailed();
        view.showToast(e.getErrorMsg());
    }

    private void onRegisterSuccess(RegisterResult result) {
        view.hideLoading();
        L.i("tag","----------注册结果---->"+result);
        if (result == null || TextUtils.isEmpty(result.getToken())) {//注册结果没有返回token的话，属于注册失败
            view.showToast(activity.getString(R.string.txt_reg_fail));
        }else {
            // The token is saved under "token" before the view is told of success through
            // showData, whose empty-string argument carries no data.
            SPUtils.put("token", result.getToken());
            view.showData("");
        }
    }

    private void onRegisterFailure(ApiException e) {
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }

    /**
     * 获取验证码
     */
    public void sendVerifCode(String phoneNumber) {
        // getCommParam supplies the shared request fields, while the fields for this call go into
        // the separate map from getParam, which is nested under "data".
        Map<String,Object> params = ApiConstants.getCommParam();
        Map<String,Object> data = ApiConstants.getParam();
        data.put("account",phoneNumber);
        params.put("data",data);
        String json = GsonUtils.objectToJson(params);
        HttpRequest.postEncryptForm("member/sendVerifCode")
                .add("data",json)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(
                        r->onSendCodeSuccess((String) r),
                        new RegisterPresenterSyncCallback(RegisterPresenter.this)
                );
    }

    /**
     * 注册
     */
    public void register(String phoneNumber,String verificationCode,String password,String country) {
        // Loading is shown here and hidden by both the success and the failure handler;
        // sendVerifCode shows no loading indicator.
        view.showLoading();
        Map<String,Object> params = ApiConstants.getCommParam();
        Map<String,Object> data = ApiConstants.getParam();
        data.put("account",phoneNumber);
        data.put("vcode",verificationCode);
        data.put("password",password);
        // The device's JPush registration ID, read with the activity as context, is sent along
        // with the account fields.
        data.put("jpush_register_id",JPushInterface.getRegistrationID(activity));
        data.put("country",country);
        params.put("data",data);
        String json = GsonUtils.objectToJson(params);
        HttpRequest.postEncryptForm("member/register").add("data",json).asResponse(RegisterResult.class).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(r->onRegisterSuccess((RegisterResult) r),new RegisterPresenterCallback(RegisterPresenter.this));
    }
}
