/*
 * Binds OvenParam rows into item_oven_param_layout and highlights the one row whose adapter
 * position equals selectedPosition with a check mark and the red theme color. The editMode flag is
 * only stored and returned, and convert never reads it. Callers change the selection through
 * setSelectedPosition and then refresh the list so the rows are redrawn.
 */
package com.home.ovenmain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.OvenParam;
import com.home.ovenmain.R;

import java.util.List;

public class FunctionParamsAdapter extends BaseQuickAdapter<OvenParam, BaseViewHolder> {

    /**
     * -1 leaves every row unselected.
     */
    private int selectedPosition = -1;
    private boolean editMode;

    public FunctionParamsAdapter(@Nullable List<OvenParam> data) {
        super(R.layout.item_oven_param_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvenParam item) {
        ImageView imageView = helper.getView(R.id.item_param_img);
        ImageView choose = helper.getView(R.id.item_param_choose);
        TextView textView = helper.getView(R.id.item_param_name);
        textView.setText(item.getName());
        imageView.setVisibility(View.GONE);
        // Each bind resets both visibility and color in either branch, so a recycled row never
        // keeps a stale check mark.
        if (selectedPosition == helper.getAdapterPosition()) {
            choose.setVisibility(View.VISIBLE);
            textView.setTextColor(getContext().getResources().getColor(R.color.cl_theme_red));
        } else {
            choose.setVisibility(View.GONE);
            textView.setTextColor(getContext().getResources().getColor(R.color.cl_light_black));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
