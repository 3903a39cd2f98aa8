/*
 * Binds feedback categories to chips, marking at most the one at selectedPosition as selected.
 */
package com.home.ihomepro.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.FeedbackCategory;

import java.util.List;

/**
 * The feedback category chips; one can be selected, -1 means none.
 */
public class FeedbackCategoryAdapter extends BaseQuickAdapter<FeedbackCategory, BaseViewHolder> {
    /**
     * -1 matches no row, so no chip is selected at first.
     */
    private int selectedPosition = -1;

    public FeedbackCategoryAdapter(List<FeedbackCategory> data) {
        super(R.layout.item_feedback_category_layout, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Stores the value only; chips restyle after the caller notifies the adapter.
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackCategory item) {
        TextView labelTv = helper.getView(R.id.item_label_tv);
        labelTv.setText(item.getName());
        boolean selected = helper.getAdapterPosition() == selectedPosition;
        // The selected state drives the chip's state-dependent background, and the text colour is
        // set alongside it.
        labelTv.setSelected(selected);
        labelTv.setTextColor(getContext().getResources().getColor(selected ? R.color.cl_theme : R.color.cl_light_black));
    }
}
