/*
 * Opens the web page given by the h5_link extra in a WebView under a title bar showing the
 * h5_title extra. It has no presenter and ignores showData.
 */
package com.home.ihomepro.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.ihomepro.R;

/**
 * Shows a web page: the title comes in h5_title, the address in h5_link.
 */
@Route(path = "/main/smart_home/H5Activity")
public class H5Activity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initView() {
        // titleView is inherited and is set here from this layout's title view.
        titleView = findViewById(R.id.base_title_tv);
        webView = findViewById(R.id.h5_webview);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText(getIntent().getStringExtra("h5_title"));
        // With a WebViewClient set, links followed in the page load inside this view instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("h5_link"));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showData(Object data) {
    }
}
