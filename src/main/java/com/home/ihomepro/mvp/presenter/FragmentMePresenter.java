/*
 * Fetches the member's profile from member/getMemberInfo and hands it to the InfoView.
 * loadUserInfo serializes the common parameters to JSON and sends them as the form field data. The
 * reply is parsed as UserInfo and delivered on the main thread to showUserInfo. Failures go to
 * FragmentMePresenterCallback, and the static onUserInfoError routes an ApiException back into the
 * presenter, which toasts its message.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.entity.UserInfo;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import api.ApiException;

import http.HttpRequest;

import app.presenter.callback.FragmentMePresenterCallback;

import ui.InfoView;

import java.util.Map;

public class FragmentMePresenter extends BasePresenter<InfoView> {

    public FragmentMePresenter(LifecycleOwner lifecycleOwner, InfoView view) {
        super(lifecycleOwner);
        setView(view);
    }

    // 加载会员信息
    public void loadUserInfo() {
        // Unlike the other presenters, no nested data map is added here, so the request carries
        // only the common parameters.
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        String paramJson = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/getMemberInfo")
                .add("data", paramJson)
                .asResponse(UserInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(data -> {
                    // 加载成功
                    showUserInfo(((UserInfo) data));
                }, new FragmentMePresenterCallback(this));
    }

    // 显示会员信息
    private void showUserInfo(UserInfo data) {
        ((InfoView) view).showData(data);
    }

    // 网络异常
    public static void onUserInfoError(FragmentMePresenter presenter, ApiException e) {
       presenter.showErrorMessage(e);
    }

    // 显示网络异常信息
    private void showErrorMessage(ApiException e) {
        ((InfoView) view).showToast(e.getMessage());
    }

}
