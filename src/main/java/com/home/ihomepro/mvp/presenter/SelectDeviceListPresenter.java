/*
 * Fetches a list for a device-selection screen and hands it to an InfoView. loadDeviceList picks
 * the endpoint from its type argument, posts only the common parameters as JSON in the form field
 * "data", and parses the reply as a list of SelectDeviceData on the main thread, bound to the
 * presenter's lifecycle through RxLife. Both handlers return without doing anything when the view
 * is null.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.SelectDeviceListPresenterCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.entity.SelectDeviceData;
import com.rxjava.rxlife.RxLife;

import ui.InfoView;

import http.HttpRequest;

import java.util.List;
import java.util.Map;

import api.ApiException;

public class SelectDeviceListPresenter extends BasePresenter<InfoView> {
    public SelectDeviceListPresenter(LifecycleOwner owner, InfoView listInfoView) {
        super(owner);
        setView(listInfoView);
    }

    /**
     * Public static route into the private failure handler, for code outside this class that holds
     * the presenter.
     */
    public static void dispatchDeviceListFailure(SelectDeviceListPresenter selectDeviceListPresenter, ApiException e) {
        selectDeviceListPresenter.onDeviceListFailure(e);
    }

    private void onDeviceListSuccess(List result) {
        if (view == null)
            return;
        view.showData(result);
    }

    private void onDeviceListFailure(ApiException e) {
        if (view == null)
            return;
        // A failure still calls showData, passing null, ahead of the toast with the server's
        // message.
        view.showData(null);
        view.showToast(e.getErrorMsg());
    }

    public void loadDeviceList(int type) {
        Map<String,Object> params = ApiConstants.getCommParam();
        String json = GsonUtils.objectToJson(params);
        // A type of 0 selects factory/getDeviceList; any other value, such as 1 or -1, selects
        // factory/getProductList.
        HttpRequest.postEncryptForm(type == 0?"factory/getDeviceList" : "factory/getProductList")
                .add("data",json)
                .asResponseList(SelectDeviceData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(
                        res -> onDeviceListSuccess((List) res),
                        new SelectDeviceListPresenterCallback(this)
                );
    }
}
