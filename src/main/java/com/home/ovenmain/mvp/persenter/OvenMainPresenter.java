/*
 * Drives the oven main screen: it loads device details, saved collections and command lists
 * through encrypted form posts, writes device functions into the local database, and opens
 * selection dialogs built on BaseDialog. The dialogs chain together: confirming in
 * showSteamOvenRecipeDialog opens showRecipesDialog, and an item click there opens
 * showFunctionParamsDialog and calls loadDevicesCmdList. Each dialog has a field that is set when
 * its view is built and cleared on dismiss. Each show method returns early while its field is
 * non-null. Network results are observed on the main thread and reach the view through
 * OvenMainView callbacks.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseManager;

import com.home.basecommom.entity.OvenFunction;
import com.home.basecommom.entity.OvenFunctionType;
import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.OvenParamDao;
import com.home.basecommom.entity.ParamData;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.ovenmain.R;
import com.home.ovenmain.adapter.CollectParamAdapter;
import com.home.ovenmain.adapter.FunctionParamsAdapter;
import com.home.ovenmain.adapter.RecipesAdapter;
import com.home.ovenmain.adapter.SteamOvenRecipeAdapter;
import com.home.ovenmain.entity.OvenDeviceParamData;
import com.home.ovenmain.entity.OvenDevicesCmdBean;
import com.home.ovenmain.entity.OvenDevicesData;
import com.home.ovenmain.entity.OvenDevicesSubBean;
import com.home.ovenmain.entity.OvenMemoryData;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import java.util.List;
import java.util.Map;

import api.ApiException;

import callback.CommandErrorConsumer;
import callback.DetailErrorConsumer;
import callback.RequestErrorConsumer;

import contract.OvenMainView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The view and activity fields used throughout are inherited, not declared here.
 */
public class OvenMainPresenter extends BasePresenter<OvenMainView> {
    /**
     * Shared by the collect and function parameter dialogs; both show methods check it, so while
     * one of them is open the other cannot be opened.
     */
    private Dialog paramsDialog;
    private Dialog recipesDialog;
    private Dialog recipeItemDialog;
    /**
     * Package-private so that MemoryParamsDialog can set it and clear it.
     */
    Dialog memoryDialog;
    public OvenMainPresenter(LifecycleOwner iRxLifecycle, OvenMainView view) {
        super(iRxLifecycle);
        setView(view);
    }

    /**
     * Single-choice dialog over the device's saved collections; confirming with a selection closes
     * any open recipes dialog and hands the chosen ParamData to the view.
     */
    public void showCollectParamsDialog(List<ParamData> paramData){
        if (paramsDialog != null){
            return;
        }
        new BaseDialog(activity, R.layout.dialog_function_params_layout, true) {
            @Override
            protected void getMView(View v, final Dialog dialog) {
                // Recorded when the view is built; the dismiss listener clears it so that the next
                // call can open a fresh dialog.
                paramsDialog = dialog;
                RelativeLayout dl_root = (RelativeLayout) v.findViewById(R.id.dl_root);
                ImageView dl_close = (ImageView) v.findViewById(R.id.dl_close);
                TextView dl_title_tv = (TextView) v.findViewById(R.id.dl_title_tv);
                RecyclerView dl_list_rv = (RecyclerView) v.findViewById(R.id.dl_list_rv);
                TextView dl_confirm = (TextView) v.findViewById(R.id.dl_confirm);
                dl_title_tv.setText(R.string.txt_oven_collection);
                dl_close.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dl_root.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.setOnDismissListener(dialog1 -> {
                    paramsDialog = null;
                });
                dl_list_rv.setLayoutManager(new LinearLayoutManager(activity));
                CollectParamAdapter paramAdapter = new CollectParamAdapter(paramData);
                dl_list_rv.setAdapter(paramAdapter);
                paramAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    paramAdapter.setSelectedPosition(position);
                    paramAdapter.notifyDataSetChanged();
                });
                dl_confirm.setOnClickListener(v1 -> {
                    int selectedPosition = paramAdapter.getSelectedPosition();
                    // -1 means no row is chosen: a toast is shown and the dialog stays open.
                    if (selectedPosition == -1){
                        view.showToast(activity.getString(R.string.txt_ple_choose_function));
                        return;
                    }
                    if (recipesDialog != null) {
                        recipesDialog.dismiss();
                    }
                    // selectedPosition indexes paramData directly because the adapter was built
                    // from that same list.
                    view.onCollectParamSelected(paramData.get(selectedPosition));
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * Lists the stored parameters of one function and uses the function's name as the title.
     */
    public void showFunctionParamsDialog(List<OvenParam> paramData, String functionName){
        if (paramsDialog != null){
            return;
        }
        new BaseDialog(activity, R.layout.dialog_function_params_layout, true) {
            @Override
            protected void getMView(View v, final Dialog dialog) {
                paramsDialog = dialog;
                RelativeLayout dl_root = (RelativeLayout) v.findViewById(R.id.dl_root);
                ImageView dl_close = (ImageView) v.findViewById(R.id.dl_close);
                TextView dl_title_tv = (TextView) v.findViewById(R.id.dl_title_tv);
                RecyclerView dl_list_rv = (RecyclerView) v.findViewById(R.id.dl_list_rv);
                TextView dl_confirm = (TextView) v.findViewById(R.id.dl_confirm);
                dl_title_tv.setText(functionName);
                dl_close.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dl_root.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.setOnDismissListener(dialog1 -> {
                    paramsDialog = null;
                });
                dl_list_rv.setLayoutManager(new LinearLayoutManager(activity));
                FunctionParamsAdapter paramAdapter = new FunctionParamsAdapter(paramData);
                // Edit mode is on exactly when a recipes dialog is open at the moment this view is
                // built, and that flag is what the view receives on confirm.
                paramAdapter.setEditMode(recipesDialog != null);
                dl_list_rv.setAdapter(paramAdapter);
                paramAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    paramAdapter.setSelectedPosition(position);
                    paramAdapter.notifyDataSetChanged();
                });
                dl_confirm.setOnClickListener(v1 -> {
                    int selectedPosition = paramAdapter.getSelectedPosition();
                    if (selectedPosition == -1){
                        view.showToast(activity.getString(R.string.txt_ple_choose_function));
                        return;
                    }
                    // isEditMode is read from the adapter below, so dismissing recipesDialog here
                    // does not change the flag the view receives.
                    if (recipesDialog != null) {
                        recipesDialog.dismiss();
                    }
                    dialog.dismiss();
                    OvenParam ovenParam = paramData.get(paramAdapter.getSelectedPosition());
                    view.onFunctionParamSelected(ovenParam, functionName,paramAdapter.isEditMode());
                });
            }
        };
    }

    public void showMemoryParamsDialog(List<OvenMemoryData> paramData){
        if (memoryDialog != null){
            return;
        }
        // The MemoryParamsDialog constructor builds the dialog, and its view setup stores the
        // dialog in memoryDialog.
        new MemoryParamsDialog(this,activity, R.layout.dialog_function_params_layout, true,paramData);

    }

    /**
     * Two-column grid of function types. Picking one opens its parameter list when the database
     * holds any parameters, and requests the device command list in every case.
     */
    public void showRecipesDialog(List<OvenFunctionType> functionTypeList, String title){
        if (recipesDialog != null){
            return;
        }
        new BaseDialog(activity, R.layout.dialog_recipes_layout, true) {
            @Override
            protected void getMView(View v, final Dialog dialog) {
                recipesDialog = dialog;
                RelativeLayout dl_root = (RelativeLayout) v.findViewById(R.id.dl_root);
                ImageView dl_close = (ImageView) v.findViewById(R.id.dl_close);
                TextView dl_title_tv = (TextView) v.findViewById(R.id.dl_title_tv);
                RecyclerView dl_list_rv = (RecyclerView) v.findViewById(R.id.dl_list_rv);
                dl_title_tv.setText(title);
                dl_close.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dl_root.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.setOnDismissListener(dialog1 -> {
                    recipesDialog = null;
                });
                dl_list_rv.setLayoutManager(new GridLayoutManager(activity,2));
                RecipesAdapter recipesAdapter = new RecipesAdapter(functionTypeList);
                dl_list_rv.setAdapter(recipesAdapter);
                recipesAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    // The parameter rows come back in descending Sort order, with ties broken by
                    // descending Id.
                    OvenFunctionType funType = functionTypeList.get(position);
                    // stored parameters of the chosen function, ordered by sort and id
                    List<OvenParam> list = DatabaseManager.getInstance(activity).getOvenParamDao().queryBuilder()
                            .where(OvenParamDao.Properties.Parent_id.eq(funType.getFunction_id()))
                            .orderDesc(OvenParamDao.Properties.Sort, OvenParamDao.Properties.Id).build().list();
                    // noParam becomes the isFirst flag of loadDevicesCmdList, so the loading
                    // indicator appears only when no local parameters were found and no params
                    // dialog opened. For example, an empty query gives noParam true and a spinner
                    // that stays until the command list arrives.
                    boolean noParam = false;
                    if (list !=null&& list.size() >0){
                        showFunctionParamsDialog(list, funType.getName());
                    }else{
                        noParam = true;
                    }
                    loadDevicesCmdList(String.valueOf(funType.getFunction_id()),String.valueOf(funType.getDevice_id()),
                            funType.getName(),noParam);
                });
            }
        };
    }


    /**
     * Lists the device's functions. Confirming with a selection loads that function's types for
     * deviceId and opens them in showRecipesDialog, titled with the function name.
     */
    public void showSteamOvenRecipeDialog(List<OvenFunction> functionList, int deviceId){
        if (recipeItemDialog != null){
            return;
        }
        new BaseDialog(activity, R.layout.dialog_choose_recipe_item_layout, true) {
            @Override
            protected void getMView(View v, final Dialog dialog) {
                recipeItemDialog = dialog;
                ImageView dl_close = (ImageView) v.findViewById(R.id.dl_close);
                RecyclerView dl_list_rv = (RecyclerView) v.findViewById(R.id.dl_list_rv);
                TextView dl_confirm = (TextView) v.findViewById(R.id.dl_confirm);
                dl_close.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.setOnDismissListener(dialog1 -> {
                    recipeItemDialog = null;
                });
                dl_list_rv.setLayoutManager(new LinearLayoutManager(activity));
                SteamOvenRecipeAdapter steamOvenRecipeAdapter = new SteamOvenRecipeAdapter(functionList);
                dl_list_rv.setAdapter(steamOvenRecipeAdapter);
                steamOvenRecipeAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    steamOvenRecipeAdapter.setSelectedPosition(position);
                    steamOvenRecipeAdapter.notifyDataSetChanged();
                });
                dl_confirm.setOnClickListener(v1 -> {
                    int selectedPosition = steamOvenRecipeAdapter.getSelectedPosition();
                    // Unlike the other dialogs, confirming with nothing selected just closes this
                    // one, without a toast.
                    if (selectedPosition == -1){
                        dialog.dismiss();
                        return;
                    }
                    List<OvenFunctionType> list = DatabaseManager.getInstance(activity).listOvenFunctionTypes(
                            functionList.get(selectedPosition).getFunction_id(), deviceId
                    );
                    // showRecipesDialog returns without doing anything if a recipes dialog is
                    // already open.
                    showRecipesDialog(list,functionList.get(selectedPosition).getName());
                    dialog.dismiss();
                });
            }
        };
    }


    /**
     * Fetches the device's saved collections. The request is the common parameter map with a
     * nested data map holding device_sn, serialized to JSON and posted as the form field named
     * data.
     */
    public void loadFunctionCollect(String deviceId){
        view.showLoading();
        Map<String, Object> commParam = ApiConstants.getCommParam();
        Map<String, Object> param = ApiConstants.getParam();
        param.put("device_sn",deviceId);
        commParam.put("data",param);
        String json = GsonUtils.objectToJson(commParam);
        // The subscription is tied to this presenter through RxLife.to(this), and results are
        // observed on the main thread, so handleFunctionCollect can update views directly.
        HttpRequest.postEncryptForm("device/getFunCollect")
                .add("data",json)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(o->{
                    handleFunctionCollect(deviceId,o);
                },new RequestErrorConsumer(this));
    }

    /**
     * Caches the raw response per device before showing it. An empty body is cached as an empty
     * string and reported with a toast instead of a dialog.
     */
    private void handleFunctionCollect(String deviceId, String o) {
        // When view is null the response is dropped and nothing is cached.
        if (view != null){
            view.hideLoading();
            if (!TextUtils.isEmpty(o)){
                DatabaseManager.getInstance(activity).saveOvenCollect(deviceId,o);
                List<ParamData> paramData = GsonUtils.jsonToObject(o, new ParamListTypeToken().getType());
                showCollectParamsDialog(paramData);
            }else{
                DatabaseManager.getInstance(activity).saveOvenCollect(deviceId,"");
                view.showToast(activity.getString(R.string.txt_oven_device_not_collect_data));
            }
        }
    }

    // Entry point for the error callback of loadFunctionCollect.
    public static void forwardRequestError(OvenMainPresenter presenter, ApiException throwable) {
        presenter.showRequestError(throwable);
    }

    /**
     * Hides the spinner; a toast appears only for a non-null exception with a non-empty message.
     */
    private void showRequestError(ApiException throwable) {
        if (view != null){
            view.hideLoading();
            if (throwable != null && !TextUtils.isEmpty(throwable.getErrorMsg())){
                view.showToast(throwable.getErrorMsg());
            }
        }
    }


    /**
     * The loading indicator is shown only when isFirst is true. An id of "-1" sends no request
     * and hides it again.
     */
    public void loadDevicesCmdList(String id, String deviceId,String title,boolean isFirst){
        if (isFirst) {
            view.showLoading();
        }
        if ("-1".equals(id)){
            if (isFirst) {
                view.hideLoading();
            }
            return;
        }
        // The request carries id and device_id inside the nested data map, and the response is
        // parsed as a list of OvenDeviceParamData.
        Map<String, Object> commParam = ApiConstants.getCommParam();
        Map<String, Object> param = ApiConstants.getParam();
        param.put("id",id);
        param.put("device_id",deviceId);
        commParam.put("data",param);
        String json = GsonUtils.objectToJson(commParam);
        HttpRequest.postEncryptForm("app/getDevicesCmdList")
                .add("data",json)
                .asResponseList(OvenDeviceParamData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(o->{
                    onCommandListLoaded(id,isFirst,title,o);
                },new CommandErrorConsumer(this));
    }

    /**
     * Hides the loading indicator even when isFirst was false and none was shown. It then gives
     * the list to the view together with its id, flag and title.
     */
    private void onCommandListLoaded(String id,boolean isFirst,String title, List<OvenDeviceParamData> list){
        if (view != null){
            view.hideLoading();
            view.showDevicesCmdList(list,id,isFirst,title);
        }
    }

    // Entry point for the error callback of loadDevicesCmdList.
    public static void forwardCommandError(OvenMainPresenter presenter, ApiException throwable) {
        presenter.showCommandError(throwable);
    }

    /**
     * Same handling as showRequestError: hide the spinner, and toast only a non-empty message.
     */
    private void showCommandError(ApiException throwable) {
        if (view != null){
            view.hideLoading();
            if (throwable != null && !TextUtils.isEmpty(throwable.getErrorMsg())){
                view.showToast(throwable.getErrorMsg());
            }
        }
    }

    /**
     * Fetches the device description; onDeviceDetailLoaded then copies its commands into the
     * database.
     */
    public void loadDeviceDetail(String deviceId){
        view.showLoading();
        Map<String, Object> commParam = ApiConstants.getCommParam();
        Map<String, Object> param = ApiConstants.getParam();
        param.put("device_id",deviceId);
        commParam.put("data",param);
        String json = GsonUtils.objectToJson(commParam);
        HttpRequest.postEncryptForm("app/getDevicesDetail")
                .add("data",json)
                .asResponse(OvenDevicesData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(o->{
                    onDeviceDetailLoaded(deviceId,o);
                },new DetailErrorConsumer(this));
    }

    private void onDeviceDetailLoaded(String deviceId, OvenDevicesData devicesData) {
        if (view != null){
            view.hideLoading();
            // A null body only hides the loading indicator.
            if (devicesData == null){
                return;
            }
            List<OvenDevicesCmdBean> cmd = devicesData.getCmd();
            // When the response has no commands, nothing is saved and showData is not
            // called.
            if (cmd != null && cmd.size() > 0){
                // Parsed once for all rows; a non-numeric deviceId throws NumberFormatException
                // here, before anything is saved.
                int deviceIdInt = Integer.parseInt(deviceId);
                for (int i = 0; i < cmd.size(); i++) {
                    OvenDevicesCmdBean cmdBean = cmd.get(i);
                    // Each top-level command becomes an OvenFunction row whose function_id is the
                    // command id, with id left null.
                    OvenFunction ovenFunction = new OvenFunction();
                    ovenFunction.setId(null);
                    ovenFunction.setFunction_id(cmdBean.getId());
                    ovenFunction.setDevice_id(deviceIdInt);
                    ovenFunction.setSort(cmdBean.getSort());
                    ovenFunction.setName(cmdBean.getName());
                    ovenFunction.setIcon(cmdBean.getIcon());
                    DatabaseManager.getInstance(activity).saveOvenFunction(ovenFunction);

                    if (cmdBean.getSub() != null && cmdBean.getSub().size() > 0){
                        for (int j = 0; j < cmdBean.getSub().size(); j++) {
                            OvenDevicesSubBean subBean = cmdBean.getSub().get(j);
                            // Sub-entries become OvenFunctionType rows linked by parent_id to
                            // their command. For example, command 3 with two subs saves one
                            // function with function_id 3 and two types with parent_id 3, each
                            // with its own function_id.
                            OvenFunctionType functionType = new OvenFunctionType();
                            functionType.setId(null);
                            functionType.setParent_id(cmdBean.getId());
                            functionType.setFunction_id(subBean.getId());
                            functionType.setDevice_id(deviceIdInt);
                            functionType.setName(subBean.getName());
                            functionType.setSort(subBean.getSort());
                            functionType.setIcon(subBean.getIcon());
                            DatabaseManager.getInstance(activity).saveOvenFunctionType(functionType);
                        }
                    }
                }
                // showData runs only after every command and sub-entry row has been saved.
                view.showData(devicesData);
            }
        }
    }

    // Entry point for the error callback of loadDeviceDetail.
    public static void forwardDetailError(OvenMainPresenter presenter, ApiException throwable) {
        presenter.showDetailError(throwable);
    }

    /**
     * Hides the loading indicator and toasts the exception's message.
     */
    private void showDetailError(ApiException throwable) {
        if (view != null){
            view.hideLoading();
            view.showToast(throwable.getErrorMsg());
        }
    }
}
