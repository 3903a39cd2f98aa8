/*
 * Loads an oven's detail and per-function command lists from the server, copies the returned
 * functions and sub-functions into the local database, and runs two bottom dialogs for picking a
 * parameter. loadDetail posts the device id. On the main thread, onDetailLoaded saves each
 * function, calls loadCmdList for any function with no cached params, and then hands the detail to
 * the view. Results and errors reach the view only while it is attached, and failures come back
 * through the error handlers via the static entry points. The functionDialog and storageDialog
 * fields hold the open dialog, so a second request to show one is ignored until it is dismissed.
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
import com.home.basecommom.entity.OvenParamDao;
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
import com.home.ovenmain.entity.OvenMemoryData;
import com.rxjava.rxlife.RxLife;

import contract.OvenPresenterView;

import app.database.DatabaseManager;

import api.ApiException;

import handler.CmdErrorHandler;
import handler.DetailErrorHandler;

import http.HttpRequest;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AQKOvenHomePresenter extends BasePresenter<OvenPresenterView>{
    /**
     * Holds the function dialog while it is showing. It is set when the dialog builds its view and
     * reset to null by its dismiss listener, so showFunctionDialog opens at most one at a time.
     */
    private Dialog functionDialog;
    /**
     * Package-private so that StorageModeDialog can set it when its view is built and clear it on
     * dismiss. showStorageDialog returns early while it is non-null.
     */
    Dialog storageDialog;

    public AQKOvenHomePresenter(LifecycleOwner lifecycleOwner, OvenPresenterView ovenPresenterView) {
        super(lifecycleOwner);
        setView(ovenPresenterView);
    }

    /**
     * 获取设备远程控制列表
     * @param id  点击控制列表list的id   首次进入的id为-1
     */
    public void loadCmdList(String id,String deviceId,boolean isRecyclerView){
        // Only a call from the list UI shows the loading indicator; the background fetch started
        // from onDetailLoaded passes false.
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
        // The id and device id are wrapped under a data key inside the common parameters, then
        // sent as one JSON string in the form field named data.
        Map<String, Object> commParam = ApiConstants.getCommParam();
        Map<String, Object> param = ApiConstants.getParam();
        param.put("id",id);
        param.put("device_id", deviceId);
        commParam.put("data",param);
        String requestData = GsonUtils.objectToJson(commParam);

        // Results are delivered on the main thread, and the subscription is tied to this
        // presenter's lifecycle through RxLife. Failures go to CmdErrorHandler, which is given
        // this presenter.
        HttpRequest.postEncryptForm("app/getDevicesCmdList")
                .add("data", requestData)
                .asResponseList(OvenDeviceParamData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(ovenParams -> onCmdListLoaded(id, isRecyclerView, (List) ovenParams),new CmdErrorHandler(this));
    }

    /**
     * Hides the loading indicator even for a background fetch. It then passes the id and flag back
     * so the view can tell which function the list belongs to and whether a list tap asked for it.
     */
    private void onCmdListLoaded(String id, boolean isRecyclerView, List ovenParams) {
        // A detached view drops the result without any call.
        if(this.view != null){
            view.hideLoading();
            view.showCmdList(ovenParams,id, isRecyclerView);
        }
    }

    /**
     * 获取设备详情
     */
    public void loadDetail(String deviceId){
        // Unlike loadCmdList, the indicator is always shown here; onDetailLoaded or the error path
        // hides it.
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
                .subscribe(deviceData -> onDetailLoaded(deviceId, (OvenDevicesData) deviceData),new DetailErrorHandler(this));
    }

    /**
     * Runs on the main thread after the detail request succeeds. A null payload only hides the
     * loading indicator.
     */
    private void onDetailLoaded(String deviceId, OvenDevicesData ovenDeviceData) {
        if (view != null){
            view.hideLoading();
            if (ovenDeviceData == null) {
                return;
            }
            List<OvenDevicesCmdBean> cmd = ovenDeviceData.getCmd();
            // If there are no functions, showData is never called.
            if(cmd != null && cmd.size() > 0){
                // deviceId must be a decimal integer string, since Integer.parseInt throws
                // otherwise. It is parsed once and stored on every saved row.
                int device_id = Integer.parseInt(deviceId);
                //保存设备功能&功能集
                for (int i=0; i<cmd.size(); i++){
                    OvenDevicesCmdBean item = cmd.get(i);
                    OvenFunction function = new OvenFunction();
                    // The local id stays null. The server's id is kept in function_id, and
                    // sub-functions point back to it through parent_id.
                    function.setId(null);
                    function.setFunction_id(item.getId());
                    function.setDevice_id(device_id);
                    function.setSort(item.getSort());
                    function.setName(item.getName());
                    function.setIcon(item.getIcon());
                    DatabaseManager.getInstance(activity).saveOvenFunction(function);

                    // Reads the params cached under this function, sorted by sort ascending and
                    // then by id descending. Only whether the result is empty matters here.
                    List<OvenParam> params = DatabaseManager.getInstance(activity).getOvenParamDao()
                            .queryBuilder()
                            .where(OvenParamDao.Properties.Parent_id.eq(item.getId()))
                            .orderAsc(OvenParamDao.Properties.Sort)
                            .orderDesc(OvenParamDao.Properties.Id)
                            .build()
                            .list();
                    if (params == null || params.size() == 0){
                        // With nothing cached, the function's command list is fetched in the
                        // background. Passing isRecyclerView as false shows no indicator, and the
                        // result still reaches view.showCmdList.
                        loadCmdList(String.valueOf(item.getId()), deviceId, false);
                    }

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

                // Called once, after every function and sub-function has been saved. Command-list
                // requests started in the loop may still be in flight.
                view.showData(ovenDeviceData);
            }
        }
    }

    /**
     * Always shows the exception message, even when it is empty. Because getMessage is called on e
     * without a check, e must not be null.
     */
    private void onError(ApiException e) {
        if(view != null) {
            view.hideLoading();
            view.showMessage(e.getMessage());
        }
    }

    /**
     * Hides the indicator but shows a message only when e is non-null and its message is
     * non-empty. For example, a null message just closes the spinner.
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
    public static void showErrorFrom(AQKOvenHomePresenter presenter, ApiException e) {
        presenter.onError(e);
    }

    public static void showErrorIfAnyFrom(AQKOvenHomePresenter presenter, ApiException e) {
        presenter.onErrorIfAny(e);
    }

    /**
     * 查看功能参数弹窗
     */
    public void showFunctionDialog(final List<OvenParam> mList) {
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

                dl_title_tv.setText(R.string.txt_function);
                dl_close.setOnClickListener(view -> dialog.dismiss());
                dl_root.setOnClickListener(view -> dialog.dismiss());
                // Clearing the field on every dismiss, whether by close button, outside tap or
                // confirm, lets the next call open a new dialog.
                dialog.setOnDismissListener(dialogInterface -> functionDialog = null);
                dl_list_rv.setLayoutManager(new LinearLayoutManager(activity));
                FunctionParamsAdapter adapter = new FunctionParamsAdapter(mList);
                adapter.setEditMode(false);
                dl_list_rv.setAdapter(adapter);
                // A tap stores the row's position and redraws every row so the selection state is
                // bound again.
                adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                });
                dl_confirm.setOnClickListener(view -> {
                    // Position -1 means no row has been chosen. The dialog stays open and a prompt
                    // is shown.
                    if(adapter.getSelectedPosition() == -1) {
                        AQKOvenHomePresenter.this.view.showMessage(activity.getString(R.string.txt_ple_choose_function));
                        return;
                    }

                    // The dialog is dismissed first, and then the item at the selected position in
                    // mList is passed to the view.
                    dialog.dismiss();
                    OvenParam ovenParam = mList.get(adapter.getSelectedPosition());
                    AQKOvenHomePresenter.this.view.selectParam(ovenParam);
                });
            }
        };
    }

    /**
     * 查看存储方式参数参数弹窗
     */
    public void showStorageDialog(List<OvenMemoryData> memories) {
        // Only one storage dialog is shown at a time; StorageModeDialog records it in
        // storageDialog.
        if (storageDialog != null)
            return;
        // StorageModeDialog's constructor builds and wires the dialog. The object itself is not
        // kept.
        new StorageModeDialog(this, activity, R.layout.dialog_function_params_layout, true, memories);
    }

}
