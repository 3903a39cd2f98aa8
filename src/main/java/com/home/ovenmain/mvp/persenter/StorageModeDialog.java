/*
 * Builds the storage-mode bottom dialog for AQKOvenHomePresenter and turns a chosen memory entry
 * into a param for the view. The constructor creates a BaseDialog whose getMView callback forwards
 * to this object's getMView. That method binds the list, records the dialog in
 * presenter.storageDialog and clears it on dismiss. On confirm, the selected entry's stored param
 * JSON is parsed to ParamData, its default temperature and time are replaced with the entry's cook
 * values, and the rewritten param goes to presenter.view.selectParam.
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

class StorageModeDialog {
    final AQKOvenHomePresenter presenter;
    /**
     * A raw list whose elements are cast to OvenMemoryData on confirm.
     */
    final List list;

    StorageModeDialog(AQKOvenHomePresenter presenter, Activity activity, int layoutResID, boolean showBottom, List list) {
        this.presenter = presenter;
        this.list = list;
        // The anonymous BaseDialog only forwards to getMView, where the views are bound.
        new BaseDialog(activity, layoutResID, showBottom) {
            @Override
            protected void getMView(View viewDl, Dialog dialog) {
                StorageModeDialog.this.getMView(viewDl, dialog);
            }
        };
    }

    void getMView(View viewDl, Dialog dialog) {
        // Recording the dialog makes showStorageDialog ignore further calls until the dismiss
        // listener below resets it.
        presenter.storageDialog = dialog;
        RelativeLayout dl_root = viewDl.findViewById(R.id.dl_root);
        ImageView dl_close = viewDl.findViewById(R.id.dl_close);
        TextView dl_title_tv = viewDl.findViewById(R.id.dl_title_tv);
        RecyclerView dl_list_rv = viewDl.findViewById(R.id.dl_list_rv);
        TextView dl_confirm = viewDl.findViewById(R.id.dl_confirm);

        dl_title_tv.setText(R.string.txt_oven_storage_mode);
        dl_close.setOnClickListener(view -> dialog.dismiss());
        dl_root.setOnClickListener(view -> dialog.dismiss());
        dialog.setOnDismissListener(dialogInterface -> presenter.storageDialog = null);
        dl_list_rv.setLayoutManager(new LinearLayoutManager(presenter.activity));
        MemoryParamsAdapter adapter = new MemoryParamsAdapter(list);
        dl_list_rv.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });
        dl_confirm.setOnClickListener(view -> {
            // Position -1 means nothing is chosen. The prompt is shown and the dialog stays open.
            if(adapter.getSelectedPosition() == -1) {
                presenter.view.showMessage(presenter.activity.getString(R.string.txt_ple_choose_function));
            } else {
                dialog.dismiss();
                OvenMemoryData memoryData = (OvenMemoryData) list.get(adapter.getSelectedPosition());
                OvenParam ovenParam = memoryData.getOvenParam();
                // content must be JSON for ParamData, which is parsed through ParamDataTypeToken.
                String content = ovenParam.getContent();
                ParamData paramData = (ParamData) GsonUtils.jsonToObject(content, new ParamDataTypeToken().getType());
                paramData.setDef_temp(memoryData.getCook_temp());
                // cook_time is divided by 60 to give def_time; for example, 1800 becomes 30.
                paramData.setDef_time(memoryData.getCook_time() / 60);
                // The content is written back into the same OvenParam that the memory entry holds,
                // so that entry now carries the cook values too.
                ovenParam.setContent(GsonUtils.objectToJson(paramData));
                presenter.view.selectParam(ovenParam);
            }
        });
    }
}
