/*
 * Signs the member in and stores the session token. login shows loading, then sends the account,
 * password and JPush registration id to member/login. The parsed RegisterResult goes to
 * handleLoginResult on the main thread. Errors reach showLoginError through the static
 * onLoginFailed, which hides loading and toasts the message.
 */
package com.home.ihomepro.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.jpush.android.api.JPushInterface;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.RegisterResult;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import http.HttpRequest;

import api.ApiException;

import app.presenter.callback.LoginErrorConsumer;

import view.LoginView;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LifecycleOwner lifecycleOwner, LoginView view) {
        super(lifecycleOwner);
        setView(view);
    }

    // 执行登录处理
    public void login(String account, String password) {
        ((LoginView) view).showLoading();
        Map<String, Object> loginMap = ApiConstants.getCommParam();
        Map<String,Object> innerData = ApiConstants.getParam();
        innerData.put("account",account);
        innerData.put("password",password);
        // The device's push registration id is sent with the credentials; JPushInterface reads it
        // using the presenter's activity.
        innerData.put("jpush_register_id",JPushInterface.getRegistrationID(activity));
        loginMap.put("data",innerData);
        String loginJson = GsonUtils.objectToJson(loginMap);
        HttpRequest.postEncryptForm("member/login")
                .add("data", loginJson)
                .asResponse(RegisterResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe( result -> {
                    RegisterResult registerResult = (RegisterResult) result;
                    handleLoginResult(registerResult);
                }, new LoginErrorConsumer(this) );
    }

    // 处理登录结果
    private void handleLoginResult(RegisterResult result) {
        ((LoginView) view).hideLoading();
        // Loading is already hidden here. A null result and an empty token both count as a failed
        // login: they show the generic failure text and store nothing.
        if (result == null || TextUtils.isEmpty(result.getToken())) {
            String errorText = activity.getString(R.string.txt_login_fail);
            ((LoginView) view).showToast(errorText);
            return;
        }
        // The token is saved in shared preferences under the key token before showData("") tells
        // the view that login succeeded.
        SPUtils.put("token",result.getToken());
        ((LoginView) view).showData("");
    }

    // 处理登录异常
    public static void onLoginFailed(LoginPresenter presenter, ApiException e) {
        presenter.showLoginError(e);
    }

    // 显示登录异常
    private void showLoginError(ApiException e) {
        ((LoginView) view).hideLoading();
        ((LoginView) view).showToast(e.getMessage());
    }

}
