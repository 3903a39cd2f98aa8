/*
 * Fetches the full device list, sending only the common parameters as payload, and hands the
 * decoded DeviceClassifyData list to the view. showLoading is called before the request, and both
 * the success and error paths call hideLoading, so the indicator is cleared whichever way the
 * request ends.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.BindDeviceListErrorConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.entity.DeviceClassifyData;
import com.rxjava.rxlife.RxLife;

import ui.InfoView;

import http.HttpRequest;

import java.util.List;

import api.ApiException;

public class BindDeviceListPresenter extends BasePresenter<InfoView> {


    public BindDeviceListPresenter(LifecycleOwner owner, InfoView view) {
        super(owner);
        setView(view);
    }

    public void loadDevices() {
        view.showLoading();
        String jsonParam = GsonUtils.objectToJson(ApiConstants.getCommParam());


        HttpRequest.postEncryptForm("app/getAllDevices")
                .add("data", jsonParam)
                .asResponseList(DeviceClassifyData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showDeviceList,
                        new BindDeviceListErrorConsumer(this)
                );
    }

    private void showDeviceList(List<DeviceClassifyData> plantList) {
        if(view!=null){
            view.hideLoading();
            view.showData(plantList);
        }

    }

    /**
     * Within this class it is reached only through onLoadFailed; the null check covers a screen
     * that has already dropped its view.
     */
    private void showLoadError(ApiException exp) {
       if(view!=null){
           view.hideLoading();
           view.showToast(exp.getMessage());
       }
    }

    /**
     * Static bridge from outside the class to the private showLoadError.
     */
    public static void onLoadFailed(BindDeviceListPresenter presenter, ApiException exp) {
        presenter.showLoadError(exp);
    }

}
