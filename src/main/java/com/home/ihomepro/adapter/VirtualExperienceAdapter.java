/*
 * Binds demo device rows with a name and a thumbnail, loading the dark thumbnail when the system
 * is in night mode and the normal one otherwise.
 */
package com.home.ihomepro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.ScreenUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.DemoDevices;

import java.util.List;

public class VirtualExperienceAdapter extends BaseQuickAdapter<DemoDevices, BaseViewHolder> {

    public VirtualExperienceAdapter(List<DemoDevices> data) {
        super(R.layout.item_virtual_experience_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemoDevices item) {
        ImageView imgView=helper.getView(R.id.item_virtual_img);
        TextView nameTv=helper.getView(R.id.item_virtual_name);
        // Night mode is checked on every bind, so rows rebound after a theme change pick the
        // matching image.
        if(ScreenUtils.isNightMode(getContext())){
            GlideUtils.LoadImag(getContext(),item.getThumb_dark(),imgView);
        }else {
            GlideUtils.LoadImag(getContext(),item.getThumb(),imgView);
        }
        nameTv.setText(item.getName());
    }
}
