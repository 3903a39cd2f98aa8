/*
 * Sends two kinds of stock-registration request, one for a device and one for a product. Each
 * wraps its fields as JSON under a "data" form field and posts it encrypted. Results are observed
 * on the main thread, and RxLife binds the subscription to this presenter's lifecycle. Success
 * shows a fixed toast; failure is routed through an external error consumer, which can reach the
 * private handlers through the static methods. Every UI handler returns early when the view is
 * null.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.DeviceStockErrorConsumer;
import app.presenter.callback.ProductStockErrorConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.rxjava.rxlife.RxLife;

import ui.InfoView;

import http.HttpRequest;

import java.util.Map;

import api.ApiException;

public class AddDeviceStockPresenter extends BasePresenter<InfoView> {

    public AddDeviceStockPresenter(LifecycleOwner owner, InfoView view) {
        super(owner);
        setView(view);

    }



    public void addDeviceStock(String device_id, String device_sn) {

        // The common parameters form the outer map and the request-specific fields sit in a nested
        // map under "data"; that whole map is then serialized and sent as the form field "data".
        Map<String, Object> paramMap = ApiConstants.getCommParam();

        Map<String, Object> dataMap = ApiConstants.getParam();
        dataMap.put("device_id", device_id);
        dataMap.put("device_sn", device_sn);
        paramMap.put("data", dataMap);
        String jsonParam = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("factory/addNewDeviceStock")
                .add("data", jsonParam)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showDeviceStockAdded,
                        new DeviceStockErrorConsumer(this)
                );
    }

    public void addProductStock(String product_id, String component_no) {

        Map<String, Object> paramMap = ApiConstants.getCommParam();

        Map<String, Object> dataMap = ApiConstants.getParam();
        dataMap.put("product_id", product_id);
        // The server key here is component_mac while the argument is named component_no; the value
        // is passed through unchanged.
        dataMap.put("component_mac", component_no);
        paramMap.put("data", dataMap);
        String jsonParam = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("factory/addNewProductStock")
                .add("data", jsonParam)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showProductStockAdded,
                        new ProductStockErrorConsumer(this)
                );

    }

    private void showDeviceStockAdded(String deviceStock) {
        if (view == null)
            return;

        view.showToast("添加成功");
    }




    private void showProductStockAdded(String productStock) {
        if (view == null)
            return;

        view.showToast("添加成功");
    }

    /**
     * Public and static so that code outside the class, which cannot call the private handler, can
     * send a failed request back to this presenter.
     */
    public static void onDeviceStockFailed(AddDeviceStockPresenter presenter, ApiException exp) {
        presenter.showDeviceStockError(exp);
    }

    public static void onProductStockFailed(AddDeviceStockPresenter presenter, ApiException exp) {
        presenter.showProductStockError(exp);
    }


    private void showDeviceStockError(ApiException exp) {
        if (view == null)
            return;

        // Passes null to showData before the toast, so for a failed add the view receives an empty
        // result as well as the exception's message.
        view.showData(null);

        view.showToast(exp.getMessage());
    }


    private void showProductStockError(ApiException exp) {
        if (view == null)
            return;

        view.showData(null);

        view.showToast(exp.getMessage());
    }


}
