/*
 * Binds category names to the left column, giving the row at selectedPosition the theme text
 * colour and primary background and every other row the title colour and bottom background. The
 * selection is a plain field the caller reads and sets, starting at the first row.
 */
package com.home.ihomepro.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.DeviceClassifyRoot;

import java.util.List;

/**
 * The category names on the left of the classification screen; the selected one is highlighted.
 */
public class DeviceClassificationLeftAdapter extends BaseQuickAdapter<DeviceClassifyRoot, BaseViewHolder> {
    private int selectedPosition;

    public DeviceClassificationLeftAdapter(List<DeviceClassifyRoot> data) {
        super(R.layout.item_left_device_classification, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the value only; rows repaint after the caller notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceClassifyRoot item) {
        // Both colours are set for every row, so a recycled row never keeps a previous selection's
        // look.
        boolean selected = holder.getAdapterPosition() == selectedPosition;
        holder.setText(R.id.item_name, item.getName());
        holder.setTextColor(R.id.item_name, ContextCompat.getColor(getContext(), selected ? R.color.cl_theme : R.color.cl_title));
        holder.setBackgroundColor(R.id.item_name, ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.cl_family_bottom_bg));
    }
}
