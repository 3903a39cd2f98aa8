/*
 * Shows each string in the list as the text of the row's item_name view; the protected constructor
 * passes a zero layout id and a null list to the base adapter.
 */
package com.home.ovenmain.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ovenmain.R;

public class FoodAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.item_name,item);
    }

    protected FoodAdapter() {
        super(0, null);
    }
}
