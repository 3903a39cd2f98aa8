package com.home.ihomepro.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.AppConfigData;
import com.home.ihomepro.entity.AppUpdate;
import com.home.ihomepro.entity.UnReadMsg;
import com.home.ihomepro.fragment.FragmentHome;
import com.home.ihomepro.fragment.FragmentMe;
import com.home.ihomepro.fragment.FragmentTimer;
import com.home.ihomepro.view.TabButtonView;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import files.DownloadTask;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

@Route(path = "/main/smart_home/MainActivity")
public class MainActivity extends BaseActivity {

    private static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    TabButtonView homeTab;
    TabButtonView msgTab;
    TabButtonView meTab;

    private FragmentHome homeFragment;
    private FragmentTimer timerFragment;
    private FragmentMe meFragment;

    int currentTab = 0;
    private long lastBackPressTime;
    UnReadMsg unReadMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        homeTab = findViewById(R.id.tab_home);
        msgTab = findViewById(R.id.tab_msg);
        meTab = findViewById(R.id.tab_me);

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showData(Object data) {
    }

    @Override
    protected void initData() {
        setStatusBarTransparent();

        selectTab(homeTab);
        if (MyApplication.appReady) {
            checkGooglePlayUpdate();
        } else {
            checkAppUpdate();
        }

        app.init();

        if (!Utils.isNotificationEnabled(activity)) {
            showNotifyDialog();
        }

        if (homeFragment == null) {
            homeFragment = (FragmentHome) ARouter.getInstance().build("/main/smart_home/FragmentHome").navigation();
            addFragment(homeFragment);
            showFragment(homeFragment);
        } else {
            showFragment(homeFragment);
        }

        homeTab.setOnClickListener(this::onHomeTabClick);
        msgTab.setOnClickListener(this::onTimerTabClick);
        meTab.setOnClickListener(this::onMeTabClick);
    }


    private void onHomeTabClick(View v) {
        selectTab(homeTab);
        currentTab = 0;
        if (homeFragment == null) {
            homeFragment = (FragmentHome) ARouter.getInstance().build("/main/smart_home/FragmentHome").navigation();
            addFragment(homeFragment);
            showFragment(homeFragment);
        } else {
            showFragment(homeFragment);
        }
    }

    private void onTimerTabClick(View v) {
        selectTab(msgTab);
        currentTab = 1;
        if (timerFragment == null) {
            timerFragment = (FragmentTimer) ARouter.getInstance().build("/main/smart_home/FragmentTimer").navigation();
            addFragment(timerFragment);
            showFragment(timerFragment);
        } else {
            showFragment(timerFragment);
        }
    }

    private void onMeTabClick(View v) {
        selectTab(meTab);
        currentTab = 2;
        if (null == meFragment) {
            meFragment = (FragmentMe) ARouter.getInstance().build("/main/smart_home/FragmentMe").navigation();
            addFragment(meFragment);
            showFragment(meFragment);
        } else {
            showFragment(meFragment);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == 10000) {
            AppConfigData configData = SPUtils.getParcelable("app_config", AppConfigData.class);
            showUpdateDialog(configData.getApp_update());
        }
    }

    public void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.main_center, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void checkAppUpdate() {
        AppConfigData configData = SPUtils.getParcelable("app_config", AppConfigData.class);
        AppUpdate appUpdate = configData.getApp_update();
        if (appUpdate != null && appUpdate.getVersion_code() > Utils.getVersionCode()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            long lastTime = (long) SPUtils.get("update_time", (long) 0);
            if (lastTime == 0 || "2".equals(appUpdate.getMode())) {
                SPUtils.put("update_time", System.currentTimeMillis());
                requestAppPermissions(storagePermissions, 10000);
            } else { //上次提示不是今天
                String nowTime = format.format(System.currentTimeMillis());
                String updateTime = format.format(lastTime);
                if (!nowTime.equals(updateTime)) {
                    SPUtils.put("update_time", System.currentTimeMillis());
                    requestAppPermissions(storagePermissions, 10000);
                }
            }
        }
    }

    public void checkGooglePlayUpdate() {
        // 创建 AppUpdateManager 的实例
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        // 返回 AppUpdateInfo 类型的 Google Play 商店应用更新的信息。
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        L.e("tag", "-----------Google play -----1------>" + appUpdateInfoTask);
        // 监听 appUpdateInfo 的状态
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            onAppUpdateInfo(appUpdateManager, appUpdateInfo);
        });
    }

    private void onAppUpdateInfo(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        L.e("tag", "-----------Google play -----2------>" + appUpdateInfo);
        if (appUpdateInfo.updateAvailability() == 2
                && appUpdateInfo.isUpdateTypeAllowed(0)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 9001);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示更新提示框
     */
    public void showUpdateDialog(AppUpdate appUpdate) {
        new BaseDialog(activity, R.layout.dialog_update_layout, false) {
            @Override
            protected void getMView(View view, final Dialog dialog) {
                TextView versionTv = view.findViewById(R.id.dl_version);
                TextView contentTv = view.findViewById(R.id.dl_content);
                TextView cancelBtn = view.findViewById(R.id.btn_cancel);
                final TextView confirmBtn = view.findViewById(R.id.btn_confirm);
                final ProgressBar progressBar = view.findViewById(R.id.dl_progress);

                String downloadUrl = appUpdate.getDownload_url();
                String versionCode = appUpdate.getVersion();
                String cacheDir = MainActivity.this.getExternalFilesDir("apk").getPath();

                versionTv.setText(String.format(MainActivity.this.getString(R.string.txt_version_name), appUpdate.getVersion()));
                contentTv.setText(appUpdate.getContent());

                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                @SuppressLint("HandlerLeak")
                Handler handler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        progressBar.setProgress(msg.what);
                    }
                };
                DownloadTask downloadTask = new DownloadTask(activity, downloadUrl, cacheDir, versionCode,
                        new DownloadTask.DownloadListener() {
                            @Override
                            public void onDownloadProgress(int progress, int max) {
                                if (progress == 0) {
                                    return;
                                }
                                progressBar.setMax(max);
                                handler.sendEmptyMessage(progress);
                            }

                            @Override
                            public void onDownloadSuccess(File file) {
                                dialog.dismiss();
                                installApk(file);
                                Log.e("tag", "-------下载成功-------------------->" + file.getPath());
                            }

                            @Override
                            public void onDownloadFailed(String msg) {
                                dialog.dismiss();
                                Log.e("tag", "-------下载失败-------------------->" + msg);
                            }
                        });

                cancelBtn.setOnClickListener(view1 -> {
                    dialog.dismiss();
                    downloadTask.cancel(true);
                });
                confirmBtn.setOnClickListener(view12 -> {
                    confirmBtn.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    downloadTask.start();
                });
            }
        };
    }

    private void installApk(File apkFile) {
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkFile), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    public void showNotifyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
        builder.setTitle(R.string.txt_hint);
        builder.setMessage(R.string.txt_check_notify_hint);
        builder.setPositiveButton(R.string.txt_to_open, this::onOpenNotifyClick);
        builder.setNegativeButton(R.string.txt_not_open, MainActivity::onCancelNotifyClick);
        builder.create().show();
    }

    private void onOpenNotifyClick(DialogInterface dialog, int which) {
        Utils.gotoNotificationSetting(activity);
        dialog.dismiss();
    }

    private static void onCancelNotifyClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void selectTab(TabButtonView tabView) {
        homeTab.setSelectTab(false);
        msgTab.setSelectTab(false);
        meTab.setSelectTab(false);
        tabView.setSelectTab(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (currentTab == 0) {
            if (null != homeFragment) {
                homeFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (currentTab == 2) {
            if (null != meFragment) {
                meFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        L.e("tag", "-----main-----onActivityResult------------>" + requestCode + "------------->" + resultCode);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (homeFragment == null && fragment instanceof FragmentHome) {
            homeFragment = (FragmentHome) fragment;
        }
        if (timerFragment == null && fragment instanceof FragmentTimer) {
            timerFragment = (FragmentTimer) fragment;
        }
        if (meFragment == null && fragment instanceof FragmentMe) {
            meFragment = (FragmentMe) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = currentTime;
            showToast(getString(R.string.txt_enter_backkey_exit));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUnReadMsg();
        app.refresh(null);
    }

    private void loadUnReadMsg() {
        String jsonData = GsonUtils.objectToJson(ApiConstants.getCommParam());
        HttpRequest.postEncryptForm("member/getNotifyIndex")
                .add("data", jsonData)
                .asResponse(UnReadMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(result -> {
                    updateUnReadMsg((UnReadMsg) result);
                });
    }

    private void updateUnReadMsg(UnReadMsg result) {
        unReadMsg = result;
        if (null != unReadMsg) {

            ((MyApplication) getApplication()).setUnReadMsg(unReadMsg);
            int unReadCount = unReadMsg.getMsgCount();
            if (null != homeFragment) {
                homeFragment.setUnreadSpotVisible(unReadCount);
            }
            if (null != meFragment) {
                meFragment.setUnreadVisible(unReadCount);
            }
        }
    }

    public void setStatusBarTransparent() {
        Window w = getWindow();
        w.setStatusBarColor(Color.TRANSPARENT);
        int currentNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        boolean isNight = currentNightMode != Configuration.UI_MODE_NIGHT_UNDEFINED &&
                currentNightMode != Configuration.UI_MODE_NIGHT_NO;
        if (isNight) {//暗黑主题
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {//白色主题
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setNavigationBarColor(getResources().getColor(com.home.basecommom.R.color.colorPrimary));
    }

    /**
     * 只显示传入的fragment，隐藏其他fragment
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                transaction.hide(fragments.get(i));
            }
        }
        Fragment addFragment = fragment;
        transaction.show(addFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
