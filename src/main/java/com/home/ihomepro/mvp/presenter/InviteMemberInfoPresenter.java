/*
 * Loads one house-membership application and submits the user's decision on it. loadInviteInfo
 * posts the id to member/getApplyHouseMemberInfo and shows the returned InviteMsgData. checkInvite
 * posts the id and a status string to member/checkMemberApplyHouse and, on success, calls
 * showData(null) to mark completion. Both methods show loading before sending. Every success and
 * error handler hides loading again, but only while a view is still attached.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.entity.InviteMsgData;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import http.HttpRequest;

import api.ApiException;

import app.presenter.callback.InviteInfoErrorConsumer;
import app.presenter.callback.InviteCheckErrorConsumer;

import view.InviteMemberView;

import java.util.Map;

public class InviteMemberInfoPresenter extends BasePresenter<InviteMemberView> {
    public InviteMemberInfoPresenter(LifecycleOwner lifecycleOwner, InviteMemberView view) {
        super(lifecycleOwner);
        setView(view);
    }

    // 加载邀请信息
    public void loadInviteInfo(String id) {
        ((InviteMemberView)view).showLoading();
        // The id goes into an inner map stored under data in the common parameters. The whole map
        // is serialized to JSON and sent as the single encrypted form field data.
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        Map<String,Object> innerData = ApiConstants.getParam();
        innerData.put("id", id);
        paramMap.put("data", innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/getApplyHouseMemberInfo")
                .add("data", paramJson)
                .asResponse(InviteMsgData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe( data ->{
                    showInviteInfo(((InviteMsgData)data));
                }, new InviteInfoErrorConsumer((this)));
    }

    // 显示邀请信息
    private void showInviteInfo(InviteMsgData data) {
        // The reply arrives on the main thread and may come after the view is detached, so a null
        // view skips the update.
        if (view == null) {
            return;
        }
        ((InviteMemberView) view).hideLoading();
        ((InviteMemberView) view).showData(data);
    }
    // 处理邀请信息错误
    public static void onInfoFailed(InviteMemberInfoPresenter presenter, ApiException e) {
         // Static, so a caller holding only the presenter reference can route an error into the
         // private handler, which toasts the message.
         presenter.showInfoError(e);
    }
    // 显示邀请信息错误
    private void showInfoError(ApiException e) {
        if (view == null) {
            return;
        }
        ((InviteMemberView) view).hideLoading();
        ((InviteMemberView) view).showToast(e.getMessage());
    }

    // 执行邀请
    public void checkInvite(String id, String status) {
        ((InviteMemberView) view).showLoading();
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        Map<String, Object> innerData = ApiConstants.getParam();
        innerData.put("id", id);
        innerData.put("status", status);
        paramMap.put("data", innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/checkMemberApplyHouse")
                .add("data", paramJson)
                .asResponse(Object.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe( data ->{
                    // The reply is read as a plain Object and not inspected, so any successful
                    // response counts as done.
                    onCheckResult(data);
                }, new InviteCheckErrorConsumer((this)));
    }
    // 处理邀请执行结果
    private void onCheckResult(Object data) {
        if (view == null) {
            return;
        }
        ((InviteMemberView) view).hideLoading();
        ((InviteMemberView) view).showData(null);
    }
    // 处理邀请执行错误
    public static void onCheckFailed(InviteMemberInfoPresenter presenter, ApiException e) {
        presenter.showCheckError(e);
    }
    // 显示邀请执行错误信息
    private void showCheckError(ApiException e) {
        if (view == null) {
            return;
        }
        ((InviteMemberView) view).hideLoading();
        ((InviteMemberView) view).showToast(e.getMessage());
    }
}
