/*
 * Binds a selectable device row showing only the item's name.
 */
package com.home.ihomepro.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.SelectDeviceData;

import java.util.List;

public class SelectDeviceAdapter extends BaseQuickAdapter<SelectDeviceData, BaseViewHolder> {

    public SelectDeviceAdapter(List<SelectDeviceData> data) {
        super(R.layout.item_select_device_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectDeviceData item) {

        // Only the name is bound; other views in the row keep the layout's defaults.
        holder.setText(R.id.item_name, item.getName());

    }
}
