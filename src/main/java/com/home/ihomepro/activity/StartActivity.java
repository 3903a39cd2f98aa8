/*
 * Runs the launch sequence. On first start it shows a non-cancelable privacy consent dialog. Once
 * consent is stored, it checks whether this device was already activated by comparing a saved
 * Android ID with the current one. An unactivated device generates a keystore key pair, posts its
 * public key in an RSA-encrypted, MD5-signed request, and saves the Android ID on success. After
 * activation, or directly when already activated, it requests the app configuration, stores it
 * when present, and routes to the main or login screen by the saved login flag. Before finishing,
 * it reads any push payload from the launch intent, reports the open to JPush and may route to a
 * message page.
 */
package com.home.ihomepro.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.IMEIUtil;
import com.home.basecommom.utils.KeyStoreUtil;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MyMD5Util;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.XRsa;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.AppConfigData;
import com.rxjava.rxlife.RxLife;

import com.alibaba.android.arouter.launcher.ARouter;
import http.HttpRequest;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Map;

import api.ApiException;
import ui.callback.StartInitCallback;
import ui.callback.StartNavigationCallback;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/smart_home/StartActivity")
public class StartActivity extends BaseActivity {
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initData() {
        setFamilyBarColor();

        // The consent flag defaults to false, so a first launch or cleared preferences shows the
        // dialog before any network call; activation or config requests only run after consent.
        Boolean isAgree = (Boolean) SPUtils.get("user_privacy", false);
        if (!isAgree) {
            // 首次启动，展示隐私协议
            showPrivacyDialog();
        } else {
            String androidId = (String) SPUtils.get("android_id", "");
            String curAndroidId = IMEIUtil.getAndroidId();
            // The device counts as activated only when a non-empty ID was saved earlier and it
            // equals the current Android ID; an empty store or a different ID falls through to
            // activation.
            if (!TextUtils.isEmpty(androidId) && curAndroidId.equals(androidId)) {
                // 已激活，直接获取配置
                fetchAppConfig();
            } else {
                // The key pair under the alias smart_arda is created before its public key is read
                // on the next line, so the key sent to the server is the one just generated.
                KeyStoreUtil.get().generateKey(activity, "smart_arda");
                // 不存在激活设备标识
                activeDevice(KeyStoreUtil.get().getPublicKey("smart_arda"), curAndroidId);
            }
        }
    }

    /**
     * No presenter is used; requests are issued directly from this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showData(Object data) {

    }

    /**
     * Registers the device. The given public key goes into the data map, the common parameters
     * wrap it, and the whole map is serialized to JSON and encrypted with XRsa before being posted
     * as the data form field.
     */
    public void activeDevice(String pk, String androidId) {
        Map<String, Object> params = ApiConstants.getCommParam();
        Map<String, Object> data = ApiConstants.getParam();
        data.put("key", pk);

        params.put("data", data);

        String paramsJson = GsonUtils.objectToJson(params);
        String dataStr = XRsa.get().publicEncrypt(paramsJson);

        // ts is read from the same params map that was encrypted, so the signed timestamp and the
        // one inside the payload are the same value.
        String signStr = MyMD5Util.MD5(XRsa.publicKeyStr + params.get("ts"));

        // Results are observed on the main thread and bound to this activity's lifecycle through
        // RxLife; success stores the ID and moves on to config, while errors go to
        // StartInitCallback.
        HttpRequest.postForm("app/active")
                .addHeader("sign", signStr)
                .add("data", dataStr)
                .asResponse(String.class).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(data2 -> saveAndroidIdAndFetchConfig(androidId, (String) data2),
                        new StartInitCallback(this));
    }

    /**
     * 激活成功后执行的操作
     */
    private void saveAndroidIdAndFetchConfig(String androidId, String pk) {
        // The ID is saved only after a successful response, so a failed activation leaves the
        // check in initData unmatched and activation runs again on the next launch.
        SPUtils.put("android_id", androidId);

        fetchAppConfig();
    }

    /**
     * 激活失败处理
     */
    public static void onActiveFailure(StartActivity startActivity, ApiException response) {
        startActivity.showActiveErrorMessage(response);
    }

    /**
     * 展示激活错误消息
     */
    private void showActiveErrorMessage(ApiException response) {
        showToast(response.getMessage());
    }

    /**
     * Loads the app configuration. The common parameters are sent as JSON through postEncryptForm
     * without their token entry, and the parsed AppConfigData is handed to saveConfigAndNavigate
     * on the main thread.
     */
    public void fetchAppConfig() {
        Map<String, Object> map = ApiConstants.getCommParam();
        map.remove("token");
        String json = GsonUtils.objectToJson(map);
        HttpRequest.postEncryptForm("app/getAppConfig")
                .add("data", json)
                .asResponse(AppConfigData.class).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(data -> saveConfigAndNavigate((AppConfigData) data),
                        new StartNavigationCallback(this));
    }

    /**
     * 配置失败处理
     */
    public static void onConfigFailure(StartActivity startActivity, ApiException response) {
        startActivity.showConfigErrorMessage(response);
    }

    /**
     * 保存配置并导航
     */
    private void saveConfigAndNavigate(AppConfigData data) {
        // A null config is not saved, but navigation still proceeds, so startup continues on an
        // empty response.
        if (data != null) {
            SPUtils.put("app_config", data);
        }

        navigateNext(data);
    }

    /**
     * 导航到下一个页面
     */
    private void navigateNext(AppConfigData data) {
        // 检查登录状态
        Boolean isLogin = (Boolean) SPUtils.get("is_login", false);
        // is_login defaults to false, so missing login state leads to the login screen.
        if (isLogin) {
            ARouter.getInstance().build("/main/smart_home/MainActivity").navigation();
        } else {
            ARouter.getInstance().build("/main/smart_home/LoginActivity").navigation();
        }
        // Notification routing is requested after the main or login screen has been started;
        // finish then removes this launch screen from the back stack.
        handleNotificationClick();

        finish();
    }

    /**
     * 处理通知点击事件
     */
    private void handleNotificationClick() {
        L.e("BasePermissionsActivity", "用户点击打开了通知");
        String messageStr = null;
        // The push payload is read first from the intent's data URI. If that is absent or empty,
        // it falls back to the JMessageExtra string extra, and with neither the method returns
        // after logging.
        if (getIntent().getData() != null) {
            messageStr = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(messageStr)) {
            if (null != getIntent().getExtras()) {
                messageStr = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        L.e("BasePermissionsActivity", "msg content is " + messageStr);

        // page：
        //  system_notify_list 对应 MsgInfoActivity
        //  device_notify_list 对应 MsgActivity
        //  invite_list 对应 InviteMemberInfoActivity
        if (TextUtils.isEmpty(messageStr)) {
            return;
        }

        try {
            //解析json字符串
            JSONObject jsonObject = new JSONObject(messageStr);
            //rom_type 表示哪个厂商的推送，例如：0--> 极光推送、1-->小米推送、2-->华为推送...
            String msgId = jsonObject.optString("msg_id");
            // optInt yields 0 when rom_type is missing, which maps to jpush; the byte cast keeps
            // only the low 8 bits, so 258 would become 2.
            byte romType = (byte) jsonObject.optInt("rom_type");
            String nTitle = jsonObject.optString("n_title");
            String nContent = jsonObject.optString("n_content");
            String nExtras = jsonObject.optString("n_extras");
            String platform = getPushPlatform(romType);

            StringBuilder showInfo = new StringBuilder();
            showInfo.append("推送内容：")
                    .append("msgId:" + msgId + "\n")
                    .append("title:" + nTitle + "\n")
                    .append("content:" + nContent + "\n")
                    .append("extras:" + nExtras + "\n")
                    .append("platform:" + platform);
            L.e("BasePermissionsActivity", showInfo.toString());

            //上报推送消息被手机用户点开
            JPushInterface.reportNotificationOpened(this, msgId, romType);

            //点击通知栏通知之后，进行跳转
            if (!TextUtils.isEmpty(nExtras)) {
                JSONObject jsonObjectExtra = new JSONObject(nExtras);
                // getString throws JSONException when page is absent; that is caught below and
                // only logged, so a malformed extras object skips routing.
                String msgType = jsonObjectExtra.getString("page");
                L.e("tag", "-----------扩展字段--msg_type->" + msgType);
                if (msgType.equals("system_notify_list")) {
                    String paramId = jsonObjectExtra.getString("msg_id");
                    // NEW_TASK lets the target start from this context, and CLEAR_TOP reuses an
                    // existing instance in the task instead of stacking another.
                    ARouter.getInstance().build("/main/smart_home/MsgInfoActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).withString("msg_id", paramId).navigation();
                } else if (msgType.equals("invite_list")) {
                    String paramId = jsonObjectExtra.getString("id");
                    ARouter.getInstance().build("/main/smart_home/InviteMemberInfoActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).withString("msg_id", paramId).navigation();
                } else if (msgType.equals("device_notify_list")) {
                    ARouter.getInstance().build("/main/smart_home/MsgActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).withString("msg_type", "device_msg").navigation();
                }
            }

        } catch (JSONException e) {
            L.e("BasePermissionsActivity", "parse notification error");
        }
    }

    /**
     * Maps the vendor code to a name used only in the log line; any code without a case, including
     * 0, keeps the default jpush.
     */
    private String getPushPlatform(byte platform) {
        String platformName = "jpush";
        switch (platform) {
            case 1:
                platformName = "xiaomi";
                break;
            case 2:
                platformName = "huawei";
                break;
            case 3:
                platformName = "meizu";
                break;
            case 4:
                platformName = "oppo";
                break;
            case 5:
                platformName = "vivo";
                break;
            case 6:
                platformName = "asus";
                break;
            case 8:
                platformName = "fcm";
                break;
        }
        return platformName;
    }


    /**
     * 显示隐私协议对话框
     */
    private void showPrivacyDialog() {
        // The dialog is built not cancelable, and back or outside touches are disabled again in
        // getMView, so the user must pick one of the two buttons.
        new BaseDialog(activity, R.layout.dialog_user_privacy_layout, false) {
            @Override
            protected void getMView(View view, final Dialog dialog) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                TextView dlPrivacy = view.findViewById(R.id.dl_privacy);
                TextView dlUserAgree = view.findViewById(R.id.dl_user_agree);
                TextView btnCancel = view.findViewById(R.id.btn_cancel);
                TextView btnConfirm = view.findViewById(R.id.btn_confirm);

                dlPrivacy.setOnClickListener(this::onPrivacyClick);
                dlUserAgree.setOnClickListener(this::onUserAgreeClick);
                btnCancel.setOnClickListener(v -> onCancelClick(dialog, v));
                btnConfirm.setOnClickListener(v -> onConfirmClick(dialog, v));
            }

            private void onPrivacyClick(View v) {
                String strURL = ApiConstants.API_PRIVACY;
                // An empty configured link shows a not-configured toast instead of opening the web
                // page; the user agreement link below follows the same rule.
                if (!TextUtils.isEmpty(strURL)) {
                    Intent intent = new Intent(StartActivity.this.activity, H5Activity.class);
                    intent.putExtra("h5_title", StartActivity.this.getString(R.string.txt_privacy));
                    intent.putExtra("h5_link", strURL);
                    StartActivity.this.startActivity(intent);
                } else {
                    StartActivity.this.showToast(StartActivity.this.getString(R.string.txt_not_config_privacy));
                }
            }

            private void onUserAgreeClick(View v) {
                String strURL = ApiConstants.API_USER_AGREE;
                if (!TextUtils.isEmpty(strURL)) {
                    Intent intent = new Intent(StartActivity.this.activity, H5Activity.class);
                    intent.putExtra("h5_title", StartActivity.this.getString(R.string.txt_user_xy));
                    intent.putExtra("h5_link", strURL);
                    StartActivity.this.startActivity(intent);
                } else {
                    StartActivity.this.showToast(StartActivity.this.getString(R.string.txt_not_config_privacy));
                }
            }

            // Declining closes the dialog and finishes this activity without storing consent, so
            // the dialog appears again on the next launch.
            private void onCancelClick(Dialog dialog, View v) {
                dialog.dismiss();
                StartActivity.this.finish();
            }

            // Consent is stored before third-party SDKs are initialized, and then the same
            // activation or config branch as initData runs; keep the two branches in step when
            // changing either.
            private void onConfirmClick(Dialog dialog, View v) {
                dialog.dismiss();

                SPUtils.put("user_privacy", true);
                MyApplication myApp = (MyApplication) StartActivity.this.getApplication();
                myApp.initThirdParty();

                String androidId = (String) SPUtils.get("android_id", "");
                String curAndroidId = IMEIUtil.getAndroidId();
                if (!TextUtils.isEmpty(androidId) && curAndroidId.equals(androidId)) {
                    // 已激活，直接获取配置
                    StartActivity.this.fetchAppConfig();
                } else {
                    KeyStoreUtil.get().generateKey(StartActivity.this.activity, "smart_arda");
                    // 不存在激活设备标识
                    StartActivity.this.activeDevice(KeyStoreUtil.get().getPublicKey("smart_arda"), curAndroidId);
                }
            }
        };
    }

    /**
     * 显示配置错误消息
     */
    private void showConfigErrorMessage(ApiException response) {
        showToast(response.getMessage());
    }
}
