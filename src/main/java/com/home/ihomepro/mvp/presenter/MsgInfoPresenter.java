/*
 * Loads one system notification's details from member/getSystemNotifyInfo by message id and shows
 * them in an InfoView. loadMsgInfo shows loading, nests the id under data in the common parameters
 * and parses the reply as InviteMsgData. showMsgInfo shows the data and showMsgError toasts the
 * message, and each hides loading first. onInfoFailed is the static route to showMsgError.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.entity.InviteMsgData;
import com.rxjava.rxlife.RxLife;

import ui.InfoView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import http.HttpRequest;

import api.ApiException;

import app.presenter.callback.MsgInfoErrorConsumer;

import java.util.Map;

public class MsgInfoPresenter extends BasePresenter<InfoView> {
    public MsgInfoPresenter(LifecycleOwner lifecycleOwner, InfoView view) {
        super(lifecycleOwner);
        setView(view);
    }
    // 消息详情
    public void loadMsgInfo(String msgId) {
        ((InfoView) view).showLoading();
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        Map<String,Object> innerData = ApiConstants.getParam();
        // The key here is msg_id, not the id used by the other requests.
        innerData.put("msg_id", msgId);
        paramMap.put("data", innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/getSystemNotifyInfo")
                .add("data", paramJson)
                .asResponse(InviteMsgData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe( data -> {
                    showMsgInfo(((InviteMsgData)data));
                }, new MsgInfoErrorConsumer(this));
    }

    // 显示消息详情
    private void showMsgInfo(InviteMsgData data) {
        // Skipped when the view is detached before the reply arrives on the main thread.
        if (view == null) {
            return;
        }
        ((InfoView) view).hideLoading();
        ((InfoView) view).showData(data);
    }

    // 网络异常处理
    public static void onInfoFailed(MsgInfoPresenter presenter, ApiException e) {
        presenter.showMsgError(e);
    }

    // 显示网络异常
    private void showMsgError(ApiException e) {
        if (view == null) {
            return;
        }
        ((InfoView) view).hideLoading();
        ((InfoView) view).showToast(e.getMessage());
    }


}
