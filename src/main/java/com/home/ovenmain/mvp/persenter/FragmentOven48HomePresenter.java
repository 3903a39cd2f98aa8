/*
 * Fetches an oven's detail and per-function command lists, saves the returned functions and
 * sub-functions into the local database, and shows a dialog for picking a parameter. loadDetail
 * posts the device id. On the main thread, onDetailLoaded stores the functions before passing the
 * detail to the view. loadCmdList carries a type string through to view.showCmdList unchanged.
 * Errors reach the view through CmdListErrorHandler and DetailErrorAction, which call back via the
 * static entry points. The functionDialog field stops a second dialog from opening while one is
 * shown, and the type string both titles the dialog and travels with the chosen param.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.basecommom.entity.OvenFunction;
import com.home.basecommom.entity.OvenFunctionType;
import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.ovenmain.R;
import com.home.ovenmain.adapter.FunctionParamsAdapter;
import com.home.ovenmain.entity.OvenDeviceParamData;
import com.home.ovenmain.entity.OvenDevicesCmdBean;
import com.home.ovenmain.entity.OvenDevicesData;
import com.home.ovenmain.entity.OvenDevicesSubBean;
import com.rxjava.rxlife.RxLife;

import contract.Oven48PresenterView;

import app.database.DatabaseManager;

import api.ApiException;

import handler.CmdListErrorHandler;
import handler.DetailErrorAction;

import http.HttpRequest;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class FragmentOven48HomePresenter extends BasePresenter<Oven48PresenterView> {
    /**
     * Non-null only while the function dialog is showing; its dismiss listener clears it.
     */
    private Dialog functionDialog;

    public FragmentOven48HomePresenter(LifecycleOwner lifecycleOwner, Oven48PresenterView ovenPresenterView) {
        super(lifecycleOwner);
        setView(ovenPresenterView);
    }

    /**
     * 获取设备远程控制列表
     * @param id  点击控制列表list的id   首次进入的id为-1
     */
    public void loadCmdList(String id,String deviceId, boolean isRecyclerView, String type){
        // The indicator is toggled only for requests that come from the list UI.
        if (isRecyclerView){
            view.showLoading();
        }
        // An id of "-1" marks the first entry and sends no request. A loading indicator shown
        // above is hidden again.
        if ("-1".equals(id)){
            if (isRecyclerView){
                view.hideLoading();
            }
            return;
        }
        // The id and device id are wrapped under data inside the common parameters and sent as one
        // JSON form field.
        Map<String, Object> commParam = ApiConstants.getCommParam();
        Map<String, Object> param = ApiConstants.getParam();
        param.put("id",id);
        param.put("device_id", deviceId);
        commParam.put("data",param);
        String requestData = GsonUtils.objectToJson(commParam);

        // Results are delivered on the main thread and disposed with this presenter's lifecycle
        // through RxLife. Failures go to CmdListErrorHandler.
        HttpRequest.postEncryptForm("app/getDevicesCmdList")
                .add("data", requestData)
                .asResponseList(OvenDeviceParamData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(ovenParams -> onCmdListLoaded(id, isRecyclerView, type, (List) ovenParams),new CmdListErrorHandler(this));
    }

    /**
     * type is used only to be handed back, so the view can match the list to the request that
     * asked for it.
     */
    private void onCmdListLoaded(String id, boolean isRecyclerView,String type, List ovenParams) {
        if(this.view != null){
            view.hideLoading();
            view.showCmdList(ovenParams,id, isRecyclerView, type);
        }
    }

    /**
     * 获取设备详情
     */
    public void loadDetail(String deviceId){
        // Always shows the indicator; onDetailLoaded or the error path hides it.
        view.showLoading();
        Map<String, Object> commParam = ApiConstants.getCommParam();
        Map<String, Object> param = ApiConstants.getParam();

        param.put("device_id", deviceId);
        commParam.put("data",param);
        String requestData = GsonUtils.objectToJson(commParam);
        HttpRequest.postEncryptForm("app/getDevicesDetail")
                .add("data",requestData)
                .asResponse(OvenDevicesData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(deviceData -> onDetailLoaded(deviceId, (OvenDevicesData) deviceData),new DetailErrorAction(this));
    }

    /**
     * When the view is gone nothing happens, and a null payload only hides the indicator.
     */
    private void onDetailLoaded(String deviceId, OvenDevicesData ovenDeviceData) {
        if (view != null){
            view.hideLoading();
            if (ovenDeviceData == null) {
                return;
            }
            List<OvenDevicesCmdBean> cmd = ovenDeviceData.getCmd();
            if(cmd != null && cmd.size() > 1){
                // deviceId must parse as a decimal integer, or Integer.parseInt throws.
                int device_id = Integer.parseInt(deviceId);
                //保存设备功能&功能集
                for (int i=0; i<cmd.size(); i++){
                    OvenDevicesCmdBean item = cmd.get(i);
                    OvenFunction function = new OvenFunction();
                    // The local id is null. The server id goes into function_id and is reused as
                    // parent_id for each sub-function.
                    function.setId(null);
                    function.setFunction_id(item.getId());
                    function.setDevice_id(device_id);
                    function.setSort(item.getSort());
                    function.setName(item.getName());
                    function.setIcon(item.getIcon());
                    // No command lists are fetched here; they load only through explicit
                    // loadCmdList calls.
                    DatabaseManager.getInstance(activity).saveOvenFunction(function);

                    if( item.getSub() != null && item.getSub().size() > 0){
                        for (int j=0; j<item.getSub().size(); j++){
                            // Each sub entry is cast to OvenDevicesSubBean, so that list must hold
                            // only that type.
                            OvenDevicesSubBean subItem = (OvenDevicesSubBean) item.getSub().get(j);
                            OvenFunctionType functionType = new OvenFunctionType();
                            functionType.setId(null);
                            functionType.setParent_id(item.getId());
                            functionType.setFunction_id(subItem.getId());
                            functionType.setDevice_id(device_id);
                            functionType.setName(subItem.getName());
                            functionType.setSort(subItem.getSort());
                            functionType.setIcon(subItem.getIcon());
                            DatabaseManager.getInstance(activity).saveOvenFunctionType(functionType);
                        }
                    }
                }

                // Called once, after the rows for every function have been saved.
                view.showData(ovenDeviceData);
            }
        }
    }

    /**
     * Shows the message without a check, so e must be non-null.
     */
    private void onError(ApiException e) {
        if(view != null) {
            view.hideLoading();
            view.showMessage(e.getMessage());
        }
    }

    /**
     * Shows a message only for a non-null e with non-empty text. The indicator is hidden either
     * way.
     */
    private void onErrorIfAny(ApiException e) {
        if(view != null) {
            view.hideLoading();
            if (e != null) {
                String msg = e.getMessage();
                if(!TextUtils.isEmpty(msg)) {
                    view.showMessage(e.getMessage());
                }
            }
        }
    }

    // Entry points used by the request error handlers
    public static void showErrorIfAnyFrom(FragmentOven48HomePresenter presenter, ApiException e) {
        presenter.onErrorIfAny(e);
    }

    public static void showErrorFrom(FragmentOven48HomePresenter presenter, ApiException e) {
        presenter.onError(e);
    }

    /**
     * 查看功能参数弹窗
     */
    public void showFunctionDialog(final List<OvenParam> mList, final String type) {
        // Ignores the call while a function dialog is already showing.
        if(functionDialog != null) return;
        new BaseDialog(activity, R.layout.dialog_function_params_layout, true) {
            @Override
            protected void getMView(View viewDl, Dialog dialog) {
                functionDialog = dialog;
                RelativeLayout dl_root = viewDl.findViewById(R.id.dl_root);
                ImageView dl_close = viewDl.findViewById(R.id.dl_close);
                TextView dl_title_tv = viewDl.findViewById(R.id.dl_title_tv);
                RecyclerView dl_list_rv = viewDl.findViewById(R.id.dl_list_rv);
                TextView dl_confirm = viewDl.findViewById(R.id.dl_confirm);

                // The caller's type string titles the dialog instead of a fixed resource, and it
                // is passed back with the chosen param.
                dl_title_tv.setText(type);
                dl_close.setOnClickListener(view -> dialog.dismiss());
                dl_root.setOnClickListener(view -> dialog.dismiss());
                // Clearing the field on any dismiss lets the next call open a new dialog.
                dialog.setOnDismissListener(dialogInterface -> functionDialog = null);
                dl_list_rv.setLayoutManager(new LinearLayoutManager(activity));
                FunctionParamsAdapter adapter = new FunctionParamsAdapter(mList);
                dl_list_rv.setAdapter(adapter);
                // A tap stores the row's position and redraws every row so the selection state is
                // bound again.
                adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                });
                dl_confirm.setOnClickListener(view -> {
                    // Position -1 means nothing is chosen. A prompt is shown and the dialog stays
                    // open.
                    if(adapter.getSelectedPosition() == -1) {
                        FragmentOven48HomePresenter.this.view.showMessage(activity.getString(R.string.txt_ple_choose_function));
                        return;
                    }

                    // The dialog is dismissed first, and then the item at the selected position in
                    // mList goes to the view together with type.
                    dialog.dismiss();
                    OvenParam ovenParam = mList.get(adapter.getSelectedPosition());
                    FragmentOven48HomePresenter.this.view.selectParam(ovenParam, type);
                });
            }
        };
    }
}
