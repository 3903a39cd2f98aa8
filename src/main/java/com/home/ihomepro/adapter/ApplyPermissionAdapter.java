/*
 * Binds each PermissionData to a row with its title and its reason text.
 */
package com.home.ihomepro.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.PermissionData;

import java.util.List;

/**
 * The permissions the app asks for, each with its reason.
 */
public class ApplyPermissionAdapter extends BaseQuickAdapter<PermissionData, BaseViewHolder> {

    public ApplyPermissionAdapter(List<PermissionData> data) {
        super(R.layout.item_permission_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionData item) {
        helper.setText(R.id.item_name_tv, item.getTitle());
        helper.setText(R.id.item_label_tv, item.getReason());
    }
}
