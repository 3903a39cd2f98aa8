/*
 * Gives screens a common lifecycle: onCreate registers the activity with the ActivityManager, sets
 * the layout from getLayoutId, builds the loading dialog and the presenter from createPresenter,
 * then calls initView before initData, while onDestroy pairs each step with its release. Runtime
 * permissions go through requestAppPermissions, which either reports success at once or asks the
 * system, and onRequestPermissionsResult then calls the granted or denied hook and, on denial,
 * offers the app's settings page. The request code sits in a static field shared by all instances,
 * so only the latest request's result is acted on. A press outside a focused EditText hides the
 * soft keyboard, and helpers colour the system bars and set the title text.
 */
package com.home.basecommom.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.BaseApplication;

import com.home.basecommom.R;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ActivityManager;
import com.home.basecommom.utils.BaseLoadingDialog;
import com.home.basecommom.utils.L;

import statusbar.StatusBarTint;

import ui.InfoView;

import java.util.ArrayList;
import java.util.List;

import util.MessageUtils;

/**
 * 作用描述：页面基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements InfoView {

    /**
     * When false, dispatchTouchEvent passes every touch straight on without looking at the focused
     * view.
     */
    protected boolean touchToHideKeyboard = true;
    protected BaseApplication app;
    /**
     * Set to this in onCreate; hasPermissions reads it, so it needs onCreate to have run first.
     */
    public BaseActivity activity;
    /**
     * Stored as P without a checked cast and may be null; onCreate and onDestroy both check for
     * null before using it.
     */
    protected P presenter;
    public ActivityManager activityManager;
    /**
     * Static, so one value serves all activities built on this class: a later request from any of
     * them replaces it, and a result carrying an older code is ignored.
     */
    public static int permissionRequestCode;
    /**
     * Not assigned in this class; setTitleText does nothing until a subclass sets it.
     */
    public TextView titleView;
    /**
     * Built in onCreate and set to null in onDestroy; showLoading and hideLoading do nothing while
     * it is null.
     */
    private BaseLoadingDialog loadingDialog;

    /**
     * Fetched at construction so it is ready when onCreate registers this activity.
     */
    public BaseActivity(){
        this.activityManager = ActivityManager.getInstance();
    }

    /**
     * A null token is skipped, so no keyboard call is made for a view without a window.
     */
    private void hideKeyboard(IBinder windowToken) {
        if (windowToken != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Stops at the first permission whose check result is not 0; an empty array counts as all
     * granted.
     */
    public boolean hasPermissions(String[] permissionArray) {
        for (String permission : permissionArray) {
            if (ContextCompat.checkSelfPermission((Context) this.activity, permission) != 0) {
                return false;
            }
        }
        return true;
    }


    /**
     * Lists the permissions to ask for: those not granted, plus any for which the system says a
     * rationale should be shown. With one granted and one missing, only the missing one is listed
     * unless a rationale is suggested for the granted one.
     */
    private List getDeniedPermissions(String[] permissionArray) {
        List list = new ArrayList();
        for (String permission : permissionArray) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    /**
     * Default hook only logs the code; subclasses override it to react to a denial.
     */
    public void onPermissionDenied(int requestCode) {
        L.d("BasePermissionsActivity", "获取权限失败=" + requestCode);
    }

    public void onPermissionGranted(int requestCode) {
        L.d("BasePermissionsActivity", "获取权限成功=" + requestCode);
    }


    /**
     * The code is stored first so the result callback can match it; if all are already held, the
     * granted hook runs synchronously and no system request is made, otherwise only the
     * permissions from getDeniedPermissions are requested.
     */
    public void requestAppPermissions(String[] permissionArray, int requestCode) {
        BaseActivity.permissionRequestCode = requestCode;
        if (hasPermissions(permissionArray)) {
            onPermissionGranted(BaseActivity.permissionRequestCode);
        } else {
            List list = getDeniedPermissions(permissionArray);
            ActivityCompat.requestPermissions(this, (String[]) list.toArray(new String[list.size()]), BaseActivity.permissionRequestCode);
        }
    }

    /**
     * Returns true only when the view is an EditText and the touch lies outside its window
     * rectangle, with points on an edge counting as outside. Example: an EditText at left 100, top
     * 200, 300 wide and 50 high spans x 100 to 400 and y 200 to 250, so a touch at (150, 300)
     * returns true.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent motionEvent) {
        if (view == null || !(view instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        return (motionEvent.getX() > ((float) left) && motionEvent.getX() < ((float) right) && motionEvent.getY() > ((float) top) && motionEvent.getY() < ((float) bottom)) ? false : true;
    }

    /**
     * Hook run in onCreate after super.onCreate and before the layout is set; empty by default.
     */
    public void onPreCreate() {
    }

    protected abstract void initData();

    /**
     * Called from onCreate once the layout, dialog and presenter exist, and before initData.
     */
    protected abstract void initView();

    /**
     * Colours the status and navigation bars with cl_family_bottom_bg; the translucent-status flag
     * is cleared and the bar-background flag added so these colours show, and the visibility flag
     * applied depends on whether bit 32 of the configuration's uiMode is set.
     */
    public void setFamilyBarColor() {
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.cl_family_bottom_bg));
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if ((getResources().getConfiguration().uiMode & 32) != 0) {
            window.getDecorView().setSystemUiVisibility(256);
        } else {
            window.getDecorView().setSystemUiVisibility(8192);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(getResources().getColor(R.color.cl_family_bottom_bg));
    }

    /**
     * Tints through StatusBarTint instead of the Window calls the other two bar setters make.
     */
    public void setOrangeStatusBar() {
        new StatusBarTint(this).setColor(Color.parseColor("#FBA52A"));
    }

    /**
     * Same steps as setFamilyBarColor, using colorPrimary.
     */
    public void setPrimaryBarColor() {
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if ((getResources().getConfiguration().uiMode & 32) != 0) {
            window.getDecorView().setSystemUiVisibility(256);
        } else {
            window.getDecorView().setSystemUiVisibility(8192);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Does not call super, so the title goes only to titleView through setTitleText.
     */
    @Override
    public void setTitle(int resId) {
        setTitleText(getString(resId));
    }

    /**
     * Null or empty text is ignored and the previous title stays.
     */
    public void setTitleText(String str) {
        if (this.titleView != null && !TextUtils.isEmpty(str)) {
            this.titleView.setText(str);
        }
    }

    protected abstract int getLayoutId();

    /**
     * May return null; the result is stored as P, so it should be the subclass's presenter type.
     */
    public abstract BasePresenter createPresenter();


    /**
     * Its View parameter lets it serve as a layout onClick handler; it just finishes the activity.
     */
    public void back(View view) {
        finish();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (!this.touchToHideKeyboard) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // Only the press that starts a gesture is checked, so moves and releases never hide the
        // keyboard; the event always goes on to super.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isTouchOutsideEditText(currentFocus, motionEvent)) {
                // currentFocus is non-null here because isTouchOutsideEditText returns false for
                // null.
                hideKeyboard(currentFocus.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void showLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.setMessage(getString(R.string.txt_ple_wait));
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onPreCreate();
        this.activityManager.addActivity(this);
        // Throws ClassCastException if the application object is not a BaseApplication.
        this.app = (BaseApplication) getApplication();
        this.activity = this;
        // A layout id of 0 skips setContentView, leaving the subclass to set its own content.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Created before initView and initData so both may call showLoading.
        this.loadingDialog = new BaseLoadingDialog(this.activity);
        this.presenter = (P) createPresenter();
        if (this.presenter != null) {
            // The presenter receives the activity before initView and initData run.
            this.presenter.activity = this.activity;
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        this.activityManager.killActivity(this);
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        if (this.loadingDialog != null) {
            // Dropped after dismissal so later showLoading and hideLoading calls do nothing.
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    /**
     * Positive-button action of the denial dialog: opens the app's settings page.
     */
    private void onPermissionDialogConfirm(DialogInterface dialog, int which) {
        BaseActivity.this.openAppSettings();
    }

    /**
     * Negative-button action; the dialog closes with nothing else done.
     */
    private static void onPermissionDialogCancel(DialogInterface dialog, int which) {
    }

    /**
     * Results with any other request code are ignored, and an empty result array, as from a
     * cancelled request, counts as denied. On denial the subclass hook runs before the dialog that
     * offers the settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BaseActivity.permissionRequestCode) {
            if (isAllGranted(grantResults)) {
                onPermissionGranted(BaseActivity.permissionRequestCode);
                return;
            }
            onPermissionDenied(BaseActivity.permissionRequestCode);
            showPermissionDeniedDialog();
        }
    }



    @Override
    public void showMessage(String message) {
        MessageUtils.show(message);
    }


    /**
     * Any result other than 0 makes the whole request count as denied, so {0, -1} returns false.
     */
    private boolean isAllGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    private void openAppSettings() {
        // Opens the system details page for this app by putting a package: URI built from the
        // package name on the settings action.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    private void showPermissionDeniedDialog() {
        BaseActivity mainActivity = this;
        // Shown with the CustomAlertDialog style; confirm opens the settings page and cancel only
        // closes the dialog.
        new AlertDialog.Builder((Context) this, R.style.CustomAlertDialog).setTitle((int) R.string.txt_sys_prompt).setMessage((int) R.string.txt_get_permission_fail).setNegativeButton(getString(R.string.txt_cancel), (dialog, which) -> onPermissionDialogCancel(dialog, which)).setPositiveButton(getString(R.string.txt_oven_confirm), (dialog, which) -> mainActivity.onPermissionDialogConfirm(dialog, which)).show();
    }

}
