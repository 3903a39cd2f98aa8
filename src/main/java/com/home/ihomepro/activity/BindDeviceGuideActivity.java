/*
 * Shows a web guide for binding a device, plus one action button whose label and behaviour depend
 * on the net_config_type extra. For "qr_scan" the button asks for the camera and, once granted,
 * opens MyScanActivity. A scanned text that carries the invite prefix asks
 * DeviceClassificationPresenter to join that family; any other text binds it as a device to the
 * stored family_id. For "smart_config" the button opens SmartConfigActivity with request code 55,
 * and on RESULT_OK this screen passes OK back to its own caller and closes.
 */
package com.home.ihomepro.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.mvp.presenter.DeviceClassificationPresenter;

import contract.ClassifyView;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/smart_home/BindDeviceGuideActivity")
public class BindDeviceGuideActivity extends BaseActivity<DeviceClassificationPresenter> implements
        ClassifyView {
    private TextView scanBtn;
    private WebView guideWebView;
    private String netConfigType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_device_guide;
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        String title = getIntent().getStringExtra("h5_title");
        String link = getIntent().getStringExtra("h5_link");
        netConfigType = getIntent().getStringExtra("net_config_type");
        setTitleText(title);

        // An unknown or missing type keeps the button label set in the layout.
        if ("qr_scan".equals(netConfigType)) {
            scanBtn.setText(getString(R.string.txt_scan));
        } else if ("smart_config".equals(netConfigType)) {
            scanBtn.setText(R.string.txt_began_config);
        } else if ("wifi".equals(netConfigType)) {
            scanBtn.setText(R.string.txt_began_config);
        } else if ("bluetooth".equals(netConfigType)) {
            scanBtn.setText(R.string.txt_began_config);
        } else if ("zigbee".equals(netConfigType)) {
            scanBtn.setText(R.string.txt_began_config);
        }

        // JavaScript and DOM storage are on for the guide page, and every kind of file access is
        // off. setTextZoom(100) keeps the page text at its designed size whatever the system font
        // scale is.
        WebSettings set = guideWebView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(true);
        set.setAllowFileAccess(false);
        set.setAllowFileAccessFromFileURLs(false);
        set.setAllowUniversalAccessFromFileURLs(false);
        set.setTextZoom(100);

        guideWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype,
                                          contentLength) -> {
            // Downloads are not handled inside the WebView; the URL is handed to a browsable app
            // through ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });

        guideWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        guideWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Without a link the screen shows a toast and finishes; the click listener below is still
        // attached, but the activity is already closing.
        if (!TextUtils.isEmpty(link)) {
            guideWebView.loadUrl(link);
        } else {
            showToast(getString(R.string.txt_link_error));
            finish();
        }
        scanBtn.setOnClickListener(this::onScanBtnClick);
    }

    private void onScanBtnClick(View view) {
        if ("qr_scan".equals(netConfigType)) {
            requestAppPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        } else if ("smart_config".equals(netConfigType)) {
            // Request code 55 is the value onActivityResult checks to recognise the smart-config
            // result.
            ARouter.getInstance().build("/main/smart_home/SmartConfigActivity").navigation(activity,55);
        } else if ("wifi".equals(netConfigType)) {

        } else if ("bluetooth".equals(netConfigType)) {

        } else if ("zigbee".equals(netConfigType)) {

        }
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.base_title_tv);
        scanBtn = findViewById(R.id.bind_scan_btn);
        guideWebView = findViewById(R.id.bind_guide_web);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        showToast(this.getString(R.string.txt_permission_camera));
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        //3.2.同意授权之后去打开相机
        ARouter.getInstance().build("/main/smart_home/MyScanActivity").navigation(activity,
                BaseActivity.permissionRequestCode);
    }

    @Override
    public DeviceClassificationPresenter createPresenter() {
        return new DeviceClassificationPresenter(this, this);
    }

    @Override
    public void showData(Object obj) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the request code used when launching the scanner after the camera permission is
        // granted.
        if (requestCode == BaseActivity.permissionRequestCode) {
            if (data != null) {
                Bundle b = data.getExtras();
                if (b == null) {
                    return;
                }
                //根据结果类型更改用户界面
                if (b.getInt("result_type") == 1) {
                    //扫描成功
                    String sn=b.getString("result_string");
                    // For example, "alsmai_invite_join_family:42" gives familyId "42", which is
                    // the text after the first colon.
                    if (sn.startsWith("alsmai_invite_join_family:")) {
                        String familyId = sn.substring(sn.indexOf(":") + 1);
                        presenter.applyHouseMember(familyId);
                    } else {
                        // The device is bound to the family currently saved under family_id.
                        String cur_house_id = (String) SPUtils.get("family_id", "");
                        presenter.bindDevice(sn, cur_house_id);
                    }
                } else if (b.getInt("result_type") == 2) {
                    //扫描失败
                    showToast(this.getString(R.string.txt_scan_fail));
                }
            }
        } else if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            // Passes RESULT_OK to the screen that started this guide, then closes this one.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
