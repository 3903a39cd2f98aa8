/*
 * Binds each notifying device to a row that shows its name.
 */
package com.home.ihomepro.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.DeviceNotifyData;

import java.util.List;

/**
 * The devices of the chosen family that have notifications, one row each.
 */
public class DeviceNotifyAdapter extends BaseQuickAdapter<DeviceNotifyData, BaseViewHolder> {

    public DeviceNotifyAdapter(List<DeviceNotifyData> data) {
        super(R.layout.item_device_notify_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceNotifyData item) {
        helper.setText(R.id.item_name, item.getName());
    }
}
