/*
 * Binds each device model to a row showing its name, for the device-binding catalogue.
 */
package com.home.ihomepro.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.DeviceClassifyData;

import java.util.List;

/**
 * The bind-device catalogue: one row per device model, showing its name.
 */
public class BindDeviceListAdapter extends BaseQuickAdapter<DeviceClassifyData, BaseViewHolder> {

    public BindDeviceListAdapter(List<DeviceClassifyData> data) {
        super(R.layout.item_bind_device_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceClassifyData item) {
        holder.setText(R.id.item_name, item.getName());
    }
}
