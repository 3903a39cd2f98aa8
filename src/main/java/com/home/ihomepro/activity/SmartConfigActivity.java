/*
 * Runs a Wi-Fi provisioning screen that reads the phone's current Wi-Fi connection, shows its
 * name, and on submit hands the SSID, BSSID and typed password to a background config task that
 * sends them to a nearby device. Network and location broadcasts, onResume and a location
 * permission grant all call refreshWifiState, which re-reads the connection into the ssid,
 * ssidBytes and bssid fields that startConfig later consumes. The nested AsyncTask shows a
 * blocking dialog and runs DefaultConfigTask. When the first result succeeds, it calls bindDevice
 * for every result, posting each MAC with the stored house id to the server. Failed binds come
 * back through SmartConfigCallback into handleConfigResult, which retries with a count lowered by
 * one each time.
 */
package com.home.ihomepro.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.location.LocationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.R;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;

import api.ApiException;

import convert.BssidConverter;
import convert.ByteConverter;

import http.HttpRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import smartconfig.ConfigResult;
import smartconfig.ConfigTask;
import smartconfig.DefaultConfigTask;

import wifi.WifiUtils;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ui.callback.SmartConfigCallback;

/**
 * Registered under this ARouter path so other screens can open it by route instead of by class.
 */
@Route(path = "/main/smart_home/SmartConfigActivity")
public class SmartConfigActivity extends BaseActivity {
    private TextView titleText;
    private TextView contentText;
    private TextView wifiNameText;
    private ImageView wifiSwitch;
    private EditText wifiPasswordInput;
    private TextView submitButton;
    private WifiManager wifiManager;
    private String ssid;
    /**
     * Raw SSID bytes taken from WifiUtils.getSsidBytes during refreshWifiState; startConfig uses
     * these ahead of re-encoding the ssid string.
     */
    private byte[] ssidBytes;
    private String bssid;
    /**
     * The running provisioning task, if any. startConfig stops an existing one before creating
     * another, and showResultList and refreshWifiState set it back to null.
     */
    private SmartConfigTask configTask;
    /**
     * Set from the BaseDialog callback in showConnectingDialog and reset to null by its dismiss
     * listener. A non-null showing value stops a second connecting dialog from being stacked.
     */
    Dialog loadingDialog2;

    /**
     * The five byte[] parameters are read by index in doInBackground. Each ConfigResult is
     * published as progress when it arrives, and the full list is the final result.
     */
    private static class SmartConfigTask extends AsyncTask<byte[], ConfigResult, List<ConfigResult>> {
        /**
         * A weak reference so a long-running task does not keep a destroyed activity reachable;
         * the raw type is why every use casts to SmartConfigActivity.
         */
        private final WeakReference activityRef;
        private AlertDialog progressDialog;
        private ConfigTask espTask;
        /**
         * Guards the setup of espTask in doInBackground.
         */
        private final Object lock = new Object();

        SmartConfigTask(SmartConfigActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        /**
         * Cancels the AsyncTask, dismisses any result dialog this task showed, and interrupts
         * espTask so a blocked executeForResults can return. It is called from startConfig,
         * refreshWifiState, onDestroy and the dialog's cancel button.
         */
        void stopTask() {
            cancel(true);
            SmartConfigActivity activity = (SmartConfigActivity) activityRef.get();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (espTask != null) {
                espTask.interrupt();
            }
        }

        /**
         * Expects, in order: ssid, bssid, password, expected device count as decimal text, and a
         * one-byte broadcast flag. With startConfig's "1" the count parses to 1, and an empty
         * count array gives -1. A flag byte of 1 turns broadcast on.
         */
        @Override
        protected List<ConfigResult> doInBackground(byte[]... bytes) {
            Object mActivity = activityRef.get();
            Context mRequestContext;
            int taskResultCount;
            synchronized (lock) {
                byte[] apSsid = bytes[0];
                byte[] apBssid = bytes[1];
                byte[] apPassword = bytes[2];
                byte[] deviceCountData = bytes[3];
                byte[] broadcastData = bytes[4];
                taskResultCount = deviceCountData.length == 0 ? -1 : Integer.parseInt(new String(deviceCountData));
                mRequestContext = ((SmartConfigActivity) mActivity).getApplicationContext();
                espTask = new DefaultConfigTask(apSsid, apBssid, apPassword, mRequestContext);
                espTask.setBroadcast(broadcastData[0] == 1);
                // The listener is invoked from the config task's side; routing it through
                // publishProgress lets onProgressUpdate touch the UI on the main thread.
                espTask.setResultListener((espResult) -> publishResult(SmartConfigTask.this, espResult));
            }
            // Blocks this worker thread until the expected number of results arrive or the task is
            // interrupted.
            return espTask.executeForResults(taskResultCount);
        }

        /**
         * Runs on the main thread before doInBackground, so the connecting dialog is up before any
         * packets are sent.
         */
        @Override
        protected void onPreExecute() {
            ((SmartConfigActivity) activityRef.get()).showConnectingDialog();
        }

        /**
         * Gives per-device feedback as each device reports in, ahead of the final list.
         */
        @Override
        protected void onProgressUpdate(ConfigResult... values) {
            SmartConfigActivity activity = (SmartConfigActivity) activityRef.get();
            if (activity != null) {
                ConfigResult result = values[0];
                Log.i("BasePermissionsActivity", "EspTouchResult: " + result);
                String text = result.getBssid() + " is connected to the wifi";
                activity.showToast(text);
            }
        }

        @Override
        protected void onPostExecute(List<ConfigResult> result) {
            showResultList(result);
        }

        private static void publishResult(SmartConfigTask task, ConfigResult result) {
            task.publishProgress(result);
        }

        /**
         * Clears activity.configTask first so a later start or refresh does not try to stop a
         * finished task, then dismisses the connecting dialog. Four outcomes follow: a null list
         * shows one failure dialog, a cancelled first result shows nothing, an unsuccessful first
         * result shows a second failure dialog, and otherwise every result's BSSID is bound.
         */
        protected void showResultList(List<ConfigResult> result) {
            SmartConfigActivity activity = (SmartConfigActivity) activityRef.get();
            activity.configTask = null;
            if (activity.loadingDialog2 != null) {
                activity.loadingDialog2.dismiss();
            }

            if (result == null) {
                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                        .setMessage(R.string.txt_smartconfig_fail)
                        .setPositiveButton(R.string.txt_ok, null)
                        .show();
                dialog.setCanceledOnTouchOutside(false);
                // Stored so stopTask can dismiss this dialog if the task is stopped afterwards.
                progressDialog = dialog;
                return;
            }
            ConfigResult firstResult = result.get(0);
            // the task was cancelled
            if (firstResult.isCancelled()) {
                return;
            }
            // the configuration did not succeed
            if (!firstResult.isSuccess()) {
                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                        .setMessage(R.string.txt_smartconfig_fail_2)
                        .setPositiveButton(R.string.txt_ok, null)
                        .show();
                dialog.setCanceledOnTouchOutside(false);
                progressDialog = dialog;
                return;
            }
            ArrayList<CharSequence> resultMsgList = new ArrayList<>(result.size());
            for (ConfigResult resultInList : result) {
                String message = "BSSID:" + resultInList.getBssid() + ",地址: " + resultInList.getInetAddress().getHostAddress();
                resultMsgList.add(message);
                // Each reported BSSID is bound as the device MAC, starting with a retry count of
                // 3.
                activity.bindDevice(resultInList.getBssid(), 3);
            }
        }
    }

    /**
     * A plain value holder built fresh by collectWifiState and checkLocationEnabled; each method
     * fills only the fields it needs, and the rest keep these defaults.
     */
    protected static class SmartConfigState {
        public CharSequence message = null;
        public boolean flag = false;
        public boolean locationReady = false;
        public boolean wifiConnected = false;
        public boolean is24GHz = false;
        public InetAddress localAddress = null;
        public String ssidName = null;
        public byte[] key = null;
        public String bssidValue = null;
    }

    @Override
    public void showData(Object o) {

    }

    /**
     * Every listed action falls through to the same refreshWifiState call; any other action is
     * ignored.
     */
    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            switch (action) {
                // WIFI开关
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    // 位置信息切换
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    // 网络连接
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // 网络状态
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    // 扫描结果
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    L.e("tag", "----------网络变化了---------------------->");
                    refreshWifiState();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The location permission request uses code 100. A grant leads to refreshWifiState through
     * onPermissionGranted, and a denial shows a toast. PROVIDERS_CHANGED is only listened for on
     * API 28+, matching the version check in checkLocationEnabled.
     */
    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText(getString(R.string.txt_title_smart_config));
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        requestAppPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        wifiSwitch.setOnClickListener(this::openWifiSettings);
        IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= 28) {
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 registerReceiver requires an explicit exported flag; older releases use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wifiStateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(wifiStateReceiver, intentFilter);
        }
        submitButton.setOnClickListener(this::onSubmitClick);

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the screen does its own requests.
        return null;
    }

    @Override
    protected void initView() {
        // titleView is inherited from BaseActivity.
        titleView = (TextView) findViewById(R.id.base_title_tv);
        titleText = (TextView) findViewById(R.id.smart_config_title);
        contentText = (TextView) findViewById(R.id.smart_config_content);
        wifiNameText = (TextView) findViewById(R.id.smart_config_wifi_name);
        wifiSwitch = (ImageView) findViewById(R.id.wifi_switch);
        wifiPasswordInput = (EditText) findViewById(R.id.smart_config_wifi_pw);
        submitButton = (TextView) findViewById(R.id.btn_submit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_config;
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        showToast(getString(R.string.txt_ple_open_location));
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        refreshWifiState();
    }

    /**
     * When Wi-Fi is not connected, it returns early with only the prompt message set, so ssidName,
     * key and bssidValue stay null. Otherwise it fills the address, band flag, SSID, raw SSID
     * bytes and BSSID.
     */
    protected SmartConfigState collectWifiState() {
        SmartConfigState state = new SmartConfigState();
        state.wifiConnected = false;

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (!WifiUtils.isWifiConnected(wifiManager)) {
            state.message = getString(R.string.txt_ple_conn_wifi);
            return state;
        }

        String ssid = WifiUtils.getSsid(wifiInfo);
        // A zero IP int means no IPv4 address is reported, so WifiUtils lookups are tried instead,
        // with a second fallback if the first returns null.
        if (wifiInfo.getIpAddress() != 0) {
            state.localAddress = WifiUtils.toInetAddress(wifiInfo.getIpAddress());
        } else {
            state.localAddress = WifiUtils.getLocalAddress();
            if (state.localAddress == null) {
                state.localAddress = WifiUtils.getFallbackAddress();
            }
        }

        state.wifiConnected = true;
        state.message = "";
        // A true is24GHz here marks the band as unsuitable. refreshWifiState then shows the 2.4
        // GHz prompt, and startConfig refuses to start.
        state.is24GHz = WifiUtils.is5GHz(wifiInfo.getFrequency());
        if (state.is24GHz) {
            state.message = getString(R.string.txt_ple_conn_2_4g_wifi);
        }
        state.ssidName = ssid;
        // ssid.getBytes() is passed as the value getSsidBytes can fall back to.
        state.key = WifiUtils.getSsidBytes(wifiInfo, ssid.getBytes());
        state.bssidValue = wifiInfo.getBSSID();
        return state;
    }

    /**
     * On API 28+ with location turned off, it shows a blocking dialog asking the user to enable
     * it. refreshWifiState calls this only for that dialog and ignores the returned state.
     */
    protected SmartConfigState checkLocationEnabled() {
        SmartConfigState state = new SmartConfigState();
        state.locationReady = true;
        if (Build.VERSION.SDK_INT >= 28) {
            LocationManager locationManager = this.getSystemService(LocationManager.class);
            boolean locationEnabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
            if (!locationEnabled) {
                state.message = this.getString(R.string.txt_ple_open_gps);
                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                        .setMessage(state.message)
                        .setPositiveButton(R.string.txt_ok, null)
                        .show();
                dialog.setCanceledOnTouchOutside(false);
                return state;
            }
        }
        state.locationReady = false;
        return state;
    }

    /**
     * Re-checks the connection and band itself, so a stale screen cannot start provisioning on a
     * dropped or unsuitable network.
     */
    private void startConfig() {
        SmartConfigState state = collectWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (!WifiUtils.isWifiConnected(wifiManager)) {
            showToast(getString(R.string.txt_ple_conn_wifi));
            return;
        }

        state.is24GHz = WifiUtils.is5GHz(wifiInfo.getFrequency());
        if (state.is24GHz) {
            showToast(getString(R.string.txt_ple_conn_2_4g_wifi));
            return;
        }
        // Falls back to converting the ssid string when no raw bytes were captured.
        byte[] apSsid = ssidBytes != null ? ssidBytes : ByteConverter.toBytes(ssid);
        byte[] apPassword = wifiPasswordInput.getText() == null ? null : ByteConverter.toBytes(wifiPasswordInput.getText().toString());
        // Uses the BSSID from the last refreshWifiState, converted to byte form.
        byte[] apBssid = BssidConverter.parseBssid(bssid);
        // One device is expected, and broadcast is on.
        byte[] deviceCount = "1".getBytes();
        byte[] broadcast = {1};
        L.e("tag", (ssidBytes == null ? "null" : new String(ssidBytes)) + "-mSsidBytes----------mSsid->" + ssid + "------------mBssid->" + bssid + "---------deviceCount-->" + new String(deviceCount) + "----broadcast->" + new String(broadcast));
        // The previous task must be stopped before the field is replaced, or its thread would keep
        // running with no reference left to interrupt it.
        if (configTask != null) {
            configTask.stopTask();
        }
        configTask = new SmartConfigTask(this);
        // Argument order must match the indexes read in doInBackground.
        configTask.execute(apSsid, apBssid, apPassword, deviceCount, broadcast);
    }

    private void openWifiSettings(View view) {
        // 打开WIFI设置
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // Request code 10 has no handling in onActivityResult; the refresh after returning comes
        // from onResume.
        startActivityForResult(intent, 10);
    }

    private void onSubmitClick(View view) {
        // An empty password blocks the start, so networks without a password cannot be provisioned
        // from here.
        if (TextUtils.isEmpty(wifiPasswordInput.getText().toString())) {
            showToast(getString(R.string.txt_ple_enter_wifi_pw));
        } else {
            startConfig();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData; stopping the task interrupts its background
        // work along with the screen.
        unregisterReceiver(wifiStateReceiver);
        if (configTask != null) {
            configTask.stopTask();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshWifiState();
    }

    /**
     * Copies the latest connection into the fields startConfig reads. If Wi-Fi drops while a task
     * is running, it stops the task and tells the user the network changed.
     */
    private void refreshWifiState() {
        checkLocationEnabled();
        SmartConfigState state = collectWifiState();
        ssid = state.ssidName;
        wifiNameText.setText(ssid);
        ssidBytes = state.key;
        bssid = state.bssidValue;
        if (state.wifiConnected) {
            if (state.is24GHz) {
                new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                        .setMessage(R.string.txt_ple_conn_2_4g_wifi)
                        .setNegativeButton(R.string.txt_cancel, null)
                        .show();
            }
        } else {
            if (configTask != null) {
                configTask.stopTask();
                configTask = null;
                new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                        .setMessage(R.string.txt_wifi_change)
                        .setNegativeButton(R.string.txt_cancel, null)
                        .show();
            }
        }
    }

    /**
     * handleConfigResult passes the server error message first and the MAC second, so the dialog
     * shows the error followed by "Mac:" and the address.
     */
    public void showMacResultDialog(String mac, String labelText) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                .setMessage(mac + "\nMac:" + labelText)
                .setPositiveButton(R.string.txt_ok, null)
                .show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The house id comes from the "family_id" preference, defaulting to "". The parameters are
     * nested under "data" in the common map, serialised to JSON and posted as an encrypted form.
     * RxLife ties the subscription to this activity's lifecycle; success goes to onConfigSuccess
     * and errors to SmartConfigCallback.
     */
    public void bindDevice(String mac, int deviceCount) {
        showLoading();
        String houseId = (String) SPUtils.get("family_id", "");
        Map<String, Object> commParam = ApiConstants.getCommParam();
        Map<String, Object> param = ApiConstants.getParam();
        param.put("component_mac", mac);
        param.put("house_id", houseId);
        commParam.put("data", param);
        String strEntity = GsonUtils.objectToJson(commParam);
        ObservableLife<String> rxLife = HttpRequest.postEncryptForm("member/bindDevice")
                .add("data", strEntity)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this));
        rxLife.subscribe((s) -> {
            onConfigSuccess(s);
        }, new SmartConfigCallback(this, deviceCount, mac));
    }

    private void onConfigSuccess(String message) {
        hideLoading();
        showToast(getString(R.string.txt_add_success));
        // Notifies listeners that the home list should refresh, then returns RESULT_OK to the
        // caller and closes this screen.
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        SmartConfigActivity.this.sendBroadcast(intent);
        SmartConfigActivity.this.setResult(RESULT_OK);
        SmartConfigActivity.this.finish();
    }

    /**
     * Lowers the count by one on each attempt, so retries end.
     */
    private void retryConfig(String mac, int deviceCount) {
        bindDevice(mac, deviceCount - 1);
    }

    /**
     * A static entry point that lets SmartConfigCallback reach the private handler.
     */
    public static void deliverConfigResult(SmartConfigActivity activity, int deviceCount, String mac, ApiException e) {
        activity.handleConfigResult(deviceCount, mac, e);
    }

    /**
     * A count above zero schedules another bind after 5000 ms with the loading indicator still
     * shown. Starting from 3, attempts run with 3, 2, 1 and 0, and only a failure at 0 hides
     * loading and shows the error dialog.
     */
    private void handleConfigResult(int deviceCount, String mac, ApiException e) {
        if (deviceCount > 0) {
            submitButton.postDelayed(() -> SmartConfigActivity.this.retryConfig(mac, deviceCount), 5000);
        } else {
            hideLoading();
            showMacResultDialog(e.getErrorMsg(), mac);
        }
    }

    /**
     * Returns without building a new dialog when one is already showing. The dialog reference is
     * captured in getMView, and it cannot be dismissed by touch or back, only by its cancel button
     * or by showResultList.
     */
    private void showConnectingDialog() {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            return;
        }
        new BaseDialog(activity, R.layout.dialog_smartconfig_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                loadingDialog2 = dialog;
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setOnDismissListener((dialog1) -> {
                    loadingDialog2 = null;
                });
                TextView cancelButton = view.findViewById(R.id.dl_cancel);
                // Stops any running task before dismissing; the dismiss listener then resets
                // loadingDialog2.
                cancelButton.setOnClickListener((v) -> {
                    if (configTask != null) {
                        configTask.stopTask();
                    }
                    dialog.dismiss();
                });
            }
        };
    }
}
