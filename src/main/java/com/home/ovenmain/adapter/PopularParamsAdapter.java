/*
 * Binds PopularFunction items into item_oven_param_layout, showing only the name, hiding the icon,
 * and marking the row at selectedPosition with a check mark and the theme color. As in the memory
 * list, the divider under the final row is hidden only when the list holds more than four items.
 */
package com.home.ovenmain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.PopularFunction;
import com.home.ovenmain.R;

import java.util.List;

public class PopularParamsAdapter extends BaseQuickAdapter<PopularFunction, BaseViewHolder> {

    private int selectedPosition = -1;

    public PopularParamsAdapter(@Nullable List<PopularFunction> data) {
        super(R.layout.item_oven_param_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularFunction item) {
        ImageView imageView = helper.getView(R.id.item_param_img);
        ImageView choose = helper.getView(R.id.item_param_choose);
        TextView textView = helper.getView(R.id.item_param_name);
        View lineView = helper.getView(R.id.item_line);
        // For example, 6 items hide the line at position 5, while 3 items show it on every row,
        // the last one included.
        if (getData().size() > 4 && helper.getAdapterPosition() == getData().size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        textView.setText(item.getName());
        imageView.setVisibility(View.GONE);
        // The initial -1 matches no position, so a fresh list shows no check mark.
        if (selectedPosition == helper.getAdapterPosition()) {
            choose.setVisibility(View.VISIBLE);
            textView.setTextColor(getContext().getResources().getColor(R.color.cl_theme));
        } else {
            choose.setVisibility(View.GONE);
            textView.setTextColor(getContext().getResources().getColor(R.color.cl_title));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
