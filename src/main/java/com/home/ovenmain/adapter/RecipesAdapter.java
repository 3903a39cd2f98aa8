/*
 * Binds OvenFunctionType items as recipe tiles: the name goes into item_name, and the icon value
 * is passed to GlideUtils to load into item_recipes_img. Each bind also logs the icon value
 * through L.e.
 */
package com.home.ovenmain.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.OvenFunctionType;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.L;
import com.home.ovenmain.R;

import java.util.List;

public class RecipesAdapter extends BaseQuickAdapter<OvenFunctionType, BaseViewHolder> {
    public RecipesAdapter(@Nullable List<OvenFunctionType> data) {
        super(R.layout.item_recipes_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvenFunctionType item) {
        helper.setText(R.id.item_name, item.getName());
        ImageView img = helper.getView(R.id.item_recipes_img);
        GlideUtils.LoadImag(getContext(), item.getIcon(), img);
        // This runs on every bind, including the rebinds that happen while scrolling.
        L.e("tag", "---------------->" + item.getIcon());
    }
}
