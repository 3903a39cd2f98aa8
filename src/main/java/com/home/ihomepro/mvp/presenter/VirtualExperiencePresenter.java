package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import callback.VirtualExperiencePresenterCallback;

import scheduler.MainScheduler;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.entity.DemoDevices;
import com.rxjava.rxlife.e_2;

import http.HttpRequest;

import java.util.List;
import java.util.Map;

import exception.ApiException;

import views.VirtualExperienceView;

public class VirtualExperiencePresenter extends BasePresenter<VirtualExperienceView> {
    public VirtualExperiencePresenter(LifecycleOwner owner, VirtualExperienceView view) {
        super(owner);
        setView(view);
    }

    /**
     * Public static entry so the callback object can reach the private failure handler.
     */
    public static void dispatchDemoDevicesFailure(VirtualExperiencePresenter virtualExperiencePresenter, ApiException e) {
        virtualExperiencePresenter.onDemoDevicesFailure(e);
    }



    /**
     * Returns without touching the UI when no view is attached.
     */
    private void onDemoDevicesLoaded(List result) {
        if (view == null){
            return;
        }
        view.showDemoDevices(result);
    }

    private void onDemoDevicesFailure(ApiException e) {
        if (view == null){
            return;
        }
        // On failure the view still gets showDemoDevices, with null, before the toast.
        view.showDemoDevices(null);
        view.showToast(e.getErrorMsg());
    }



    /**
     * 获取体验设备列表
     */
    public void loadDemoDevices() {
        // Only the common parameters are sent, and the reply is parsed as a list of DemoDevices.
        Map<String,Object> params = ApiConstants.getCommParam();
        String json = GsonUtils.objectToJson(params);
        HttpRequest.post("app/getDemoDevices")
                .add("data",json)
                .asResponseList(DemoDevices.class)
                .d(MainScheduler.mainThread())
                .b(e_2.d(this))
                .b(res -> onDemoDevicesLoaded((List) res), new VirtualExperiencePresenterCallback(this));
    }
}
