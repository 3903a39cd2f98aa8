/*
 * Shows the preheat screen for one cavity of a two-cavity oven and keeps it in step with the
 * OvenTask stored for that cavity. initData reads the cavity side from the arguments, loads the
 * task from DatabaseManager and renders it. OvenStatusUpdate then re-reads and re-renders the task
 * whenever an update event for the same side arrives on the EventBus. updateOvenState both fills
 * the views and decides when to leave the screen, posting FragmentIntent events whose id depends
 * on the side. The paused flag ties the radiation animation to the task's pause state across
 * updates and onResume, while the light and start buttons send an MQTT light command or open the
 * presenter's cancel dialog.
 */
package com.home.ovenmain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.home.basecommom.base.BaseLazyFragment;
import com.home.basecommom.entity.FragmentIntent;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.basecommom.view.RadiationView;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.FragmentOven48PreheatPresenter;
import contract.PreHeatView;

import app.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOven48Preheat extends BaseLazyFragment<FragmentOven48PreheatPresenter> implements PreHeatView {

    /**
     * Fields without modifiers are filled in initData; deviceSn and cavityName together key the
     * task lookup in taskStore.
     */
    DatabaseManager taskStore;
    String deviceSn;
    String cavityName;
    /**
     * Defaults to false, so without arguments the fragment behaves as the right cavity while
     * cavityName stays null.
     */
    boolean isLeft;

    private RadiationView radiationView;

    private LinearLayout headBodyLayout;
    private TextView reservationText;
    private TextView tempText;
    private TextView unitText;
    private TextView durationText;
    private TextView flagText;

    private RelativeLayout functionLayout;
    private ImageView functionImage;
    private TextView runModeText;
    private TextView paramNameText;

    private RelativeLayout tempLayout;
    private ImageView tempImage;
    private TextView ovenTempText;
    private TextView paramTempText;

    private RelativeLayout cookTimeLayout;
    private ImageView cookTimeImage;
    private TextView cookTimeText;
    private TextView paramCookTimeText;

    private RelativeLayout bottomLayout;
    private ImageView lightImage;
    private TextView startText;

    private RelativeLayout thicknessLayout;
    private TextView thicknessText;

    private RelativeLayout donenessLayout;
    private TextView donenessText;



    @Override
    public void onPreCreate() {
        super.onPreCreate();
        // isLeft is only read from the arguments in initData, so this passes whatever value it
        // holds at this point.
        presenter.showCancelDialog(isLeft);
    }


    @Override
    protected void initData() {

        // Registered here and unregistered in onDestroyView, so update events reach the fragment
        // only between those two calls.
        EventBus.getDefault().register(this);

        // Uses a view found in initView, so initView must have run before this method.
        functionImage.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            isLeft = bundle.getBoolean("is_left");
            cavityName = isLeft ? "cavity_left" : "cavity_right";
        }

        taskStore = DatabaseManager.getInstance(activity);
        // The animation is started before the first render, with paused set to false;
        // updateOvenState then stops it if the stored task is already paused.
        resumeAnimation();
        deviceSn = MqttCmdUtils.device_sn;
        // When no task is stored for this cavity this can be null, and updateOvenState then
        // returns without touching any view.
        OvenTask task = taskStore.getOvenTaskByCavity(deviceSn, cavityName);

        updateOvenState(task);

        lightImage.setOnClickListener(this::onLightClick);

        startText.setOnClickListener(this::onStartClick);

    }

    @Override
    protected void initView() {

        radiationView = (RadiationView) findViewById2(R.id.preheat_radial_rv);

        headBodyLayout = (LinearLayout) findViewById2(R.id.preheat_oven_head_body_ll);
        reservationText = (TextView) findViewById2(R.id.preheat_oven_reservation_tv);
        tempText = (TextView) findViewById2(R.id.preheat_oven_temp_tv);
        unitText = (TextView) findViewById2(R.id.preheat_oven_unit_tv);
        durationText = (TextView) findViewById2(R.id.preheat_oven_duration_tv);
        flagText = (TextView) findViewById2(R.id.oven_flag);

        functionLayout = (RelativeLayout) findViewById2(R.id.oven_param_function_rl);
        functionImage = (ImageView) findViewById2(R.id.oven_function_img_iv);
        runModeText = (TextView) findViewById2(R.id.oven_run_mode);
        paramNameText = (TextView) findViewById2(R.id.oven_param_name_tv);

        tempLayout = (RelativeLayout) findViewById2(R.id.oven_param_temp_rl);
        tempImage = (ImageView) findViewById2(R.id.oven_function_temp_iv);
        ovenTempText = (TextView) findViewById2(R.id.oven_temp);
        paramTempText = (TextView) findViewById2(R.id.oven_param_temp_tv);

        cookTimeLayout = (RelativeLayout) findViewById2(R.id.oven_param_cook_time_rl);
        cookTimeImage = (ImageView) findViewById2(R.id.oven_function_cook_time_iv);
        cookTimeText = (TextView) findViewById2(R.id.oven_cook_time);
        paramCookTimeText = (TextView) findViewById2(R.id.oven_param_cook_time_tv);

        bottomLayout = (RelativeLayout) findViewById2(R.id.bottom_rl);
        lightImage = (ImageView) findViewById2(R.id.bottom_light_iv);
        startText = (TextView) findViewById2(R.id.oven_param_start);

        thicknessLayout = (RelativeLayout) findViewById2(R.id.oven_param_thickness_rl);
        thicknessText = (TextView) findViewById2(R.id.oven_param_thickness_tv);

        donenessLayout = (RelativeLayout) findViewById2(R.id.oven_param_doneness_rl);
        donenessText = (TextView) findViewById2(R.id.oven_param_doneness_tv);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String event) {
        // Each side has its own event string; an event for the other cavity returns early, so a
        // left and a right fragment never render each other's task.
        if("com.alsmai.ovenmain.eventbus.left_oven_update".equals(event)) {
            if(!isLeft)
                return;
            OvenTask task = taskStore.getOvenTaskByCavity(deviceSn, cavityName);
            updateOvenState(task);
        } else if("com.alsmai.ovenmain.eventbus.right_oven_update".equals(event)) {
            if(isLeft)
                return;
            OvenTask task = taskStore.getOvenTaskByCavity(deviceSn, cavityName);
            updateOvenState(task);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oven_48_preheat;
    }

    @Override
    public FragmentOven48PreheatPresenter createPresenter() {
        return new FragmentOven48PreheatPresenter(this, this);
    }

    /**
     * Navigation is decided first from the start flag and cook type, then the views are filled
     * from the task, and last the error dialog is shown or closed.
     */
    public void updateOvenState(OvenTask task) {
        if(task == null)
            return;
        // A stopped task with cook type 0 leaves the screen: a hidden fragment posts the flagged
        // form through returnAfterWorkEnd, a visible one the plain form through
        // returnAfterPreheat.
        if (!task.getStart() && task.getCookType() == 0) {
            hideLoading();
            if (isHidden())
                returnAfterWorkEnd();
            else
                returnAfterPreheat();
        } else if (task.getStart() && task.getCookType() == 3 && !cookStarted) {
            cookStarted = true;
            returnAfterPreheat();
            if (isLeft)
                EventBus.getDefault().post(new FragmentIntent(7));
            else
                EventBus.getDefault().post(new FragmentIntent(8));
        } else if (task.getStart() && task.getCookType() == 1 && !cookStarted) {
            cookStarted = true;
            returnAfterPreheat();
            if (isLeft)
                EventBus.getDefault().post(new FragmentIntent(11));
            else
                EventBus.getDefault().post(new FragmentIntent(12));
        }

        unitCelsius = task.getIsUnitC();
        L.e("tag", "-------------getPause->"+task.getPause() + "---------isPause>"+paused);
        // Only a mismatch between the task's pause flag and the local paused flag starts or stops
        // the animation, so repeated updates in the same state change nothing.
        if (task.getPause() && !paused) {
            pauseAnimation();
        } else if (!task.getPause() && paused) {
            resumeAnimation();
        }

        paramTempText.setText(task.getCook_temp() + Utils.getTempUnit(task.getIsUnitC()));
        // The tag keeps the raw temperature number, while the text has the unit appended.
        paramTempText.setTag(task.getCook_temp());
        paramCookTimeText.setText(DateUtils.getTimeHMString(task.getCook_time()));

        if (!TextUtils.isEmpty(task.getCook_name())) {
            paramNameText.setText(task.getCook_name());
        }
        // A current temperature of zero or below leaves the previous reading on screen.
        if (task.getCurrent_temp() > 0) {
            tempText.setText(String.valueOf(task.getCurrent_temp()));
        }
        if (task.getFunction_id() == 31) {
            // 牛排模式
            thicknessLayout.setVisibility(View.VISIBLE);
            donenessLayout.setVisibility(View.VISIBLE);
            tempLayout.setVisibility(View.GONE);
            cookTimeLayout.setVisibility(View.GONE);
            thicknessText.setText(task.getThickness() + "cm");
            String doneness;
            // Doneness 0 maps to rare, 1 to medium, and any other value to well done.
            if (task.getDoneness() == 0)
                doneness = getString(R.string.txt_oven_rare);
            else
                doneness = getString(task.getDoneness() == 1 ? R.string.txt_oven_medium : R.string.txt_oven_well_done);
            donenessText.setText(doneness);
        }

        unitText.setText(Utils.getTempUnit(task.getIsUnitC()));
        // last_time is cast to int before being formatted by getTimeMSString.
        durationText.setText(DateUtils.getTimeMSString((int)task.getLast_time()));
        lightImage.setSelected(task.getLight());
        // Codes 1, 2 and 4 use fixed string resources; any other non-empty code shows the task's
        // message text, and if that text is empty no dialog is opened and an open one stays. An
        // empty code closes the dialog.
        if (!TextUtils.isEmpty(task.getError_notify())) {
            String errorMessage;
            if ("1".equals(task.getError_notify())) {
                errorMessage = getString(R.string.txt_oven_temp_error);
            } else if ("2".equals(task.getError_notify())) {
                errorMessage = getString(R.string.txt_oven_probe_error);
            } else if ("4".equals(task.getError_notify())) {
                errorMessage = getString(R.string.txt_device_serialport_error);
            } else {
                errorMessage = task.getMsg_notify();
            }

            if (!TextUtils.isEmpty(errorMessage))
                DialogUtils.showErrorNotifyDialog(activity, errorMessage);
        } else {
            DialogUtils.closeDialog();
        }
    }



    private void onStartClick(View v) {
        presenter.showCancelDialog(isLeft);
    }

    //点击light按钮
    private void onLightClick(View v) {
        // Sends the opposite of the icon's selected state; the icon itself changes only when a
        // later update sets it from getLight.
        if (lightImage.isSelected())
            MqttCmdUtils.send48OvenCmd(isLeft,
                    new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        else
            MqttCmdUtils.send48OvenCmd(isLeft,
                    new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
    }

    /**
     * Left cavity posts intent 3, right posts 4; returnAfterWorkEnd posts the same ids with the
     * true flag.
     */
    public void returnAfterPreheat() {
        L.e("tag", "----------------预热结束返回-------------------->");
        if (isLeft) {
            EventBus.getDefault().post(new FragmentIntent(3));
        } else
            EventBus.getDefault().post(new FragmentIntent(4));
    }

    public void returnAfterWorkEnd() {
        L.e("tag", "----------------工作结束返回-------------------->");
        if (isLeft) {
            EventBus.getDefault().post(new FragmentIntent(true, 3));
        } else
            EventBus.getDefault().post(new FragmentIntent(true, 4));
    }

    /**
     * paused mirrors the last pause state applied to the animation, and cookStarted guards the
     * one-time hand-off in updateOvenState.
     */
    private boolean paused = false;
    private boolean unitCelsius = true;
    private boolean cookStarted = false;

    /**
     * Both animation methods set paused before touching the view, so onResume can tell whether to
     * restart it.
     */
    public void resumeAnimation() {
        paused = false;
        hideLoading();

        radiationView.start();
    }


    public void pauseAnimation() {
        paused = true;
        hideLoading();

        radiationView.stop();
    }

    @Override
    public void showData(Object message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation stops whenever the fragment pauses; onResume restarts it only if paused
        // was false at that time.
        radiationView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!paused)
            radiationView.start();
    }
}
