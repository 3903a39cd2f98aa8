/*
 * Backs a screen that loads device classifications, submits a request to join a house by invite
 * code, and binds a device to a house. Each request starts with showLoading and posts its
 * JSON-encoded parameters encrypted under a "data" form field. The result arrives on the main
 * thread, and RxLife ties the subscription to this presenter's lifecycle. Every success and error
 * handler checks the view for null and calls hideLoading. A successful bind also broadcasts a
 * refresh, sets RESULT_OK and closes the activity, so the caller learns of the new device through
 * the activity result.
 */
package com.home.ihomepro.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.ApplyHouseMemberErrorConsumer;
import app.presenter.callback.BindDeviceErrorConsumer;
import app.presenter.callback.ClassifyLoadErrorConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.DeviceClassifyRoot;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import java.util.List;
import java.util.Map;

import api.ApiException;

import contract.ClassifyView;

public class DeviceClassificationPresenter extends BasePresenter<ClassifyView> {

    public DeviceClassificationPresenter(LifecycleOwner owner, ClassifyView view) {
        super(owner);
        setView(view);
    }

    public void loadClassifications() {
        view.showLoading();
        // Only the common parameters are sent; unlike the other two requests there is no nested
        // data map.
        String jsonParam = GsonUtils.objectToJson(ApiConstants.getCommParam());
        HttpRequest.postEncryptForm("app/getDevices")
                .add("data", jsonParam)
                .asResponseList(DeviceClassifyRoot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showClassifyList,
                        new ClassifyLoadErrorConsumer(this)
                );
    }


    public void applyHouseMember(String invite_code) {
        view.showLoading();
        Map<String, Object> paramMap = ApiConstants.getCommParam();

        Map<String, Object> dataMap = ApiConstants.getParam();
        dataMap.put("invite_code", invite_code);
        // The invite code travels inside a nested map under "data", and that map is serialized
        // with the common parameters into the "data" form field.
        paramMap.put("data", dataMap);
        String jsonParam = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/applyHouseMember")
                .add("data", jsonParam)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showJoinSuccess,
                        new ApplyHouseMemberErrorConsumer(this)
                );

    }



    public void bindDevice(String sn, String hourseId) {
        view.showLoading();

        Map<String, Object> paramMap = ApiConstants.getCommParam();

        Map<String, Object> dataMap = ApiConstants.getParam();
        dataMap.put("device_sn", sn);
        // The second argument is sent under the key house_id.
        dataMap.put("house_id", hourseId);
        paramMap.put("data", dataMap);
        String jsonParam = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/bindDevice")
                .add("data", jsonParam)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showAddSuccess,
                        new BindDeviceErrorConsumer(this)
                );
    }


    private void showClassifyList(List<DeviceClassifyRoot> classifyRoots) {
        if(view!=null){
            view.hideLoading();
            view.showData(classifyRoots);
        }

    }


    private void showClassifyError(ApiException exp) {
        if(view!=null){
            view.hideLoading();
            view.showToast(exp.getMessage());
        }
    }

    /**
     * Same steps as the classification error handler; it is kept separate so each request has its
     * own static entry point.
     */
    private void showBindError(ApiException exp) {
        if(view!=null){
            view.hideLoading();
            view.showToast(exp.getMessage());
        }
    }


    private void showApplyError(ApiException exp) {
        if(view==null)
            return;

        view.hideLoading();
        view.showToast(exp.getMessage());
    }


    private void showJoinSuccess(String res) {
        if(view==null)
            return;

        view.hideLoading();
        // Unlike the failure path, the success text comes from a string resource read through the
        // base presenter's activity rather than from the exception.
        view.showToast(activity.getString(R.string.txt_submit_apply_join_ok));
    }

    private void showAddSuccess(String res) {
        if(view!=null) {
            view.hideLoading();
            view.showToast(activity.getString(R.string.txt_add_success));
            // Ask the home screen to reload its device list
            Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
            activity.sendBroadcast(intent);
            // setResult has to come before finish for the starting activity to receive RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }




    /**
     * Static bridges, one per request, let code outside the class send a failure to the matching
     * private handler.
     */
    public static void onClassifyLoadFailed(DeviceClassificationPresenter presenter, ApiException exp) {
        presenter.showClassifyError(exp);
    }

    public static void onApplyFailed(DeviceClassificationPresenter presenter, ApiException exp) {
        presenter.showApplyError(exp);
    }

    public static void onBindFailed(DeviceClassificationPresenter presenter, ApiException exp) {
        presenter.showBindError(exp);
    }

}
