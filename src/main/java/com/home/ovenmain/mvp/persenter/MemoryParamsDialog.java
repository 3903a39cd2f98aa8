/*
 * Shows a single-choice list of stored cooking memories in a BaseDialog. On confirm, it passes the
 * chosen entry's OvenParam to the presenter's view, with the default temperature and time replaced
 * by the memory's own values. While the dialog is open it registers itself in the presenter's
 * memoryDialog field, and it clears that field on dismiss. That field is what lets
 * showMemoryParamsDialog refuse to open a second copy.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.ParamData;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.ovenmain.R;
import com.home.ovenmain.adapter.MemoryParamsAdapter;
import com.home.ovenmain.entity.OvenMemoryData;

import java.util.List;

class MemoryParamsDialog {
    final OvenMainPresenter mainPresenter;
    /**
     * Raw list: each picked element is cast to OvenMemoryData on confirm, so an element of any
     * other type throws ClassCastException there.
     */
    final List list;
    MemoryParamsDialog(OvenMainPresenter mainPresenter, Activity activity, int layoutId, boolean showAsDropDown, List list){
        this.mainPresenter =mainPresenter;
        this.list = list;
        new BaseDialog(activity,layoutId,showAsDropDown) {
            @Override
            protected void getMView(View v, Dialog dialog) {
                // Hands view setup to the outer class so that it can reach mainPresenter and list.
                MemoryParamsDialog.this.getMView(v, dialog);
            }
        };
    }
    void getMView(View v, final Dialog dialog) {
        // Published to the presenter as soon as the view is built; the dismiss listener below
        // resets it to null.
        mainPresenter.memoryDialog = dialog;
        RelativeLayout dl_root = (RelativeLayout) v.findViewById(R.id.dl_root);
        ImageView dl_close = (ImageView) v.findViewById(R.id.dl_close);
        TextView dl_title_tv = (TextView) v.findViewById(R.id.dl_title_tv);
        RecyclerView dl_list_rv = (RecyclerView) v.findViewById(R.id.dl_list_rv);
        TextView dl_confirm = (TextView) v.findViewById(R.id.dl_confirm);
        dl_title_tv.setText(R.string.txt_oven_storage_mode);
        dl_close.setOnClickListener(v1 -> {
            dialog.dismiss();
        });
        dl_root.setOnClickListener(v1 -> {
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> {
            mainPresenter.memoryDialog = null;
        });
        dl_list_rv.setLayoutManager(new LinearLayoutManager(mainPresenter.activity));
        MemoryParamsAdapter paramAdapter = new MemoryParamsAdapter(list);
        dl_list_rv.setAdapter(paramAdapter);
        paramAdapter.setOnItemClickListener((adapter, view1, position) -> {
            paramAdapter.setSelectedPosition(position);
            paramAdapter.notifyDataSetChanged();
        });
        dl_confirm.setOnClickListener(v1 -> {
            int selectedPosition = paramAdapter.getSelectedPosition();
            // -1 means no row has been picked yet, so only the toast is shown and the dialog stays
            // open.
            if (selectedPosition == -1){
                mainPresenter.view.showToast(mainPresenter.activity.getString(R.string.txt_ple_choose_function));
                return;
            }
            dialog.dismiss();
            OvenMemoryData memoryData = (OvenMemoryData) list.get(paramAdapter.getSelectedPosition());
            OvenParam ovenParam = memoryData.getOvenParam();
            // Parses the parameter's JSON content and overwrites its temperature and time, then
            // writes the result back with setContent before the param is handed on.
            ParamData paramData = GsonUtils.jsonToObject(ovenParam.getContent(), new ParamDataTypeToken().getType());
            paramData.setDef_temp(memoryData.getCook_temp());
            // The stored cook time is divided by 60 before it is used as the default time, so a
            // stored 300 becomes 5.
            paramData.setDef_time(memoryData.getCook_time()/60);
            ovenParam.setContent(GsonUtils.objectToJson(paramData));
            // Edit mode is passed as false for every memory entry.
            mainPresenter.view.onFunctionParamSelected(ovenParam, mainPresenter.activity.getString(R.string.txt_oven_storage_mode), false);
        });
    }
}
