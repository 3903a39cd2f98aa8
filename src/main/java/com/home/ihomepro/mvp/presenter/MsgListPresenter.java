/*
 * Backs a message list with three paged sources (house-member applications, system notifications
 * and device notifications) and two actions on single entries: approving or rejecting an
 * application, and deleting a message. Each page load sends the page number nested under data and
 * passes the PageList to showPageList. On error it toasts the message and calls
 * showPageList(null). The two actions show loading and post the id; on success they hide loading
 * and call showData(null). Each request has its own error consumer, and the static ...Failed
 * methods forward an ApiException to the matching private handler.
 */
package com.home.ihomepro.mvp.presenter;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.entity.PageList;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.InviteMsgData;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import http.HttpRequest;

import api.ApiException;

import app.presenter.callback.MsgDeleteErrorConsumer;
import app.presenter.callback.ApplyListErrorConsumer;
import app.presenter.callback.MsgListPresenterCallback;
import app.presenter.callback.MsgListPresenterSyncCallback;
import app.presenter.callback.MsgListPresenterUpdateCallback;

import view.MsgListView;

import java.util.Map;

public class MsgListPresenter extends BasePresenter<MsgListView> {

    public MsgListPresenter(LifecycleOwner lifecycleOwner, MsgListView view) {
        super(lifecycleOwner);
        setView(view);
    }

    /**
     * Asks for confirmation before deleting. isSysNotify passes through unchanged to
     * deleteMessage, where it picks the endpoint.
     */
    public void confirmDelete(String id, boolean isSysNotify) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.txt_hint);
        builder.setMessage(R.string.txt_is_del_msg);
        builder.setPositiveButton(R.string.txt_ok,(dialog, which) -> {
            onDeleteConfirmed(id, isSysNotify, dialog, which);
        });
        builder.setNegativeButton(R.string.txt_cancel,(dialog, which) -> {
            onDeleteCancelled(dialog, which);
        });
        // create() then show() opens the dialog at once; nothing is returned, so the outcome
        // arrives only through the button callbacks.
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onDeleteConfirmed(String id, boolean isSysNotify, DialogInterface dialog, int which) {
        // The dialog is dismissed first, then deleteMessage shows loading and starts the request.
        dialog.dismiss();
        deleteMessage(id, isSysNotify);
    }

    /**
     * Static because it only touches the dialog: cancelling closes it and sends nothing.
     */
    static private void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // 邀请列表
    public void loadApplyMemberList(int page) {
        // The page number goes into the inner data map. The three list loaders differ only in
        // endpoint and error consumer.
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        Map<String, Object> innerData = ApiConstants.getParam();
        innerData.put("page", page);
        paramMap.put("data", innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/getApplyHouseMemberList")
                .add("data", paramJson)
                .asResponsePageList(InviteMsgData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(data -> {
                    // asResponsePageList parses the reply as a page of InviteMsgData, which
                    // arrives here as a raw PageList.
                    showApplyList(((PageList) data));
                }, new ApplyListErrorConsumer(this));
    }
    // 显示邀请列表
    private void showApplyList(PageList data) {
        // A reply that arrives after the view is detached is dropped.
        if (view == null) {
            return;
        }
        ((MsgListView) view).showPageList(data);
    }

    // 邀请列表错误处理
    public static void onApplyListFailed(MsgListPresenter presenter, ApiException e) {
        presenter.showApplyListError(e);
    }

    // 显示邀请列表错误
    private void showApplyListError(ApiException e) {
        // Failure also calls showPageList(null) after the toast, so the view gets a list callback
        // on failure as well as on success.
        if (view == null) {
            return;
        }
        ((MsgListView) view).showToast(e.getMessage());
        ((MsgListView) view).showPageList(null);
    }

    // 系统通知
    public void loadSystemNotifyList(int page) {
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        Map<String, Object> innerData = ApiConstants.getParam();
        innerData.put("page", page);
        paramMap.put("data", innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        // System notifications use the same InviteMsgData entity as applications.
        HttpRequest.postEncryptForm("member/getSystemNotifyList")
                .add("data", paramJson)
                .asResponsePageList(InviteMsgData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe( data -> {
                    showNotifyList(((PageList) data));
                }, new MsgListPresenterSyncCallback(this));
    }

    // 显示系统通知
    private void showNotifyList(PageList data) {
        // Same detach guard as the application list; the page is passed on unchanged.
        if (view == null) {
            return;
        }
        ((MsgListView) view).showPageList(data);
    }

    // 系统通知错误处理
    public static void onNotifyListFailed(MsgListPresenter presenter, ApiException e) {
        presenter.showNotifyListError(e);
    }

    // 显示系统通知错误
    private void showNotifyListError(ApiException e) {
        if (view == null) {
            return;
        }
        ((MsgListView) view).showToast(e.getMessage());
        ((MsgListView) view).showPageList(null);
    }

    // 设备通知
    public void loadDeviceNotifyList(int page) {
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        Map<String, Object> innerData = ApiConstants.getParam();
        innerData.put("page", page);
        paramMap.put("data", innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/getDeviceNotifyList")
                .add("data", paramJson)
                .asResponsePageList(InviteMsgData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe( data -> {
                    showDeviceList(((PageList) data));
                }, new MsgListPresenterCallback(this));
    }

    // 显示设备通知
    private void showDeviceList(PageList data) {
        if (view == null) {
            return;
        }
        ((MsgListView) view).showPageList(data);
    }

    // 设备列表错误处理
    public static void onDeviceListFailed(MsgListPresenter presenter, ApiException e) {
        presenter.showDeviceListError(e);
    }

    // 设备消息错误处理
    private void showDeviceListError(ApiException e) {
        // Same failure handling as the other lists: toast first, then showPageList(null).
        if (view == null) {
            return;
        }
        ((MsgListView) view).showToast(e.getMessage());
        ((MsgListView) view).showPageList(null);
    }

    // 执行邀请
    public void checkApplyHouse(String id, String status) {
        ((MsgListView) view).showLoading();
        // Same endpoint and payload (id plus status) that InviteMemberInfoPresenter.checkInvite
        // sends; only the view callbacks differ.
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        Map<String, Object> innerData = ApiConstants.getParam();
        innerData.put("id",id);
        innerData.put("status",status);
        paramMap.put("data",innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/checkMemberApplyHouse")
                .add("data", paramJson)
                .asResponse(Object.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe( data ->{
                    // The reply is not inspected; success alone triggers the completion handling.
                    onApplyChecked(data);
                }, new MsgListPresenterUpdateCallback(this));
    }

    // 邀请执行结果的标准返回数据
    private void onApplyChecked(Object data) {
        // If the view is gone the call does nothing. Otherwise loading is hidden and
        // showData(null) signals completion with no payload.
        if (view == null) {
            return;
        }
        ((MsgListView) view).hideLoading();
        ((MsgListView) view).showData(null);
    }

    // 邀请执行错误处理
    public static void onApplyCheckFailed(MsgListPresenter presenter, ApiException e) {
        presenter.showApplyError(e);
    }

    // 显示错误信息
    private void showApplyError(ApiException e) {
        // Failure hides loading and toasts, but does not call showData, so the list is not
        // reloaded.
        if (view == null) {
            return;
        }
        ((MsgListView) view).hideLoading();
        ((MsgListView) view).showToast(e.getMessage());
    }

    // 删除消息
    public void deleteMessage(String id, boolean isSysNotify) {
        ((MsgListView) view).showLoading();
        // Loading is already showing at this point and is hidden only by onDeleteResult or
        // showDeleteError.
        Map<String, Object> paramMap = ApiConstants.getCommParam();
        Map<String,Object> innerData = ApiConstants.getParam();
        innerData.put("id",id);
        paramMap.put("data",innerData);
        String paramJson = GsonUtils.objectToJson(paramMap);
        // The flag picks the endpoint: true deletes a system notification via delSystemNotifyInfo,
        // and false deletes a membership application via delApplyHouseMemberInfo. The id is sent
        // the same way in both cases.
        String url = isSysNotify ? "member/delSystemNotifyInfo" : "member/delApplyHouseMemberInfo";
        HttpRequest.postEncryptForm(url)
                .add("data", paramJson)
                .asResponse(Object.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe( data ->{
                    onDeleteResult(data);
                }, new MsgDeleteErrorConsumer(this));
    }

    // 删除结果的标准返回处理
    private void onDeleteResult(Object data) {
        // Same completion handling as onApplyChecked: hide loading, then showData(null), only
        // when a view is attached.
        if (view == null) {
            // The check comes before hideLoading, so a detached view is never touched.
            return;
        }
        ((MsgListView) view).hideLoading();
        ((MsgListView) view).showData(null);
    }

    // 删除消息错误处理
    public static void onDeleteFailed(MsgListPresenter presenter, ApiException e) {
        presenter.showDeleteError(e);
    }

    // 删除消息错误的信息显示
    private void showDeleteError(ApiException e) {
        // Loading is hidden and the error toasted. The list stays as it was, because showData is
        // not called.
        if (view == null) {
            return;
        }
        ((MsgListView) view).hideLoading();
        ((MsgListView) view).showToast(e.getMessage());
    }
}
