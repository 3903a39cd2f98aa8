package com.home.ihomepro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.utils.L;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.InviteMsgData;
import com.home.ihomepro.mvp.presenter.MsgInfoPresenter;

@Route(path = "/main/smart_home/MsgInfoActivity")
public class MsgInfoActivity extends BaseActivity<MsgInfoPresenter> {

    private TextView msgTitleTv;

    private TextView msgDateTv;

    private WebView msgWebView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_sys_msg);
        // For system messages, MsgListActivity passes the item's getMsg_id() under this key.
        String msg_id = getIntent().getStringExtra("msg_id");

        presenter.loadMsgInfo(msg_id);

        // 获取webview的settings
        WebSettings webSettings = msgWebView.getSettings();
        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);

        // Page text is drawn at 90% of normal size.
        webSettings.setTextZoom(90);

        //设置下载监听,用浏览器打开下载链接
        msgWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            openLink(url, userAgent, contentDisposition, mimeType, contentLength);
        });

        // This override and the WebViewClient below only call super, so both behave like the
        // default clients.
        msgWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        msgWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    private void openLink(String url, String userAgent,
                          String contentDisposition, String mimetype,
                          long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri url2 = Uri.parse(url);
        intent.setData(url2);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        msgTitleTv = findViewById(R.id.msg_title);
        msgDateTv = findViewById(R.id.msg_date);
        msgWebView = findViewById(R.id.msg_webview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_info;
    }

    @Override
    public MsgInfoPresenter createPresenter() {
        return new MsgInfoPresenter(this, this);
    }

    /**
     * A null result leaves the screen empty.
     */
    @Override
    public void showData(Object msg) {
        if (msg != null) {
            InviteMsgData data = (InviteMsgData) msg;
            msgTitleTv.setText(data.getTitle());
            msgDateTv.setText(String.format(getString(R.string.txt_msg_date), data.getTime()));
            // The page content is wrapped in a viewport and CSS shell that caps images and body at
            // 100% width, so wide content fits the screen.
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" /><style>img{max-width:100% !important;height:auto !important;}</style><style>body{max-width:100% !important; }</style></head><body>" +
                    data.getContent() + "</body></html>";
            L.e("tag", "-----html------->" + html);
            msgWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
