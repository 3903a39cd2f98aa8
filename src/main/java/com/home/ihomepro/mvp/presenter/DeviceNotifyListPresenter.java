/*
 * Loads one page of house device notifications, using a caller-chosen key for the identifier, and
 * gives the paged result to the view. No loading indicator is shown. On failure the view receives
 * null and a toast with the exception's message instead.
 */
package com.home.ihomepro.mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.NotifyListErrorConsumer2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.entity.PageList;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.entity.DeviceNotifyContent;
import com.rxjava.rxlife.RxLife;

import ui.InfoView;

import http.HttpRequest;

import java.util.Map;

import api.ApiException;

public class DeviceNotifyListPresenter extends BasePresenter<InfoView> {

    public DeviceNotifyListPresenter(LifecycleOwner owner, InfoView view) {
        super(owner);
        setView(view);
    }

    /**
     * apiname becomes the key in the data map and keyOrid its value, so one endpoint can be
     * queried by whichever identifier the caller names. For example, loadNotifyList("x", "7", 2)
     * sends the data map {"x":"7","page":2}, with page as a number.
     */
    public void loadNotifyList(String apiname, String keyOrid, int page) {

        Map<String, Object> paramMap = ApiConstants.getCommParam();

        Map<String, Object> dataMap = ApiConstants.getParam();
        dataMap.put(apiname, keyOrid);
        dataMap.put("page", page);
        paramMap.put("data", dataMap);
        String jsonParam = GsonUtils.objectToJson(paramMap);
        HttpRequest.postEncryptForm("member/getHouseDeviceNotifyList")
                .add("data", jsonParam)
                .asResponsePageList(DeviceNotifyContent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(this::showNotifyList,
                        new NotifyListErrorConsumer2(this)
                );
    }

    private void showNotifyList(PageList<DeviceNotifyContent> apartmentList) {
        if (view == null)
            return;
        view.showData(apartmentList);

    }

    private void showNotifyListError(ApiException exp) {
        if (view == null)
            return;

        // Sends null as the data so the view gets an empty result alongside the toast.
        view.showData(null);

        view.showToast(exp.getMessage());
    }

    public static void onNotifyListFailed(DeviceNotifyListPresenter presenter, ApiException exp) {
        presenter.showNotifyListError(exp);
    }

}
