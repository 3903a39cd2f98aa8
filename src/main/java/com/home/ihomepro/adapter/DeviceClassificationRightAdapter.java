/*
 * Binds each category to a row with its name and a vertical list of its devices, built by
 * inflating one child view per device into the row's LinearLayout. A tap on a child reports that
 * device and its index within its category to the listener set through setOnChildClickListener.
 */
package com.home.ihomepro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.DeviceClassifyData;
import com.home.ihomepro.entity.DeviceClassifyRoot;

import java.util.List;

/**
 * The categories on the right of the classification screen, each with its devices; a tap on a
 * device goes to the child click listener.
 */
public class DeviceClassificationRightAdapter extends BaseQuickAdapter<DeviceClassifyRoot, BaseViewHolder> {
    /**
     * Read at click time, so it may be set before or after rows are bound; null ignores taps.
     */
    private OnChildClickListener onChildClickListener;

    public interface OnChildClickListener {
        void onChildClick(DeviceClassifyData data, int position);
    }

    public DeviceClassificationRightAdapter(List<DeviceClassifyRoot> data) {
        super(R.layout.item_right_device_classification, data);
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceClassifyRoot item) {
        holder.setText(R.id.item_name, item.getName());
        LinearLayout children = holder.getView(R.id.item_right_ll);
        // A recycled row still holds the previous category's children, so they are removed before
        // adding this one's.
        children.removeAllViews();
        List<DeviceClassifyData> devices = item.getDevices();
        // A category without a device list shows only its name.
        if (devices == null) {
            return;
        }
        for (int i = 0; i < devices.size(); i++) {
            DeviceClassifyData device = devices.get(i);
            // Copied per pass so each click handler reports its own index within this category.
            int position = i;
            // Inflated against the list without attaching, so the list's layout params apply when
            // addView adds it.
            View child = LayoutInflater.from(getContext()).inflate(R.layout.item_child_device_classification, children, false);
            ((TextView) child.findViewById(R.id.item_name)).setText(device.getName());
            child.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(device, position);
                }
            });
            children.addView(child);
        }
    }
}
