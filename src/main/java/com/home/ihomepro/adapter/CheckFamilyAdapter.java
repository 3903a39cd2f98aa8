/*
 * Binds family names to rows and shows the check mark only on the row at selectedPosition.
 */
package com.home.ihomepro.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;

import java.util.List;

/**
 * The family names of the family chooser; the selected one shows a check mark.
 */
public class CheckFamilyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first family is checked until a caller sets another.
     */
    private int selectedPosition;

    public CheckFamilyAdapter(List<String> data) {
        super(R.layout.item_dl_choose_family_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_family_name, item);
        // INVISIBLE rather than GONE keeps the check's space, so names stay aligned whichever row
        // is checked.
        helper.getView(R.id.item_family_check).setVisibility(helper.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only stores the value; the caller must notify the adapter for the check mark to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
