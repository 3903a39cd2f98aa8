/*
 * Binds a country list row, choosing the name by the device's default locale at bind time and
 * keeping the label view hidden.
 */
package com.home.ihomepro.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.CountryData;

import java.util.List;
import java.util.Locale;

public class PickCountryAdapter extends BaseQuickAdapter<CountryData, BaseViewHolder> {

    public PickCountryAdapter(List<CountryData> data) {
        super(R.layout.item_pick_country_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryData item) {
        TextView labelTv=helper.getView(R.id.item_label_tv);
        TextView name=helper.getView(R.id.item_country_name);
        // Any default language code containing "en" gets getEn; every other language gets getRu,
        // and the label stays hidden in both branches.
        if (Locale.getDefault().getLanguage().contains("en")){
            name.setText(item.getEn());
            labelTv.setVisibility(View.GONE);
        }
        else {
            name.setText(item.getRu());
            labelTv.setVisibility(View.GONE);
        }
    }
}
