/*
 * Binds ParamData rows into item_oven_param_layout and marks at most one row as chosen by
 * comparing each row's adapter position with selectedPosition. The caller stores the chosen index
 * with setSelectedPosition and must then make the adapter rebind its rows, for example with
 * notifyDataSetChanged, before the check mark and the text color move.
 */
package com.home.ovenmain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.ParamData;
import com.home.ovenmain.R;

import java.util.List;

public class CollectParamAdapter extends BaseQuickAdapter<ParamData, BaseViewHolder> {
    //选中的item
    private int selectedPosition = -1;

    public CollectParamAdapter(@Nullable List<ParamData> data) {
        super(R.layout.item_oven_param_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamData param) {
        ImageView imageView = helper.getView(R.id.item_param_img);
        ImageView choose = helper.getView(R.id.item_param_choose);
        TextView nameTv = helper.getView(R.id.item_param_name);

        nameTv.setText(param.getName());
        // The icon view in the shared layout is hidden for every row of this list.
        imageView.setVisibility(View.GONE);

        // Both branches set visibility and color because recycled view holders otherwise keep the
        // previous row's state.
        if (selectedPosition == helper.getAdapterPosition()) {
            choose.setVisibility(View.VISIBLE);
            nameTv.setTextColor(getContext().getResources().getColor(R.color.cl_theme));
        } else {
            choose.setVisibility(View.GONE);
            nameTv.setTextColor(getContext().getResources().getColor(R.color.cl_light_black));
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
