/*
 * Binds each PopularFunction into item_oven_popular_layout by writing only its name into
 * item_oven_name; nothing else on the row is set.
 */
package com.home.ovenmain.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.PopularFunction;
import com.home.ovenmain.R;

import java.util.List;

public class PopularAdapter extends BaseQuickAdapter<PopularFunction,BaseViewHolder> {


    public PopularAdapter(@Nullable List<PopularFunction> data) {
        super(R.layout.item_oven_popular_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularFunction item) {
        helper.setText(R.id.item_oven_name,item.getName());
    }
}
