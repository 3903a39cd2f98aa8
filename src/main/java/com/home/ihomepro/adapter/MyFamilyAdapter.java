/*
 * Binds a family summary row: the name, device and member counts each prefixed with a localized
 * label and ": ", and the location.
 */
package com.home.ihomepro.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.FamilyData;

import java.util.List;

public class MyFamilyAdapter extends BaseQuickAdapter<FamilyData, BaseViewHolder> {

    public MyFamilyAdapter(List<FamilyData> data) {
        super(R.layout.item_my_family_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FamilyData item) {
        helper.setText(R.id.item_family_name,item.getName());
        TextView name=helper.getView(R.id.item_family_name);
        // Example: a label text L and a device count of 3 show as "L: 3".
        helper.setText(R.id.item_device_count,getContext().getString(R.string.txt_device)+": "+item.getDevices_count());
        helper.setText(R.id.item_member_count,getContext().getString(R.string.txt_member_count)+": "+item.getMembers_count());
        helper.setText(R.id.item_location,item.getLocation());
    }
}
