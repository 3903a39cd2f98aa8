/*
 * Binds house names to a strip, drawing the name at selectedPosition in the theme colour and the
 * rest in gray.
 */
package com.home.ihomepro.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.FamilyData;

import java.util.List;

/**
 * The strip of house names; the selected one is drawn in the theme colour.
 */
public class FamilyNameAdapter extends BaseQuickAdapter<FamilyData, BaseViewHolder> {
    /**
     * The first house starts selected.
     */
    private int selectedPosition = 0;

    public FamilyNameAdapter(List<FamilyData> data) {
        super(R.layout.item_family_name_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyData item) {
        helper.setText(R.id.item_name, item.getName());
        // The row's index is found by looking the item up in the adapter's data, not from the
        // holder.
        helper.setTextColorRes(R.id.item_name, getItemPosition(item) == selectedPosition ? R.color.cl_theme : R.color.cl_gray);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the value only; colours change after the caller notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
