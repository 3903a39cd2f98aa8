/*
 * Collects a new family's name and location through two input dialogs and submits them to the
 * "member/createHouse" endpoint. The dialogs only copy their text into nameText and addressText;
 * the submit button reads those views back, checks that both are non-empty, and calls
 * createFamily. The response is handled on the main thread: success goes to onCreateSuccess, which
 * broadcasts a home refresh and finishes with RESULT_OK, while errors are handed to
 * CreateFamilyCallback. The static forwardCreateError gives code outside this class a way into the
 * private onCreateError.
 */
package com.home.ihomepro.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.ihomepro.R;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Map;

import api.ApiException;

import ui.callback.CreateFamilyCallback;

@Route(path = "/main/smart_home/CreateFamilyActivity")
public class CreateFamilyActivity extends BaseActivity {
    private android.widget.RelativeLayout nameRl;
    private android.widget.TextView nameText;
    private android.widget.RelativeLayout addressRl;
    private android.widget.TextView addressText;
    private android.widget.TextView submitBtn;

    @Override
    public void showData(Object result) {

    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText(getString(R.string.txt_create_new_family));
        nameRl.setOnClickListener(v -> {
            showNameDialog();
        });
        addressRl.setOnClickListener(v -> {
            showAddressDialog();
        });

        submitBtn.setOnClickListener(v -> {
            String name = nameText.getText().toString();
            String address = addressText.getText().toString();
            // The name is checked first, so with both fields empty only the name prompt appears;
            // TextUtils.isEmpty treats a string of spaces as non-empty, so it passes.
            if (TextUtils.isEmpty(name)) {
                showToast(getString(R.string.txt_ple_enter_new_family_name));
                return;
            }
            if (TextUtils.isEmpty(address)) {
                showToast(getString(R.string.txt_ple_enter_family_location));
                return;
            }
            createFamily(name, address);
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        nameRl = findViewById(R.id.create_family_name_rl);
        nameText = findViewById(R.id.create_family_name);
        addressRl = findViewById(R.id.create_family_address_rl);
        addressText = findViewById(R.id.create_family_address);
        submitBtn = findViewById(R.id.submit_btn);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_family;
    }

    private void showNameDialog() {
        // Confirm copies the text exactly as typed, even when empty; empty values are caught only
        // at submit.
        new com.home.basecommom.utils.BaseDialog(activity, R.layout.base_dialog_input_layout, false) {
            @Override
            protected void getMView(View view, final Dialog dialog) {
                TextView dlTitle = view.findViewById(R.id.dl_title);
                EditText inputEt = view.findViewById(R.id.dl_input_et);
                TextView dlCancel = view.findViewById(R.id.dl_cancel);
                TextView dlConfirm = view.findViewById(R.id.db_confirm);
                dlTitle.setText(R.string.txt_ple_enter_new_family_name);
                dlCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dlConfirm.setOnClickListener(v -> {
                    String input = inputEt.getText().toString();
                    nameText.setText(input);
                    dialog.dismiss();
                });
            }
        };
    }

    private void showAddressDialog() {
        // Same pattern as the name dialog, writing into addressText instead.
        new com.home.basecommom.utils.BaseDialog(activity, R.layout.base_dialog_input_layout, false) {
            @Override
            protected void getMView(View view, final Dialog dialog) {
                TextView dlTitle = view.findViewById(R.id.dl_title);
                EditText inputEt = view.findViewById(R.id.dl_input_et);
                TextView dlCancel = view.findViewById(R.id.dl_cancel);
                TextView dlConfirm = view.findViewById(R.id.db_confirm);
                dlTitle.setText(R.string.txt_ple_enter_family_location);
                dlCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dlConfirm.setOnClickListener(v -> {
                    String input = inputEt.getText().toString();
                    addressText.setText(input);
                    dialog.dismiss();
                });

            }
        };
    }

    public void createFamily(String name, String address) {
        // The loading view shown here is hidden only by onCreateSuccess or onCreateError, so every
        // outcome must reach one of them.
        showLoading();
        // The common parameters wrap a separate data map, giving {common fields..., "data":
        // {"name": ..., "location": ...}}, which is turned into JSON and sent as a single "data"
        // form field.
        Map<String, Object> param = ApiConstants.getCommParam();
        Map<String, Object> data = ApiConstants.getParam();
        data.put("name", name);
        data.put("location", address);
        param.put("data", data);
        String params = GsonUtils.objectToJson(param);
        // observeOn moves the callbacks to the main thread so they can touch views, and RxLife
        // ties the subscription to this activity's lifecycle.
        HttpRequest.postEncryptForm("member/createHouse")
                .add("data", params)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(
                        res -> onCreateSuccess(res),
                        new CreateFamilyCallback(this)
                );
    }

    /**
     * The response body is not inspected; any successful response counts as created.
     */
    private void onCreateSuccess(String result) {
        hideLoading();
        //成功, 发送回主页刷新广播
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        sendBroadcast(intent);
        // RESULT_OK tells the launching screen that a family was created.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Static entry point so outside code can route an ApiException to the private error handler.
     */
    public static void forwardCreateError(CreateFamilyActivity activity, ApiException e) {
        activity.onCreateError(e);
    }

    private void onCreateError(ApiException e) {
        hideLoading();
        // The exception's message is shown to the user as is.
        showToast(e.getMessage());
    }
}
