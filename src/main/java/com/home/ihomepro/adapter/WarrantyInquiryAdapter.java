/*
 * Binds warranty card rows that show only an image, loaded from the item's image value through
 * GlideUtils.
 */
package com.home.ihomepro.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.utils.GlideUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.WarrantyCardData;

import java.util.List;

public class WarrantyInquiryAdapter extends BaseQuickAdapter<WarrantyCardData, BaseViewHolder> {

    public WarrantyInquiryAdapter(List<WarrantyCardData> data) {
        super(R.layout.item_warranty_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarrantyCardData item) {
        ImageView imageView=helper.getView(R.id.item_img_iv);
        // The image value is passed straight to the loader, with no null or empty check here.
        GlideUtils.LoadImag(getContext(),item.getImage(),imageView);
    }
}
