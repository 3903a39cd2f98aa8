/*
 * Fragment counterpart of the activity base: onCreate takes the host activity and application and
 * builds the loading dialog and presenter, onCreateView inflates getLayoutId, and initView and
 * initData wait for onResume so they run once per created view rather than on every resume.
 * Permission requests go through the fragment's own requestPermissions, so the result reaches this
 * fragment's onRequestPermissionsResult, which calls the granted or denied hook and, on denial,
 * offers the app's settings page. The request code is a static field shared by all instances of
 * this class. onDestroy detaches the presenter and drops the dialog.
 */
package com.home.basecommom.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.BaseApplication;

import com.home.basecommom.R;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseLoadingDialog;
import com.home.basecommom.utils.L;

import ui.InfoView;

import java.util.ArrayList;
import java.util.List;

import util.MessageUtils;

/**
 * 作用描述：页面基类
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends Fragment implements InfoView {

    private BaseLoadingDialog loadingDialog;
    public BaseApplication app;
    protected P presenter;
    /**
     * Set from getActivity in onCreate; the permission checks, dialogs and inflation all use it,
     * so they need onCreate to have run.
     */
    public Activity activity;
    /**
     * Makes initView and initData run on the first onResume after each view is created. It is
     * reset in onCreateView, so a recreated view loads again.
     */
    private boolean needsLoad = true;
    /**
     * Static and separate from the activity's code; a request from any fragment of this class
     * replaces it, and results with an older code are ignored.
     */
    public static int permissionRequestCode;
    public TextView titleView;

    /**
     * Checked against the host activity; an empty array counts as all granted.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.activity, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int getLayoutId();

    public abstract BasePresenter createPresenter();

    /**
     * Lists permissions not granted plus any for which the system suggests a rationale; only these
     * are requested.
     */
    private List getDeniedPermissions(String[] permissions) {
        ArrayList arrayList = new ArrayList();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.activity, permission) != 0 || ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission)) {
                arrayList.add(permission);
            }
        }

        return arrayList;
    }

    public void onPreCreate() {
    }

    /**
     * Positive-button action of the denial dialog: opens the app's settings page.
     */
    private void onPermissionDialogConfirm(DialogInterface dialog, int which) {
        BaseLazyFragment.this.openAppSettings();
    }

    /**
     * Negative-button action; the dialog closes with nothing else done.
     */
    private static void onPermissionDialogCancel(DialogInterface dialog, int which) {
    }

    /**
     * Built on the host activity's context with the CustomAlertDialog style.
     */
    private void showPermissionDeniedDialog() {
        BaseLazyFragment fragment = this;
        (new AlertDialog.Builder(this.activity, R.style.CustomAlertDialog)).setTitle(R.string.txt_sys_prompt).setMessage(R.string.txt_get_permission_fail).setNegativeButton(this.getString(R.string.txt_cancel), (dialog, which) -> onPermissionDialogCancel(dialog, which)).setPositiveButton(this.getString(R.string.txt_oven_confirm), (dialog, which) -> fragment.onPermissionDialogConfirm(dialog, which)).show();
    }

    private void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI names this app so the system opens its details page.
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        this.startActivity(intent);
    }

    /**
     * Any result other than 0 fails the whole request, so {0, -1} returns false.
     */
    private boolean isAllGranted(int[] grantResults) {
        int length = grantResults.length;
        if (length == 0) {
            return false;
        }

        for (int index = 0; index < length; ++index) {
            int result = grantResults[index];
            if (result != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Precondition: the fragment's view exists, that is, onCreateView has returned a non-null
     * view; getView is null otherwise.
     */
    public View findViewById2(int id) {
        return this.getView().findViewById(id);
    }

    public void onPermissionDenied(int requestCode) {
        L.d("BasePermissionsFragment", "获取权限失败=" + requestCode);
    }

    public void onPermissionGranted(int requestCode) {
        L.d("BasePermissionsFragment", "获取权限成功=" + requestCode);
    }

    /**
     * Calls Fragment.requestPermissions rather than ActivityCompat so the result is delivered to
     * this fragment; if all permissions are already held, the granted hook runs at once.
     */
    public void requestAppPermissions(String[] permissionArray, int requestCode) {
        permissionRequestCode = requestCode;
        if (hasPermissions(permissionArray)) {
            onPermissionGranted(permissionRequestCode);
        } else {
            List list = this.getDeniedPermissions(permissionArray);
            requestPermissions((String[])list.toArray(new String[list.size()]), permissionRequestCode);
        }

    }

    /**
     * Resolves the string resource and hands it to setTitleText, which ignores empty text.
     */
    public void setTitleRes(int resId) {
        this.setTitleText(this.getString(resId));
    }

    public void setTitleText(String text) {
        if (this.titleView != null && !TextUtils.isEmpty(text)) {
            this.titleView.setText(text);
        }

    }

    @Override
    public void showLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.setMessage("请稍后...");
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this.getActivity();
        // Throws ClassCastException if the application object is not a BaseApplication.
        this.app = (BaseApplication)this.getActivity().getApplication();
        this.loadingDialog = new BaseLoadingDialog(this.activity);
        this.presenter = (P) this.createPresenter();
        if (this.presenter != null) {
            // The presenter gets the host activity rather than the fragment.
            this.presenter.activity = this.activity;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.needsLoad = true;
        int layoutId = this.getLayoutId();
        // No view is created for 0, yet onResume still calls initView and initData.
        if (layoutId == 0) {
            return null;
        } else {
            // Inflated with attachToRoot false; the fragment manager adds the returned view to the
            // container.
            return LayoutInflater.from(this.activity).inflate(layoutId, container, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView runs before initData, then the flag clears so later resumes skip both until the
        // next onCreateView.
        if (this.needsLoad) {
            this.initView();
            this.initData();
            this.needsLoad = false;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }

        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            // Dropped after dismissal so later showLoading and hideLoading calls do nothing.
            this.loadingDialog = null;
        }

    }

    @Override
    public void showMessage(String message) {
        MessageUtils.show(message);
    }

    @Override
    public void hideLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }

    }

    /**
     * Empty grantResults count as denied, and other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (this.isAllGranted(grantResults)) {
                this.onPermissionGranted(permissionRequestCode);
            } else {
                this.onPermissionDenied(permissionRequestCode);
                this.showPermissionDeniedDialog();
            }
        }

    }
}
