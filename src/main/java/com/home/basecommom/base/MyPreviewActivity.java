/*
 * startPreview packs the picture list and start position into the Intent. initData reads them back
 * with the same two keys, builds a MyImagePagerAdapter over the list and jumps to the position.
 * initView must run before initData because initData uses viewPager.
 */
package com.home.basecommom.base;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.home.basecommom.R;
import com.home.basecommom.mvp.persenter.BasePresenter;

import java.util.ArrayList;

/**
 * Full-screen picture pager: shows the given paths or URLs from the given position; a tap closes
 * it.
 */
public class MyPreviewActivity extends BaseActivity {
    private ViewPager viewPager;

    /**
     * The extra keys here must match those read in initData, or the pager opens without pictures
     * or at page 0.
     */
    public static void startPreview(Activity activity, ArrayList<String> pictures, int position) {
        Intent intent = new Intent(activity, MyPreviewActivity.class);
        intent.putStringArrayListExtra("preview_list", pictures);
        intent.putExtra("preview_position", position);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.preview_view);
    }

    @Override
    protected void initData() {
        ArrayList<String> pictures = getIntent().getStringArrayListExtra("preview_list");
        MyImagePagerAdapter adapter = new MyImagePagerAdapter(activity, pictures);
        // Tapping any page closes the screen, whatever position or path is tapped.
        adapter.setOnItemClickListener((position, path) -> finish());
        viewPager.setAdapter(adapter);
        // If no position was passed, the pager starts at the first picture.
        viewPager.setCurrentItem(getIntent().getIntExtra("preview_position", 0));
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void showData(Object data) {
    }
}
