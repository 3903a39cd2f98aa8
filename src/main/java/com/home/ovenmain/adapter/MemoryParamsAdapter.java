/*
 * Binds saved OvenMemoryData entries into item_oven_param_layout as one line of text. The line
 * joins the name, the OvenParam name, the temperature in °C and the cook time formatted by
 * DateUtils, with full-width spaces between the parts. The divider under the last row is hidden
 * when there are more than four rows, and the row at selectedPosition is highlighted.
 */
package com.home.ovenmain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.utils.DateUtils;
import com.home.ovenmain.R;
import com.home.ovenmain.entity.OvenMemoryData;

import java.util.List;

public class MemoryParamsAdapter extends BaseQuickAdapter<OvenMemoryData, BaseViewHolder> {

    private int selectedPosition = -1;

    public MemoryParamsAdapter(@Nullable List<OvenMemoryData> data) {
        super(R.layout.item_oven_param_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvenMemoryData item) {
        ImageView imageView = helper.getView(R.id.item_param_img);
        ImageView choose = helper.getView(R.id.item_param_choose);
        TextView textView = helper.getView(R.id.item_param_name);
        View lineView = helper.getView(R.id.item_line);
        // With 5 items, position 4 hides its line; with 4 or fewer items, every row keeps it.
        if (getData().size() > 4 && helper.getAdapterPosition() == getData().size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        // item.getOvenParam() must not be null, or building this text throws NullPointerException.
        textView.setText(item.getName() + "　" + item.getOvenParam().getName() + "　" + item.getCook_temp() + "℃　" + DateUtils.getTimeHMString(item.getCook_time()));
        imageView.setVisibility(View.GONE);
        if (selectedPosition == helper.getAdapterPosition()) {
            choose.setVisibility(View.VISIBLE);
            textView.setTextColor(getContext().getResources().getColor(R.color.cl_theme));
        } else {
            // INVISIBLE keeps the check mark's space in the layout, where the other param adapters
            // use GONE.
            choose.setVisibility(View.INVISIBLE);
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
