/*
 * Handles changing the member's account in two steps: requesting a verification code for the new
 * account, then submitting the account, code and token together. Both calls post JSON built from
 * the common parameters plus an inner data map, and results arrive on the main thread. A sent code
 * only produces a toast. A successful change toasts, sets result code 100 on the activity and
 * finishes it. The static onAccountError and onModifyError hand an ApiException back to the
 * private handlers.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.R;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import http.HttpRequest;

import api.ApiException;

import app.presenter.callback.ModifyErrorConsumer;
import app.presenter.callback.SendCodeErrorConsumer;

import view.ModifyMobileView;

import java.util.Map;

public class ModifyMobilePresenter extends BasePresenter<ModifyMobileView> {
    public ModifyMobilePresenter(LifecycleOwner lifecycleOwner, ModifyMobileView view) {
        super(lifecycleOwner);
        setView(view);
    }

    // 发送验证码
    public void sendVerifyCode(String account) {
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        Map<String, Object> innerData = ApiConstants.getParam();
        innerData.put("account", account);
        paramMap.put("data", innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        // The reply is parsed as a String but only confirms success; its content is never shown.
        HttpRequest.postEncryptForm("member/sendVerifCode")
                .add("data", paramJson)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this))
                .subscribe( data -> {
                    showCodeSent(((String) data));
                }, new SendCodeErrorConsumer(this));
    }

    // 显示验证码发送成功
    private void showCodeSent(String data) {
        // 发送成功
        ((ModifyMobileView) view).showToast(activity.getString(R.string.txt_send_code_ok));
    }

    // 处理发送验证码 - 错误情况
    public static void onAccountError(ModifyMobilePresenter presenter, ApiException e) {
        // Static entry for the error consumer. The private method stops the countdown and toasts the
        // message.
        presenter.showAccountError(e);
    }

    // 显示发送验证码异常
    private void showAccountError(ApiException e) {
        ((ModifyMobileView) view).showData(null);
        ((ModifyMobileView) view).showToast(e.getMessage());
    }

    // 执行修改账号
    public void modifyAccount(String account, String vcode, String token) {
        // The caller supplies the token, which goes into the inner data map along with the account
        // and the verification code.
        Map<String,Object> paramMap = ApiConstants.getCommParam();
        Map<String,Object> innerData = ApiConstants.getParam();
        innerData.put("account",account);
        innerData.put("vcode",vcode);
        innerData.put("token",token);
        paramMap.put("data",innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/modifyAccount")
                .add("data", paramJson)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
            .to(RxLife.to(this))
                .subscribe( data -> {
                    onModifyDone(((String) data));
                }, new ModifyErrorConsumer(this));
    }

    // 处理修改账号 - 完成
    private void onModifyDone(String data) {
        ((ModifyMobileView) view).showToast(activity.getString(R.string.txt_modify_ok));
        // Result code 100 goes back to the activity that started this screen before it closes, so
        // that caller can react to the changed account.
        activity.setResult(100);
        activity.finish();
    }

    // 处理修改账号 - 错误
    public static void onModifyError(ModifyMobilePresenter presenter, ApiException e) {
        presenter.showModifyError(e);
    }

    // 显示修改错误
    private void showModifyError(ApiException e) {
        ((ModifyMobileView) view).hideLoading();
        ((ModifyMobileView) view).showToast(e.getMessage());
    }
}
