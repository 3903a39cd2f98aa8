package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.BindDeviceListErrorConsumer;

import scheduler.MainScheduler;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.entity.BindDeviceData;
import com.rxjava.rxlife.RxLife;

import info.InfoView;

import http.HttpRequest;

import java.util.List;

import error.ApiException;

public class BindDeviceListPresenter extends BasePresenter<InfoView> {


    public BindDeviceListPresenter(LifecycleOwner owner, InfoView view) {
        super(owner);
        setView(view);
    }

    /**
     * A view must be attached, because showLoading is called without the null check the callbacks
     * use. Only the common params are sent, with no nested data map.
     */
    public void loadDevices() {
        view.showLoading();
        String jsonParam = GsonUtils.objectToJson(ApiConstants.getCommParam());


        HttpRequest.post("app/getAllDevices")
                .addParam("data", jsonParam)
                .asList(BindDeviceData.class)
                .observeOn(MainScheduler.mainThread())
                .as(RxLife.d(this))
                .subscribe(this::showDeviceList,
                        new BindDeviceListErrorConsumer(this)
                );
    }

    /**
     * Both the success and error handlers hide the loading indicator, so the showLoading from
     * loadDevices is matched either way.
     */
    private void showDeviceList(List<BindDeviceData> plantList) {
        if(view!=null){
            view.hideLoading();
            view.showData(plantList);
        }

    }

    private void showLoadError(ApiException exp) {
       if(view!=null){
           view.hideLoading();
           view.showToast(exp.getMessage());
       }
    }

    /**
     * Static entry for BindDeviceListErrorConsumer, since the handler it calls is private.
     */
    public static void onLoadFailed(BindDeviceListPresenter presenter, ApiException exp) {
        presenter.showLoadError(exp);
    }

}
