/*
 * Binds OvenFunctionType items into a row with a name and an icon. The entry with id -1 gets the
 * bundled ic_oven_collection image, and every other entry has its icon value loaded through
 * GlideUtils. selectedPosition is stored but convert does not use it.
 */
package com.home.ovenmain.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.OvenFunctionType;
import com.home.basecommom.utils.GlideUtils;
import com.home.ovenmain.R;

import java.util.List;

public class FunctionTypeAdapter extends BaseQuickAdapter<OvenFunctionType, BaseViewHolder> {
    //选中的item
    int selectedPosition;

    public FunctionTypeAdapter(@Nullable List<OvenFunctionType> data) {
        super(R.layout.item_oven_function_type_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvenFunctionType item) {
        helper.setText(R.id.item_oven_name, item.getName());
        ImageView imgView = helper.getView(R.id.item_oven_img);
        // The id -1 entry skips GlideUtils and never reads item.getIcon().
        if (item.getId() == -1) {
            imgView.setImageResource(R.mipmap.ic_oven_collection);
        } else {
            GlideUtils.LoadImag(getContext(), item.getIcon(), imgView);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
