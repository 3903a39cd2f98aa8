/*
 * Manages a member's warranty card images stored on the server: listing them, uploading a photo,
 * and deleting one after a confirmation dialog. Each call posts the common parameters as JSON in
 * the form field "data" to a member endpoint, observes the reply on the main thread and binds it
 * to the presenter's lifecycle with RxLife. Upload and delete show loading first, and their
 * handlers hide it; the list load shows none. On a successful delete, the card's list index is
 * handed back to the view.
 */
package com.home.ihomepro.mvp.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.WarrantyInquiryPresenterCardListCallback;
import app.presenter.callback.WarrantyInquiryPresenterDeleteCallback;
import app.presenter.callback.WarrantyInquiryPresenterUploadCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.WarrantyCardData;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import java.util.List;
import java.util.Map;

import api.ApiException;

import views.WarrantyInquiryView;

/**
 * 访问服务器存储在云端的保修卡的图片
 */

public class WarrantyInquiryPresenter extends BasePresenter<WarrantyInquiryView> {
    /**
     * Public static routes into the private failure handlers, one each for the list, upload and
     * delete requests, for code outside this class that holds the presenter.
     */
    public static void dispatchCardListFailure(WarrantyInquiryPresenter warrantyInquiryPresenter, ApiException e) {
        warrantyInquiryPresenter.onCardListFailure(e);
    }

    public static void dispatchUploadFailure(WarrantyInquiryPresenter warrantyInquiryPresenter, ApiException e) {
        warrantyInquiryPresenter.onUploadFailure(e);
    }

    public static void dispatchDeleteFailure(WarrantyInquiryPresenter warrantyInquiryPresenter, ApiException e) {
        warrantyInquiryPresenter.onDeleteFailure(e);
    }

    public WarrantyInquiryPresenter(LifecycleOwner owner, WarrantyInquiryView view) {
        super(owner);
        setView(view);
    }

    /**
     * The parsed list goes straight to showWarrantyCards, while a failed load only toasts the
     * server's message.
     */
    private void onCardListLoaded(List result) {
        view.showWarrantyCards(result);
    }

    private void onCardListFailure(ApiException e) {
        view.showToast(e.getErrorMsg());
    }

    private void onUploadSuccess(String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onWarrantyCardUploaded();
    }

    private void onUploadFailure(ApiException e) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }

    /**
     * index is the position the caller passed to deleteWarrantyCard, not anything read from the
     * reply; the reply body is ignored.
     */
    private void onDeleteSuccess(int index, String result) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onWarrantyCardDeleted(index);
    }

    private void onDeleteFailure(ApiException e) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }

    /**
     * 加载保修卡图片
     */
    public void loadWarrantyCards() {
        Map<String,Object> params = ApiConstants.getCommParam();
        String json = GsonUtils.objectToJson(params);
        HttpRequest.postEncryptForm("member/getMemberWarrantyCard")
                .add("data",json)
                .asResponseList(WarrantyCardData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(r -> onCardListLoaded((List) r), new WarrantyInquiryPresenterCardListCallback(this));
    }

    /**
     * 删除保修卡
     */
    public void showDeleteConfirm(int index, String id) {
        // Nothing is sent until the confirm button is pressed: confirm deletes and dismisses, and
        // cancel only dismisses.
        new BaseDialog(activity,R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View v, Dialog dialog) {
                TextView tvContent = v.findViewById(R.id.dl_content);
                TextView tvCancel = v.findViewById(R.id.dl_cancel);
                TextView tvOk = v.findViewById(R.id.db_confirm);
                tvContent.setText(R.string.txt_is_del_picture);
                tvCancel.setOnClickListener(vv -> closeDialog(dialog,vv));
                tvOk.setOnClickListener(vv -> confirmDelete(index,id,dialog,vv));
            }

            private void confirmDelete(int index, String id, Dialog dialog, View v) {
                // The request is started before the dialog is dismissed, and its loading indicator
                // appears on the view, not in the dialog.
                deleteWarrantyCard(index,id);
                dialog.dismiss();
            }

            private static void closeDialog(Dialog dialog, View v) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Can also be called directly, without the confirmation dialog; the server identifies the card
     * by id, and index only goes back to the view.
     */
    public void deleteWarrantyCard(int index, String id) {
        view.showLoading();
        Map<String,Object> params = ApiConstants.getCommParam();
        Map<String,Object> data = ApiConstants.getParam();
        data.put("id",id);
        params.put("data",data);
        String json = GsonUtils.objectToJson(params);
        HttpRequest.postEncryptForm("member/delMemberWarrantyCard")
                .add("data",json)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(r -> onDeleteSuccess(index,(String) r), new WarrantyInquiryPresenterDeleteCallback(this));
    }

    /**
     * 该上传的照片，上传给服务器
     */
    public void uploadWarrantyCard(String photoPaths) {
        // The single path is sent as a file part named "file"; on success the view is only told
        // that the upload finished, and no list reload is started here.
        view.showLoading();
        Map<String,Object> params = ApiConstants.getCommParam();
        String json = GsonUtils.objectToJson(params);
        HttpRequest.postEncryptForm("member/uploadMemberWarrantyCard")
                .add("data",json)
                .addFile("file", photoPaths)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(
                        r -> onUploadSuccess((String) r),
                        new WarrantyInquiryPresenterUploadCallback(this));
    }
}
