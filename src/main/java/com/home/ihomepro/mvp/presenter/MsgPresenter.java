/*
 * Fetches three things through encrypted form posts and hands each result to the attached MsgView
 * on the main thread: the unread-notification summary, the member's houses, and one house's device
 * notifications. Each request builds the common parameter map, serializes it to JSON and sends it
 * as a single "data" form field. RxLife.to(this) ties each subscription to this presenter's
 * lifecycle. Failures reach the private show*Error handlers through consumer classes that call the
 * static report methods. showFamilyChooser opens an anchored popup listing family names; picking a
 * different one updates the title, calls view.switchFamily and then closes the popup.
 */
package com.home.ihomepro.mvp.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.CheckFamilyAdapter;
import com.home.ihomepro.entity.DeviceNotifyData;
import com.home.ihomepro.entity.FamilyData;
import com.home.ihomepro.entity.UnReadMsg;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import api.ApiException;

import app.presenter.callback.FamilyListErrorConsumer;
import app.presenter.callback.NotifyListErrorConsumer;

import view.MsgView;

import y4.AnchorPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MsgPresenter extends BasePresenter<MsgView> {
    /**
     * Index in the chooser's items of the family shown in the title; reset to 0 on every
     * showFamilyChooser, so the first row is checked when no item matches. onFamilySelected
     * compares taps against it to tell a real change from a re-tap.
     */
    int selectedIndex;

    public MsgPresenter(LifecycleOwner lifecycleOwner, MsgView mView) {
        super(lifecycleOwner);
        setView(mView);
    }

    /**
     * Static bridges let the error consumer classes, which live in another package, reach the
     * private handlers below.
     */
    public static void reportUnreadError(MsgPresenter presenter, ApiException apiException) {
        presenter.showUnreadError(apiException);
    }

    public static void reportNotifyError(MsgPresenter presenter, ApiException apiException) {
        presenter.showNotifyError(apiException);
    }

    /**
     * Passing null to showData clears whatever the view showed before the failure; the null-view
     * check covers results arriving after the view is detached.
     */
    private void showNotifyError(ApiException apiException) {
        if (view == null) return;
        view.showData(null);//清空数据
        view.showToast(apiException.getErrorMsg());
    }

    private void showUnreadError(ApiException apiException) {
        if (view == null) return;
        view.showData(null);//清空数据
        view.showToast(apiException.getErrorMsg());
    }

    private void showUnReadMsg(UnReadMsg unReadMsg) {
        if (view == null) return;
        view.showData(unReadMsg);
    }

    private void showDeviceNotifies(List<DeviceNotifyData> deviceNotifyData) {
        if (view == null) return;
        view.setDeviceNotifies(deviceNotifyData);
    }

    /**
     * Used as the popup's dismiss listener, so the arrow returns to rotation 0 however the popup
     * closes (outside tap, re-tap or selection).
     */
    private static void resetArrow(ImageView li_arrow) {
        li_arrow.setRotation(0);
    }

    private static void dismissDialog(AnchorPopup mdDialog) {
        mdDialog.dismiss();
    }

    private void showUnreadList(List<FamilyData> list) {
        if (view == null) return;
        view.setFamilies(list);
    }

    /**
     * The current title is matched against items to pick the checked row. For example, title "Home
     * B" and items ["Home A", "Home B"] give selectedIndex 1. The loop stops at the first match,
     * so duplicate names check the earliest one.
     */
    public void showFamilyChooser(TextView tv_family_title, ImageView li_arrow, String[] items) {
        selectedIndex = 0;
        AnchorPopup mdDialog = new AnchorPopup(activity);
        mdDialog.setContentLayout(R.layout.dialog_choose_family_layout);
        mdDialog.setFocusAndOutsideEnable(true);
        mdDialog.setBackgroundDimEnable(true);
        mdDialog.setDimValue(0.4F);
        String currentFamilyName = tv_family_title.getText().toString();
        for (int i = 0; i < items.length; i++) {
            if (currentFamilyName.equals(items[i])) {
                selectedIndex = i;
                break;
            }
        }
        mdDialog.showAtAnchor(tv_family_title);
        mdDialog.setOnDismissListener(() -> resetArrow(li_arrow));
        // The adapter gets a fixed-size list over a copy of items, so later writes to the caller's
        // array do not show up in the popup.
        List<String> displayList = Arrays.asList(items.clone());
        RecyclerView rv_choose_family = (RecyclerView) mdDialog.findViewById(R.id.dl_list_rv);
        CheckFamilyAdapter checkFamilyAdapter = new CheckFamilyAdapter(displayList);
        checkFamilyAdapter.setSelectedPosition(selectedIndex);
        rv_choose_family.setLayoutManager(new LinearLayoutManager(activity));
        rv_choose_family.setAdapter(checkFamilyAdapter);

        checkFamilyAdapter.setOnItemClickListener((adapter, v, position) ->
                onFamilySelected(mdDialog, checkFamilyAdapter, tv_family_title, items, adapter, v, position));

        // The family-management row of the shared dialog layout is hidden in this chooser.
        RelativeLayout rl_family_manger = (RelativeLayout) mdDialog.findViewById(R.id.dl_family_manger);
        rl_family_manger.setVisibility(View.GONE);
    }

    public void loadUnreadMsg() {
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();

        String json = GsonUtils.objectToJson(stringObjectMap);

        // Same request shape as the other loaders; the response body is parsed as a single
        // UnReadMsg.
        ObservableLife subscribe = HttpRequest.postEncryptForm("member/getNotifyIndex")
                .add("data", json)
                .asResponse(UnReadMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this));

        subscribe.subscribe(msg -> MsgPresenter.this.showUnReadMsg((UnReadMsg) msg), new FamilyListErrorConsumer(MsgPresenter.this));
    }

    public void loadFamilies() {
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();

        String json = GsonUtils.objectToJson(stringObjectMap);

        ObservableLife subscribe = HttpRequest.postEncryptForm("member/getMemberHouses")
                .add("data", json)
                .asResponseList(FamilyData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this));

        subscribe.subscribe(listResponse -> MsgPresenter.this.showUnreadList((List) listResponse), new FamilyListErrorConsumer(MsgPresenter.this));
    }

    /**
     * house_id goes into a nested param map stored under "data" inside the common map. That whole
     * map is then serialized and sent again under the form field "data".
     */
    public void loadDeviceNotify(String house_id) {
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();
        Map<String, Object> params = ApiConstants.getParam();
        params.put("house_id", house_id);
        stringObjectMap.put("data", params);

        String json = GsonUtils.objectToJson(stringObjectMap);

        ObservableLife subscribe = HttpRequest.postEncryptForm("member/getHouseAllDeviceNotify")
                .add("data", json)
                .asResponseList(DeviceNotifyData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this));

        subscribe.subscribe(listResponse -> MsgPresenter.this.showDeviceNotifies((List) listResponse), new NotifyListErrorConsumer(MsgPresenter.this));
    }

    private void onFamilySelected(
            AnchorPopup mdDialog,
            CheckFamilyAdapter checkFamilyAdapter,
            TextView tv_family_title,
            String[] items,
            BaseQuickAdapter adapter,
            View v,
            int position
    ) {
        // Tapping the row that is already checked only closes the popup; the title, adapter and
        // view are left unchanged.
        if (selectedIndex == position) {
            mdDialog.dismiss();
            return;
        }
        checkFamilyAdapter.setSelectedPosition(position);
        checkFamilyAdapter.notifyDataSetChanged();
        tv_family_title.setText(items[position]);
        // position indexes the same items array used for the title, so the view receives the index
        // of the new family.
        view.switchFamily(position);
        // The popup closes 150 ms later, after the adapter has been told to redraw the new check
        // mark.
        tv_family_title.postDelayed(() -> MsgPresenter.dismissDialog(mdDialog), 150);
    }
}
