/*
 * Loads the list of demo devices for a virtual experience screen. loadDemoDevices posts only the
 * common parameters as JSON in the form field "data" to app/getDemoDevices and parses the reply as
 * a list of DemoDevices on the main thread, bound to the presenter's lifecycle through RxLife.
 * Both handlers return early when the view is null.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.VirtualExperiencePresenterCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.entity.DemoDevices;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import java.util.List;
import java.util.Map;

import api.ApiException;

import views.VirtualExperienceView;

public class VirtualExperiencePresenter extends BasePresenter<VirtualExperienceView> {
    public VirtualExperiencePresenter(LifecycleOwner owner, VirtualExperienceView view) {
        super(owner);
        setView(view);
    }

    /**
     * Public static route into the private failure handler, for code outside this class that holds
     * the presenter.
     */
    public static void dispatchDemoDevicesFailure(VirtualExperiencePresenter virtualExperiencePresenter, ApiException e) {
        virtualExperiencePresenter.onDemoDevicesFailure(e);
    }



    /**
     * The parsed list goes to showData unchanged, including when it is empty.
     */
    private void onDemoDevicesLoaded(List result) {
        if (view == null){
            return;
        }
        view.showData(result);
    }

    private void onDemoDevicesFailure(ApiException e) {
        if (view == null){
            return;
        }
        // On failure the view still gets showData, with null, before the toast.
        view.showData(null);
        view.showToast(e.getErrorMsg());
    }



    /**
     * 获取体验设备列表
     */
    public void loadDemoDevices() {
        Map<String,Object> params = ApiConstants.getCommParam();
        String json = GsonUtils.objectToJson(params);
        HttpRequest.postEncryptForm("app/getDemoDevices")
                .add("data",json)
                .asResponseList(DemoDevices.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(res -> onDemoDevicesLoaded((List) res), new VirtualExperiencePresenterCallback(this));
    }
}
