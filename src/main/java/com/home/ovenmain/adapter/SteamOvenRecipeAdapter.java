/*
 * Binds OvenFunction names into item_choose_recipe_item_layout and marks the row at
 * selectedPosition by setting the selected state of its RelativeLayout. The highlight therefore
 * depends on whatever drawables the layout ties to that state. Callers set the index and then
 * refresh the list to move the highlight.
 */
package com.home.ovenmain.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.OvenFunction;
import com.home.ovenmain.R;

import java.util.List;

public class SteamOvenRecipeAdapter extends BaseQuickAdapter<OvenFunction, BaseViewHolder> {

    /**
     * -1 means no row starts selected.
     */
    private int selectedPosition = -1;

    public SteamOvenRecipeAdapter(@Nullable List<OvenFunction> data) {
        super(R.layout.item_choose_recipe_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvenFunction item) {
        RelativeLayout rl = helper.getView(R.id.item_name_rl);
        TextView name = helper.getView(R.id.item_name_tv);
        name.setText(item.getName());
        // The else branch sets selected to false so that state left on a recycled holder is
        // cleared.
        if (helper.getAdapterPosition() == selectedPosition) {
            rl.setSelected(true);
        } else {
            rl.setSelected(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
