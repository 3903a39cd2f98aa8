/*
 * Shows the name of each OvenParamData item in the item_name view of its row; the protected
 * constructor hands a zero layout id and a null list to the base adapter.
 */
package com.home.ovenmain.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ovenmain.R;
import com.home.ovenmain.entity.OvenParamData;

public class FunctionAdapter extends BaseQuickAdapter<OvenParamData,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, OvenParamData item) {

        helper.setText(R.id.item_name,item.getName());
    }

    protected FunctionAdapter() {
        super(0, null);
    }
}
