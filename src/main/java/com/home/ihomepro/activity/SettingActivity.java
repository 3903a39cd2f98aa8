/*
 * Drives the settings screen: it shows the image cache size, a version status label and the
 * colour-mode label, and it routes rows to other pages, logout, cache clearing and account
 * deletion. Update checks take one of two paths chosen by MyApplication.appReady. One path is the
 * Play in-app update API. The other is the server app config, whose AppUpdate is cached under
 * app_config and, after permissions are granted, offered through a dialog that downloads the APK
 * and installs it only if its package and signatures match this app. Network calls post encrypted
 * form data and deliver results on the main thread; errors go through callback objects that reach
 * back through the static entry points.
 */
package com.home.ihomepro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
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
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;

import http.HttpRequest;

import api.ApiException;

import files.CacheManager;
import files.DownloadTask;

import ui.callback.SettingCallback;
import ui.callback.SettingRefreshCallback;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

@Route(path = "/main/smart_home/SettingActivity")
public class SettingActivity extends BaseActivity {

    private TextView rightTitleTv;

    //通知设置
    private RelativeLayout notifySetRl;

    //缓存大小
    private TextView cacheSizeTv;

    //清除缓存
    private RelativeLayout cleanCacheRl;

    //关于我们
    private RelativeLayout aboutRl;

    //版本号
    private TextView versionTv;

    //检查升级
    private RelativeLayout checkUpdateRl;

    //退出登录的布局
    private LinearLayout logoutRl;

    //虚拟体验
    private RelativeLayout virtualExperienceRl;

    //退出登录
    private TextView logoutBtn;

    //深色模式
    private RelativeLayout colorModeRl;
    private TextView colorModeTv;

    /**
     * Latest AppUpdate, first taken from the cached config and then replaced by handleAppConfig;
     * onPermissionGranted reads it to decide whether to offer the download.
     */
    AppUpdate appUpdate;

    //安装包下载目录
    String apkPath;

    //注销帐号
    private RelativeLayout cancellationAccountRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void showData(@NonNull Object event) {

    }

    /**
     * Filled in initData according to the SDK level and passed to requestAppPermissions when the
     * update row is tapped without appReady.
     */
    private static String[] requiredPermissions;

    @Override
    protected void initData() {
        setPrimaryBarColor();
        //设置上方标题的文字
        setTitleText(getString(R.string.txt_setting));

        // API 34 and above add READ_MEDIA_VISUAL_USER_SELECTED for partial photo access, API 33
        // uses the granular media permissions, and older versions fall back to the storage
        // permissions; every branch includes CAMERA.
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= 34) {
            //Android 14 及以上版本获取相片和视频权限
            requiredPermissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    Manifest.permission.CAMERA,
            };
        } else if (SDK_INT == 33) {
            //Android 13 获取相片和视频权限
            requiredPermissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA,
            };
        } else {
            //Android 12 及以下的版本获取读取和写入文件权限
            requiredPermissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            };
        }

        ///当进入到设置页面的时候，更新下缓存大小
        try {
            // The cache size is the sum of one folder under the external cache and one under the
            // internal cache; for example, 3 MB plus 1 MB is passed to formatSize as one 4 MB
            // value. Any exception is printed and leaves the label as the layout set it.
            long size1 = CacheManager.getInstance().getFolderSize(new File(activity.getExternalCacheDir() + "/luban_disk_cache"));
            long size2 = CacheManager.getInstance().getFolderSize(new File(getCacheDir() + "/image_manager_disk_cache"));
            cacheSizeTv.setText(CacheManager.formatSize(size1 + size2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With appReady, the Play check runs with false, so it only updates the version label.
        // Otherwise the server config fetch starts asynchronously, and the previously cached
        // config is read at once so the label reflects it until handleAppConfig replaces it.
        if (MyApplication.appReady) {
            //更新版本
            checkGooglePlayUpdate(false);
        } else {
            //获取应用配置
            fetchAppConfig();

            appUpdate = SPUtils.getParcelable("app_config", AppConfigData.class).getApp_update();
            if (appUpdate != null) {
                //判断版本
                if (appUpdate.getVersion_code() > Utils.getVersionCode()) {
                    // Only a strictly greater remote version code marks the label: remote 42 over
                    // installed 41 turns it red, while equal codes leave it unchanged.
                    versionTv.setText(R.string.txt_found_new_version);
                    versionTv.setTextColor(Color.RED);
                }
            }
        }

        //颜色模式
        colorModeRl.setOnClickListener(v -> ARouter.getInstance().build("/main/smart_home/ColorModeActivity").navigation());

        //通知设置
        notifySetRl.setOnClickListener(v -> ARouter.getInstance().build("/main/smart_home/NotifySetActivity").navigation());

        //虚拟体验
        virtualExperienceRl.setOnClickListener(v -> ARouter.getInstance().build("/main/smart_home/VirtualExperienceActivity").navigation());

        //检查升级
        checkUpdateRl.setOnClickListener(v -> {
            // Tapping with appReady starts the flexible Play update flow; otherwise the permission
            // request with code 10 comes first, and onPermissionGranted decides whether to show
            // the download dialog.
            if (MyApplication.appReady) {
                //更新版本
                checkGooglePlayUpdate(true);
            } else {
                requestAppPermissions(requiredPermissions, 10);
            }
        });

        //关于我们
        aboutRl.setOnClickListener(v -> ARouter.getInstance().build("/main/smart_home/AboutUsActivity").navigation());

        //退出登录
        logoutBtn.setOnClickListener(v -> {
            // Logout closes every tracked activity and stops push, then removes only the token and
            // is_login preferences before routing to the login page; account deletion, by
            // contrast, clears all preferences.
            activityManager.killAllActivity();
            JPushInterface.stopPush(activity);
            //清理当前的token
            SPUtils.remove("token");
            SPUtils.remove("is_login");
            //退出登录到登录页面
            ARouter.getInstance().build("/main/smart_home/LoginActivity").navigation();
        });

        //清除缓存
        cleanCacheRl.setOnClickListener(v -> showClearCacheDialog());

        //注销帐号
        cancellationAccountRl.setOnClickListener(v -> showDeleteAccountDialog());
    }

    //显示清除缓存的弹窗
    public void showClearCacheDialog() {
        // The dialog content is built in getMView; cancel only dismisses, while confirm deletes
        // both cache folders that initData measured.
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView content = view.findViewById(R.id.dl_content);
                TextView cancel = view.findViewById(R.id.dl_cancel);
                TextView confirm = view.findViewById(R.id.db_confirm);
                content.setText(R.string.txt_clean_cache_pic);
                confirm.setText(R.string.txt_clean);

                cancel.setOnClickListener(v -> dialog.dismiss());
                confirm.setOnClickListener(v -> {
                    //清除缓存
                    CacheManager.getInstance().deleteFolder(getCacheDir() + "/image_manager_disk_cache", true);
                    CacheManager.getInstance().deleteFolder(activity.getExternalCacheDir() + "/luban_disk_cache", true);
                    showToast(getString(R.string.txt_clean_cache_ok));
                    // The label is set to 0KB directly rather than being measured again after the
                    // deletion.
                    cacheSizeTv.setText("0KB");
                    dialog.dismiss();
                });
            }
        };
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // Every field used by initData, the dialogs and onResume is bound here, so these lookups
        // must run before any of those.
        titleView = findViewById(R.id.base_title_tv);
        rightTitleTv = findViewById(R.id.base_right_tv);

        //通知设置
        notifySetRl = findViewById(R.id.set_notify_rl);

        //缓存大小
        cacheSizeTv = findViewById(R.id.set_cache_size);

        //清除缓存
        cleanCacheRl = findViewById(R.id.set_clean_cache);

        //关于我们
        aboutRl = findViewById(R.id.set_about_rl);

        //版本号
        versionTv = findViewById(R.id.set_version_tv);

        //检查升级
        checkUpdateRl = findViewById(R.id.set_check_update);

        logoutRl = findViewById(R.id.set_logout_rl);

        //虚拟体验
        virtualExperienceRl = findViewById(R.id.set_virtual_experience);

        logoutBtn = findViewById(R.id.set_logout_btn);

        colorModeRl = findViewById(R.id.set_color_rl);
        colorModeTv = findViewById(R.id.set_color_mode_tv);

        cancellationAccountRl = findViewById(R.id.set_cancellation_account);
    }


    //显示升级弹窗
    public void showUpdateDialog(AppUpdate update) {
        new BaseDialog(activity, R.layout.dialog_update_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView version = view.findViewById(R.id.dl_version);
                TextView content = view.findViewById(R.id.dl_content);
                TextView cancel = view.findViewById(R.id.btn_cancel);
                TextView confirm = view.findViewById(R.id.btn_confirm);
                ProgressBar progressBar = view.findViewById(R.id.dl_progress);

                // The APK goes to the app-specific external files directory named apk, and the
                // path is also kept in apkPath.
                apkPath = getExternalFilesDir("apk").getPath();

                version.setText(String.format(getString(R.string.txt_version_name), update.getVersion()));

                content.setText(update.getContent());

                // Back presses and outside touches cannot close the dialog, so only cancel (which
                // also cancels the download) or a download result closes it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                // Progress travels in msg.what and is applied on the main looper, so the
                // ProgressBar is updated on the UI thread whatever thread DownloadTask reports
                // from.
                @SuppressLint("HandlerLeak")
                final Handler mHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        int progress = msg.what;
                        progressBar.setProgress(progress);
                    }
                };

                DownloadTask downloadTask = new DownloadTask(SettingActivity.this.activity, update.getDownload_url(), apkPath, update.getVersion(), new DownloadTask.DownloadListener() {
                    @Override
                    public void onDownloadFailed(String errorMessage) {
                        //下载失败
                        dialog.dismiss();
                        Log.e("tag", "-------下载失败-------------------->" + errorMessage);
                    }

                    @Override
                    public void onDownloadProgress(int progress, int fileSize) {
                        // Reports of zero are dropped. Each other report sets the bar maximum to
                        // fileSize before queuing the progress; for example, 512 of 2048 shows a
                        // quarter-full bar.
                        if (progress == 0) return;
                        progressBar.setMax(fileSize);
                        mHandler.sendEmptyMessage(progress);
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        //下载完毕后，调出安装
                        dialog.dismiss();
                        // The dialog closes first; installApk then checks the file and its
                        // signature and may return without starting anything.
                        installApk(file);
                        Log.e("tag", "-------下载成功-------------------->" + file.getPath());
                    }
                });

                cancel.setOnClickListener(v -> {
                    dialog.dismiss();
                    downloadTask.cancel(true);
                });

                confirm.setOnClickListener(v -> {
                    //开始下载
                    confirm.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    downloadTask.start();
                });

            }
        };
    }

    ///注销账号
    public void deleteAccount() {
        // Unlike fetchAppConfig, nothing is removed from the common parameters before they are
        // serialized as the single data field.
        String data = GsonUtils.objectToJson(ApiConstants.getCommParam());

        // RxLife.to(this) ties the subscription to this activity's lifecycle, and observeOn moves
        // both the success and the error callbacks onto the main thread.
        HttpRequest.postEncryptForm("member/deleteAccount")
                .add("data", data).asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(rsp -> {
                    onDeleteAccountSuccess(rsp);
                }, new SettingRefreshCallback(this));
    }

    //注销账号成功
    private void onDeleteAccountSuccess(String rsp) {
        // The response string is not used; success only hides loading and shows the confirmation
        // dialog.
        hideLoading();
        //显示注销成功的弹窗
        showDeleteAccountSuccessDialog();
    }

    //注销账号失败的回调入口
    public static void onDeleteAccountError(SettingActivity activity, ApiException error) {
        activity.showDeleteAccountError(error);
    }

    private void showDeleteAccountError(ApiException rsp) {
        hideLoading();
        showToast(rsp.getErrorMsg());
    }

    private void showDeleteAccountDialog() {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView content = view.findViewById(R.id.dl_content);
                TextView cancel = view.findViewById(R.id.dl_cancel);
                TextView confirm = view.findViewById(R.id.db_confirm);
                content.setText(R.string.txt_toast_del_account);
                confirm.setText(R.string.txt_Cancellation);

                cancel.setOnClickListener(v -> dialog.dismiss());
                // Confirming sends the deletion request and closes the prompt at once; the outcome
                // arrives later as the success dialog or an error toast.
                confirm.setOnClickListener(v -> {
                    //点击了确认，注销帐号
                    deleteAccount();
                    dialog.dismiss();
                });
            }
        };
    }

    private void showDeleteAccountSuccessDialog() {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView content = view.findViewById(R.id.dl_content);
                TextView cancel = view.findViewById(R.id.dl_cancel);
                TextView confirm = view.findViewById(R.id.db_confirm);
                content.setText(getString(R.string.txt_del_account_ok));
                // Only confirm remains visible, and any dismissal triggers the cleanup below.
                cancel.setVisibility(View.GONE);

                //点击结束页面，而且退出登录
                dialog.setOnDismissListener(dialog1 -> {
                    JPushInterface.stopPush(activity);
                    SPUtils.clear();
                    activityManager.killAllActivity();
                    finish();
                });

                confirm.setOnClickListener(v -> dialog.dismiss());
            }
        };
    }

    //安装应用
    private void installApk(File file) {
        // Returns without feedback when the file is missing or fails the package and signature
        // check.
        if (!file.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(file)) {
            Log.e("tag", "-------安装包签名不一致-------------------->" + file.getPath());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.parse("file://" + file);
            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    //安装包必须与当前应用的包名和签名一致
    @SuppressWarnings("deprecation")
    private boolean isSignedLikeThisApp(File file) {
        // The archive must parse, carry signatures and declare this app's package name, and its
        // signature array must equal the installed app's element by element and in order. Any
        // exception, such as an unknown package, yields false.
        try {
            PackageManager pm = activity.getPackageManager();
            String packageName = activity.getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !packageName.equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);

    }

    //获取权限
    @Override
    public void onPermissionGranted(int requestCode) {
        // Shows the download dialog only when the cached or fetched AppUpdate has a higher version
        // code than the installed app; a grant with no newer version does nothing.
        super.onPermissionGranted(requestCode);
        //有新版本的时候显示升级的弹窗
        if (appUpdate != null) {
            //判断版本
            if (appUpdate.getVersion_code() > Utils.getVersionCode()) {
                showUpdateDialog(appUpdate);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取当前深色模式的状态
        String colorMode = (String) SPUtils.get("color_mode", "night");
        if ("default".equals(colorMode)) {
            colorModeTv.setText(R.string.txt_color_follow_system);
        } else if ("day".equals(colorMode)) {
            colorModeTv.setText(R.string.txt_color_normal_mode);
        } else if ("night".equals(colorMode)) {
            colorModeTv.setText(R.string.txt_dark_mode);
        }
    }


    public void fetchAppConfig() {
        // The token is removed from the common parameters before they are serialized into the data
        // field.
        Map<String, Object> param = ApiConstants.getCommParam();
        param.remove("token");
        String data = GsonUtils.objectToJson(param);

        HttpRequest.postEncryptForm("app/getAppConfig")
                .add("data", data).asResponse(AppConfigData.class)
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(rsp -> {
                    handleAppConfig(rsp);
                }, new SettingCallback(this));
    }

    //获取应用配置失败的回调入口
    public static void onAppConfigError(SettingActivity activity, ApiException error) {
        activity.showAppConfigError(error);
    }

    private void showAppConfigError(ApiException rsp) {
        showToast(rsp.getErrorMsg());
    }

    private void handleAppConfig(AppConfigData data) {
        // A null response leaves both the cached config and appUpdate untouched.
        if (data == null)
            return;

        // Stored under app_config, the key initData reads on the next visit; appUpdate is replaced
        // even when the new value is null.
        SPUtils.put("app_config", data);
        //判断版本
        appUpdate = data.getApp_update();
        //判断版本
        if (appUpdate != null) {
            //判断版本
            if (appUpdate.getVersion_code() > Utils.getVersionCode()) {
                versionTv.setText(R.string.txt_found_new_version);
                versionTv.setTextColor(Color.RED);
            }
        }
    }

    //Google play 更新
    public void checkGooglePlayUpdate(boolean update) {
        //创建管理器
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        //获取版本信息
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Only a success listener is attached; if the info task fails, no callback runs and the
        // version label keeps its current text.
        L.e("tag", "-----------Google play -----1------>" + appUpdateInfoTask);

        //获取结果
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            L.e("tag", "-----------Google play -----2------>" + appUpdateInfo);
            //判断是否需要更新
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // An update counts only when Play reports one available and allows the flexible
                // type; the label turns red in that case either way, and the flow starts only when
                // update is true.
                versionTv.setText(R.string.txt_found_new_version);
                versionTv.setTextColor(Color.RED);
                L.e("tag", "-----------Google play 发现新版本----------->");
                // The flow starts with request code 9001; a SendIntentException is printed and the
                // screen stays as it is.
                if (update) {
                    try {
                        //启动更新器
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 9001);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any other result, including an available update that does not allow flexible
                // updates, shows the up-to-date text in the accent colour.
                L.e("tag", "-----------Google play 最新的----------->");
                versionTv.setText(R.string.txt_not_new_version);
                versionTv.setTextColor(getResources().getColor(R.color.cl_text_accent));
            }
        });
    }
}
