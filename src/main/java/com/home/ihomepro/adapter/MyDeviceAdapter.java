/*
 * Binds device cards where a null item stands for an add-device card: null shows only the add
 * card, and any other item shows only the data card with thumbnail, name, brand and category, an
 * online dot and a working or idle label.
 */
package com.home.ihomepro.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.FamilyDevice;
import com.home.basecommom.utils.GlideUtils;
import com.home.ihomepro.R;

public class MyDeviceAdapter extends BaseQuickAdapter<FamilyDevice, BaseViewHolder> {
    protected MyDeviceAdapter() {
        super(0, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, FamilyDevice item) {
        CardView addDeviceCv = helper.getView(R.id.item_my_device_add);
        CardView dataDeviceCv = helper.getView(R.id.item_my_device_data);
        // Both cards' visibility is set in each branch, so a row recycled from the other kind
        // still shows the right card.
        if (item == null) {
            addDeviceCv.setVisibility(View.VISIBLE);
            dataDeviceCv.setVisibility(View.GONE);
        } else {
            addDeviceCv.setVisibility(View.GONE);
            dataDeviceCv.setVisibility(View.VISIBLE);

            ImageView img = helper.getView(R.id.item_img);
            ImageView deviceStatus=helper.getView(R.id.item_device_status);
            GlideUtils.LoadImag(getContext(), item.getThumb(), img);
            helper.setText(R.id.item_msg_title, item.getName());
            // Example: brand A and category B show as "A|B".
            helper.setText(R.id.item_msg_content, item.getBrand() + "|" + item.getCategory_name());
            // Only "1" counts as online; anything else, null included, gets the other dot.
            if ("1".equals(item.getIs_online())){
                deviceStatus.setImageResource(R.drawable.bg_lv_yuan);
            }else {
                deviceStatus.setImageResource(R.drawable.bg_ee_yuan);
            }
          // Only is_working "1" reads as working; every other value reads as idle.
          String deviceState=  "1".equals(item.getIs_working()) ? getContext().getString(R.string.txt_working) : getContext().getString(R.string.txt_idle);
            helper.setText(R.id.item_device_online,deviceState);
        }


    }
}
