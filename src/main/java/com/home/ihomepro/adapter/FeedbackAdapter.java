/*
 * Binds picture paths to image rows, loading each through GlideUtils.
 */
package com.home.ihomepro.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.utils.GlideUtils;
import com.home.ihomepro.R;

import java.util.List;

/**
 * The feedback pictures by local path; an empty path is the "add picture" slot.
 */
public class FeedbackAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackAdapter(List<String> data) {
        super(R.layout.item_feedback_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.item_img);
        // A null or empty entry becomes the add icon, so the caller keeps such an entry in the
        // list to offer the add slot.
        if (TextUtils.isEmpty(item)) {
            imageView.setImageResource(R.drawable.ic_home_add);
        } else {
            GlideUtils.LoadImag(getContext(), item, imageView);
        }
    }
}
