/*
 * Binds each DeviceNotifyContent to a row with title, time and text. The addtime string is shown
 * exactly as received, with no formatting.
 */
package com.home.ihomepro.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.DeviceNotifyContent;

import java.util.List;

/**
 * A device's notification history: title, time and text of each notification.
 */
public class DeviceNotifyListRootAdapter extends BaseQuickAdapter<DeviceNotifyContent, BaseViewHolder> {

    public DeviceNotifyListRootAdapter(List<DeviceNotifyContent> data) {
        super(R.layout.item_device_notify_content_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceNotifyContent item) {
        helper.setText(R.id.item_msg_title, item.getTitle());
        helper.setText(R.id.item_msg_date, item.getAddtime());
        helper.setText(R.id.item_msg_content, item.getContent());
    }
}
