/*
 * Shows a QR scanner fragment with a flash toggle and hands the scan outcome back to the screen
 * that started it. initData builds the capture fragment on a custom camera layout, places it in
 * the container, and binds the flash button 500 ms later. Success and failure both finish the
 * activity with RESULT_OK; the result type in the extras tells them apart. There is no presenter.
 */
package com.home.ihomepro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.ihomepro.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

@Route(path = "/main/smart_home/MyScanActivity")
public class MyScanActivity extends BaseActivity {

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_scan);

        CaptureFragment fragment = new CaptureFragment();
        // The my_camera layout contains the flash_switch_iv button that bindFlashSwitch looks up.
        CodeUtils.setFragmentArgs(fragment, R.layout.my_camera);
        fragment.setAnalyzeCallback(scanCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();

        // 延迟绑定，确保 Fragment 视图已创建
        titleView.postDelayed(() -> bindFlashSwitch(fragment), 500);
    }

    private static void bindFlashSwitch(CaptureFragment fragment) {
        // If the fragment's view still does not exist after the 500 ms delay, the flash button
        // gets no listener.
        if (fragment.getView() != null) {
            ImageView flashSwitch = fragment.getView().findViewById(R.id.flash_switch_iv);
            // The tag holds the flash state, 0 for off and 1 for on, and always starts at off.
            flashSwitch.setTag(0);

            flashSwitch.setOnClickListener(v -> toggleFlash(flashSwitch, v));
        }
    }

    private static void toggleFlash(ImageView flashSwitch, View v) {
        // The tag is set as an Integer in bindFlashSwitch, so unboxing it to int is valid here.
        int isOn = (int) flashSwitch.getTag();
        if (isOn == 0) {
            flashSwitch.setTag(1);
            flashSwitch.setImageResource(R.drawable.ic_flash_on);
            com.uuzuche.lib_zxing.activity.CodeUtils.isLightEnable(true);
        } else {
            flashSwitch.setTag(0);
            flashSwitch.setImageResource(R.drawable.ic_flash_off);
            com.uuzuche.lib_zxing.activity.CodeUtils.isLightEnable(false);
        }
    }


    /**
     * A field initializer, so it exists before initData passes it to the fragment.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            // Returns RESULT_OK even for a successful scan, so callers read CodeUtils.RESULT_TYPE
            // to learn the outcome.
            MyScanActivity.this.setResult(RESULT_OK, resultIntent);
            MyScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            // A failed scan still sends a result string, set to empty.
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            MyScanActivity.this.setResult(RESULT_OK, resultIntent);
            MyScanActivity.this.finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_scan;
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen uses no presenter; showData is left empty for the same
        // reason.
        return null;
    }
}
