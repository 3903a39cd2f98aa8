/*
 * Lets the user either follow the system theme or pick a fixed day or night theme, stored under
 * the "color_mode" preference as "default", "day" or "night". The switch's view tag tracks the
 * on-screen state apart from the stored value: 1 means follow system, 0 means manual. Choices that
 * change the mode go through showRestartDialog, which writes the new value only on confirm and
 * then ends the process, so the stored value read at start is the one in effect. The one exception
 * is turning follow-system off, which writes the current system day or night state at once without
 * a restart.
 */
package com.home.ihomepro.activity;

import android.app.Dialog;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.ScreenUtils;
import com.home.ihomepro.R;

@Route(path = "/main/smart_home/ColorModeActivity")
public class ColorModeActivity extends BaseActivity {
    private android.widget.ImageView sysSwitch;
    private android.widget.RelativeLayout normalModeLayout;
    private android.widget.ImageView normalCheck;
    private android.widget.RelativeLayout darkModeLayout;
    private android.widget.ImageView darkCheck;
    private android.widget.LinearLayout body;

    @Override
    public void showData(Object result) {

    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitle(R.string.txt_color_mode);

        // A missing preference is read as "night".
        String colorMode = (String) com.home.basecommom.utils.SPUtils.get("color_mode", "night");
        // The tag starts as manual; only a stored "default" flips it to 1 and hides the manual
        // choices in body.
        sysSwitch.setTag(0);
        if ("default".equals(colorMode)) {
            sysSwitch.setTag(1);
            sysSwitch.setImageResource(R.drawable.ic_sw_open);
            body.setVisibility(View.GONE);
        } else {
            // A stored value other than "day" or "night" leaves both check marks as the layout
            // draws them.
            if ("day".equals(colorMode)) {
                sysSwitch.setImageResource(R.mipmap.ic_sw_close);
                normalCheck.setImageResource(R.drawable.bg_spot_blue);
                darkCheck.setImageResource(R.drawable.bg_spot_grey);
            } else if ("night".equals(colorMode)) {
                sysSwitch.setImageResource(R.mipmap.ic_sw_close);
                darkCheck.setImageResource(R.drawable.bg_spot_blue);
                normalCheck.setImageResource(R.drawable.bg_spot_grey);
            }
        }


        sysSwitch.setOnClickListener(v -> {
            // Tag 0 means manual, so this tap turns follow-system on; the stored value changes
            // only if the restart dialog is confirmed.
            int tag = (int) sysSwitch.getTag();
            if (tag == 0) {
                sysSwitch.setTag(1);
                sysSwitch.setImageResource(R.drawable.ic_sw_open);
                body.setVisibility(View.GONE);
                showRestartDialog("default");
            } else {
                // Switching follow-system off stores the system's current state directly: with the
                // system in night mode, "night" is written and the dark row gets the blue mark.
                sysSwitch.setTag(0);
                sysSwitch.setImageResource(R.mipmap.ic_sw_close);
                if (ScreenUtils.isNightMode(activity)) {
                    com.home.basecommom.utils.SPUtils.put("color_mode", "night");
                } else {
                    com.home.basecommom.utils.SPUtils.put("color_mode", "day");
                }
                updateCheckState();
                body.setVisibility(View.VISIBLE);
            }

        });

        normalModeLayout.setOnClickListener(v -> {
            // A tap on the mode already stored does nothing.
            String colorMode1 = (String) com.home.basecommom.utils.SPUtils.get("color_mode", "night");
            if (!"day".equals(colorMode1)) {
                // updateCheckState reads the stored value, which is unchanged until confirm, so
                // the marks keep showing the old choice while the dialog is open.
                updateCheckState();
                showRestartDialog("day");
            }
        });

        darkModeLayout.setOnClickListener(v -> {
            String colorMode1 = (String) com.home.basecommom.utils.SPUtils.get("color_mode", "night");
            if (!"night".equals(colorMode1)) {
                updateCheckState();
                showRestartDialog("night");
            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        sysSwitch = findViewById(R.id.color_mode_sys_switch);
        normalModeLayout = findViewById(R.id.color_mode_normal_rl);
        normalCheck = findViewById(R.id.color_mode_normal_check);
        darkModeLayout = findViewById(R.id.color_mode_dark_rl);
        darkCheck = findViewById(R.id.color_mode_dark_check);
        body = findViewById(R.id.color_mode_body);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_color_mode;
    }

    /**
     * Draws the switch as off, marks the stored day or night choice blue and the other grey; any
     * other stored value leaves the views untouched.
     */
    public void updateCheckState() {
        String colorMode1 = (String) com.home.basecommom.utils.SPUtils.get("color_mode", "night");
        if ("day".equals(colorMode1)) {
            sysSwitch.setImageResource(R.mipmap.ic_sw_close);
            normalCheck.setImageResource(R.drawable.bg_spot_blue);
            darkCheck.setImageResource(R.drawable.bg_spot_grey);
        } else if ("night".equals(colorMode1)) {
            sysSwitch.setImageResource(R.mipmap.ic_sw_close);
            darkCheck.setImageResource(R.drawable.bg_spot_blue);
            normalCheck.setImageResource(R.drawable.bg_spot_grey);
        }
    }

    /**
     * Cancel only closes the dialog, leaving the stored mode as it was while the switch and marks
     * keep whatever state the caller drew.
     */
    public void showRestartDialog(String mode) {
        new com.home.basecommom.utils.BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, final Dialog dialog) {
                TextView dlContent = view.findViewById(R.id.dl_content);
                TextView dlCancel = view.findViewById(R.id.dl_cancel);
                TextView dlConfirm = view.findViewById(R.id.db_confirm);
                dlContent.setText(R.string.txt_set_color_mode);
                dlCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dlConfirm.setOnClickListener(v -> {
                    // Written before the process is killed so the new value is what the next start
                    // reads.
                    SPUtils.put("color_mode", mode);
                    activityManager.killActivity(SettingActivity.class);
                    dialog.dismiss();
                    // The app restarts so the new color mode takes effect
                    Process.killProcess(Process.myPid());
                });
            }
        };
    }
}
