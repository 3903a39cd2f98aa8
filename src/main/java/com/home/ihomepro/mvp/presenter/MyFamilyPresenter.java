/*
 * Lists the houses the member belongs to and lets the member ask to join another house with an
 * invite code. showJoinDialog collects and checks the code, then applyToFamily shows the loading
 * state and posts it; success hides loading and shows a confirmation toast. loadHouses sends the
 * common parameters only and passes the list to the view. Failures of either request reach the
 * private handlers through consumer classes that call the static report methods.
 */
package com.home.ihomepro.mvp.presenter;

import android.app.Dialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.FamilyData;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import java.util.List;
import java.util.Map;

import api.ApiException;

import app.presenter.callback.MyFamilyHouseErrorConsumer;
import app.presenter.callback.MyFamilyPresenterCallback;

import view.FamilyView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MyFamilyPresenter extends BasePresenter<FamilyView> {

    public MyFamilyPresenter(LifecycleOwner lifecycleOwner, FamilyView mView) {
        super(lifecycleOwner);
        setView(mView);
    }

    /**
     * A failed house load clears the list by passing null to showData, then shows the server's
     * error message.
     */
    private void showHousesError(ApiException apiException) {
        if (view == null) return;
        view.showData(null);//清空数据
        view.showToast(apiException.getErrorMsg());
    }

    /**
     * A failed join request leaves the house list alone; it only ends the loading state started in
     * applyToFamily.
     */
    private void showApplyError(ApiException apiException) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(apiException.getErrorMsg());
    }

    /**
     * Static bridges let the error consumer classes reach the private handlers.
     */
    public static void reportApplyError(MyFamilyPresenter mMyFamilyPresenter, ApiException apiException) {
        mMyFamilyPresenter.showApplyError(apiException);
    }

    public static void reportHousesError(MyFamilyPresenter mMyFamilyPresenter, ApiException e) {
        mMyFamilyPresenter.showHousesError(e);
    }

    /**
     * The response string is not read; success only ends loading and toasts, and the house list is
     * not reloaded here.
     */
    private void onApplySuccess(String o) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(activity.getString(R.string.txt_submit_apply_join_ok));
    }

    private void showHouses(List<FamilyData> resultList) {
        if (view == null) return;
        view.showData(resultList);
    }

    /**
     * 查询加入的房屋
     */
    public void loadHouses() {
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();

        String json = GsonUtils.objectToJson(stringObjectMap);

        ObservableLife subscribe = HttpRequest.postEncryptForm("member/getMemberHouses")
                .add("data", json)
                .asResponseList(FamilyData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this));

        // The result is cast to a FamilyData list and shown through the null-checked showHouses.
        subscribe.subscribe(listResponse -> MyFamilyPresenter.this.showHouses((List<FamilyData>) listResponse), new MyFamilyHouseErrorConsumer(MyFamilyPresenter.this));
    }

    /**
     * 显示加入家庭对话框
     */
    public void showJoinDialog() {
        new BaseDialog(activity, R.layout.base_dialog_input_layout, false) {
            @Override
            protected void getMView(View dialogView, Dialog dialog) {
                TextView title = (TextView) dialogView.findViewById(R.id.dl_title);
                EditText roomNoEt = (EditText) dialogView.findViewById(R.id.dl_input_et);
                TextView 取消 = (TextView) dialogView.findViewById(R.id.dl_cancel);
                TextView btn_确认 = (TextView) dialogView.findViewById(R.id.db_confirm);
                title.setText(R.string.txt_apply_family);
                // Text class with the visible-password variation, so the typed code stays readable
                // and keyboards typically offer no word suggestions.
                roomNoEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                roomNoEt.setHint(R.string.txt_ple_invite_code);
                取消.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                btn_确认.setOnClickListener(v -> {
                    String room_no = roomNoEt.getText().toString();
                    // Only null or zero-length input is rejected, so a code of spaces is still
                    // sent. On rejection the dialog stays open for another try.
                    if (TextUtils.isEmpty(room_no)) {
                        MyFamilyPresenter.this.view.showToast(MyFamilyPresenter.this.activity.getString(R.string.txt_ple_enter_invite_code));
                        return;
                    }
                    // The request starts before the dialog closes; loading is shown by
                    // applyToFamily.
                    MyFamilyPresenter.this.applyToFamily(room_no);
                    dialog.dismiss();
                });
            }
        };
    }


    /**
     * 申请加入家庭
     */
    public void applyToFamily(String room_no) {
        // No null-view check here, so a view must be attached when this is called.
        view.showLoading();

        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();
        Map<String, Object> params = ApiConstants.getParam();
        // The code goes under the key invite_code in the nested map, which is stored under "data"
        // and serialized into the form field "data".
        params.put("invite_code", room_no);
        stringObjectMap.put("data", params);

        String json = GsonUtils.objectToJson(stringObjectMap);

        ObservableLife subscribe = HttpRequest.postEncryptForm("member/applyHouseMember")
                .add("data", json)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this));

        subscribe.subscribe(listResponse -> MyFamilyPresenter.this.onApplySuccess((String) listResponse), new MyFamilyPresenterCallback(MyFamilyPresenter.this));
    }
}
