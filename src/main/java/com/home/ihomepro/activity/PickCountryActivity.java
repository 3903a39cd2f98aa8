/*
 * Loads a country list from the bundled asset ru_country.json, shows it in a RecyclerView and
 * filters it as the user types. allCountries holds the full parsed list and is not changed after
 * loading. countries is the list the adapter displays, and each text change rebuilds it from
 * allCountries. Tapping a row returns that CountryData as the Parcelable "data" extra with result
 * code 100, the code RegisterActivity.onActivityResult checks, and then closes the screen.
 */
package com.home.ihomepro.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.PickCountryAdapter;
import com.home.ihomepro.entity.CountryData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/smart_home/PickCountryActivity")
public class PickCountryActivity extends BaseActivity {
    private EditText searchInput;
    private ImageView cleanIv;
    private RecyclerView listRv;
    private TextView countrySidebarTv;

    /**
     * The adapter is built on this same list instance, so the list is always changed in place with
     * clear and addAll, never reassigned, so that notifyDataSetChanged shows the new rows.
     */
    private List countries = new ArrayList();

    LinearLayoutManager layoutManager;

    private PickCountryAdapter countryAdapter;

    /**
     * Full parsed list. It stays null if the asset cannot be read, and the filter loop reads it on
     * every non-empty search.
     */
    List allCountries;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_country;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        searchInput = findViewById(R.id.search_input_et);
        cleanIv = findViewById(R.id.clean_iv);
        listRv = findViewById(R.id.list_rv);
        countrySidebarTv = findViewById(R.id.country_sidebar_tv);
    }

    @Override
    protected void initData() {
        setTitle(R.string.txt_pick_country);
        setPrimaryBarColor();

        try {
            InputStream is = getAssets().open("ru_country.json");
            String countryJson = Utils.inputStreamToString(is);
            // The raw List cast relies on the TypeToken, which makes every element a CountryData;
            // the click handler and the filter depend on that.
            allCountries = (List) GsonUtils.jsonToObject(countryJson, new TypeToken<List<CountryData>>(){}.getType());

            // An empty or null parse leaves countries empty, so the screen shows no rows instead
            // of failing here.
            if (allCountries != null && allCountries.size() > 0){
                countries.addAll(allCountries);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The search field starts empty, so the clear icon starts hidden and afterTextChanged
        // shows it once text exists.
        cleanIv.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(activity);
        listRv.setLayoutManager(layoutManager);
        countryAdapter = new PickCountryAdapter(countries);
        listRv.setAdapter(countryAdapter);

        countryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // position indexes countries, the filtered list, so the returned entry is the row the
            // user saw even while a search is active.
            intent.putExtra("data", (Parcelable) countries.get(position));
            setResult(100, intent);
            finish();
        });

        cleanIv.setOnClickListener(v -> {
            searchInput.setText("");
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is upper-cased once. English and Russian names are upper-cased too, so
                // those matches ignore case, while the Chinese name and locale are compared as
                // they are; typing "ru" becomes "RU" and matches a locale of "RU". Because of the
                // else-if chain, each country is added at most once.
                if(s.length() > 0){
                    String ss = s.toString().toUpperCase();
                    cleanIv.setVisibility(View.VISIBLE);
                    countries.clear();

                    for(int i = 0;i< allCountries.size();i++){
                        CountryData countryData = (CountryData) allCountries.get(i);
                        if(countryData.getEn().toUpperCase().contains(ss)){
                            countries.add(countryData);
                        } else if(countryData.getZh().contains(ss)){
                            countries.add(countryData);
                        } else if(countryData.getRu().toUpperCase().contains(ss)){
                            countries.add(countryData);
                        } else if(countryData.getLocale().contains(ss)){
                            countries.add(countryData);
                        }
                    }
                } else {
                    // Clearing the text restores the full list and hides the clear icon.
                    cleanIv.setVisibility(View.GONE);
                    countries.clear();
                    countries.addAll(allCountries);
                }
                countryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showData(Object data) {

    }

}
