/*
 * Binds each option string to a row of item_hook_param_layout and marks at most one row as chosen,
 * with selectedPosition as the only selection state. Callers set the position and then refresh the
 * rows themselves, since setSelectedPosition only stores the value.
 */
package com.home.ventilator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ventilator.R;

import java.util.List;

public class HookParamAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the chosen row; -1, or any position outside the data, marks no row.
     */
    private int selectedPosition = -1;

    public HookParamAdapter(List<String> paramList) {
        super(R.layout.item_hook_param_layout,paramList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String content) {

        RelativeLayout itemRoot = helper.getView(R.id.item_param_root);
        TextView textView = helper.getView(R.id.item_param_name);
        ImageView choose = helper.getView(R.id.item_param_choose);
        View line = helper.getView(R.id.item_hook_line);

        textView.setText(content);

        // Only the last row hides its divider line, so n options show n-1 dividers.
        if (helper.getAdapterPosition() == getData().size()-1){
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == selectedPosition){
            itemRoot.setSelected(true);
            choose.setVisibility(View.VISIBLE);
        }else {
            itemRoot.setSelected(false);
            choose.setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
