/*
 * Shows the running-cook screen for one cavity, driven by the OvenTask stored for that side.
 * initData reads the side from the arguments, puts the screen in its idle state, loads the task
 * and renders it, and OvenStatusUpdate repeats the load and render for each update event of the
 * same side. updateOvenState switches between the idle and paused look and decides when to leave
 * for another screen by posting FragmentIntent events. It lays out either a probe view with the
 * current temperature or a timed view with the remaining time and end clock. The cook-over dialog
 * is recorded in confirmDialog so updates do not open another while it is held.
 */
package com.home.ovenmain.fragment;

import android.app.Dialog;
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
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.basecommom.view.RadiationView;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.FragmentOven48WorkPresenter;
import contract.PreHeatView;

import app.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOven48Work extends BaseLazyFragment<FragmentOven48WorkPresenter> implements PreHeatView {

    /**
     * Fields without modifiers are filled in initData; deviceSn and cavityName together key the
     * task lookup.
     */
    DatabaseManager taskStore;
    String deviceSn;
    String cavityName;
    boolean isLeft;

    private RadiationView radiationView;

    private LinearLayout headBodyLayout;
    private TextView reservationText;
    private TextView timeText;
    private TextView unitText;
    private TextView secondText;
    private TextView endTimeLabel;
    private TextView endTimeText;
    private TextView flagText;

    private RelativeLayout functionLayout;
    private ImageView functionImage;
    private TextView runModeText;
    private TextView paramNameText;

    private RelativeLayout tempLayout;
    private ImageView tempImage;
    private TextView ovenTempText;
    private TextView paramTempText;
    private ImageView paramTempArrowImage;

    private RelativeLayout probeLayout;
    private ImageView probeFunctionImage;
    private TextView cookProbeText;
    private TextView paramProbeText;
    private ImageView paramProbeArrowImage;

    private RelativeLayout cookTimeLayout;
    private ImageView cookTimeImage;
    private TextView cookTimeText;
    private TextView paramCookTimeText;
    private ImageView paramCookTimeArrowImage;

    private RelativeLayout endTimeLayout;
    private ImageView endTimeImage;
    private TextView endTimeValueText;
    private TextView paramEndTimeText;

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
        presenter.showCancelWorkDialog(isLeft);
    }

    @Override
    protected void initData() {

        // Registered here and unregistered in onDestroyView, so update events arrive only between
        // those calls.
        EventBus.getDefault().register(this);

        // Uses a view found in initView, so initView must have run first.
        functionImage.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            isLeft = bundle.getBoolean("is_left");
            cavityName = isLeft ? "cavity_left" : "cavity_right";
        }

        taskStore = DatabaseManager.getInstance(activity);

        deviceSn = MqttCmdUtils.device_sn;
        // Idle state is applied before the first render so paused starts false and the edit arrows
        // are hidden; updateOvenState switches to the paused look if the stored task is paused.
        showIdleState();
        // A null task for this cavity makes updateOvenState return without changing any view.
        OvenTask task = taskStore.getOvenTaskByCavity(deviceSn, cavityName);
        updateOvenState(task);

        startText.setOnClickListener(this::onStartClick);

        lightImage.setOnClickListener(this::onLightClick);

    }

    @Override
    protected void initView() {

        radiationView = (RadiationView) findViewById2(R.id.heat_radial_rv);

        headBodyLayout = (LinearLayout) findViewById2(R.id.heat_oven_head_body_ll);
        reservationText = (TextView) findViewById2(R.id.heat_oven_reservation_tv);
        timeText = (TextView) findViewById2(R.id.heat_oven_time_tv);
        unitText = (TextView) findViewById2(R.id.heat_oven_unit_tv);
        secondText = (TextView) findViewById2(R.id.heat_oven_second_tv);
        endTimeLabel = (TextView) findViewById2(R.id.heat_oven_end_time);
        endTimeText = (TextView) findViewById2(R.id.heat_oven_end_time_tv);
        flagText = (TextView) findViewById2(R.id.oven_flag);

        functionLayout = (RelativeLayout) findViewById2(R.id.oven_param_function_rl);
        functionImage = (ImageView) findViewById2(R.id.oven_function_img_iv);
        runModeText = (TextView) findViewById2(R.id.oven_run_mode);
        paramNameText = (TextView) findViewById2(R.id.oven_param_name_tv);

        tempLayout = (RelativeLayout) findViewById2(R.id.oven_param_temp_rl);
        tempImage = (ImageView) findViewById2(R.id.oven_function_temp_iv);
        ovenTempText = (TextView) findViewById2(R.id.oven_temp);
        paramTempText = (TextView) findViewById2(R.id.oven_param_temp_tv);
        paramTempArrowImage = (ImageView) findViewById2(R.id.oven_param_temp_arrow_iv);

        probeLayout = (RelativeLayout) findViewById2(R.id.oven_param_probe_rl);
        probeFunctionImage = (ImageView) findViewById2(R.id.oven_function_probe_iv);
        cookProbeText = (TextView) findViewById2(R.id.oven_cook_probe);
        paramProbeText = (TextView) findViewById2(R.id.oven_param_probe_tv);
        paramProbeArrowImage = (ImageView) findViewById2(R.id.oven_param_probe_arrow_iv);

        cookTimeLayout = (RelativeLayout) findViewById2(R.id.oven_param_cook_time_rl);
        cookTimeImage = (ImageView) findViewById2(R.id.oven_function_cook_time_iv);
        cookTimeText = (TextView) findViewById2(R.id.oven_cook_time);
        paramCookTimeText = (TextView) findViewById2(R.id.oven_param_cook_time_tv);
        paramCookTimeArrowImage = (ImageView) findViewById2(R.id.oven_param_cook_time_arrow_iv);

        endTimeLayout = (RelativeLayout) findViewById2(R.id.oven_param_end_time_rl);
        endTimeImage = (ImageView) findViewById2(R.id.oven_function_end_time_iv);
        endTimeValueText = (TextView) findViewById2(R.id.oven_end_time);
        paramEndTimeText = (TextView) findViewById2(R.id.oven_param_end_time_tv);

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
        // Events for the other cavity return early, so each fragment renders only its own side's
        // task.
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
        return R.layout.fragment_oven_48_work;
    }

    @Override
    public FragmentOven48WorkPresenter createPresenter() {
        return new FragmentOven48WorkPresenter(this, this);
    }

    /**
     * Pause state is applied first, then navigation, then the views, then the error dialog, on
     * every update.
     */
    private void updateOvenState(OvenTask task) {
        if(task == null)
            return;
        unitCelsius = task.getIsUnitC();
        // Only a mismatch between the task's pause flag and the local paused flag switches the
        // look, so repeated updates in the same state change nothing.
        if (task.getPause() && !paused) {
            showPausedState();
        } else if (!task.getPause() && paused) {
            showIdleState();
        }
        // A stopped task with cook type 0 ends the cook: a visible fragment shows the cook-over
        // dialog and waits for its button, a hidden one posts the flagged return straight away.
        if (!task.getStart() && task.getCookType() == 0) {
            hideLoading();
            if (!isHidden())
                showCookOverDialog();
            else
                returnAfterWorkEndTop();
        } else if (task.getStart() && task.getCookType() == 3 && !cookStarted) {
            // cookStarted latches the first hand-off for cook type 3 or 2 and nothing in this
            // class resets it; the screen first posts 3 or 4 through returnAfterWorkEnd, then 7 or
            // 9 for left, 8 or 10 for right.
            cookStarted = true;
            returnAfterWorkEnd();
            if (isLeft)
                EventBus.getDefault().post(new FragmentIntent(7));
            else
                EventBus.getDefault().post(new FragmentIntent(8));
        } else if (task.getStart() && task.getCookType() == 2 && !cookStarted) {
            cookStarted = true;
            returnAfterWorkEnd();
            if (isLeft)
                EventBus.getDefault().post(new FragmentIntent(9));
            else
                EventBus.getDefault().post(new FragmentIntent(10));
        }
        // A task that is running again closes any open cook-over dialog; its dismiss listener
        // clears confirmDialog so a later end can open a new one.
        if (task.getStart()) {
            if (confirmDialog != null && confirmDialog.isShowing())
                confirmDialog.dismiss();
        }
        if (!TextUtils.isEmpty(task.getCook_name())) {
            paramNameText.setText(task.getCook_name());
        }
        // Function 16 shows low for a cook temperature of 0 and high for any other value, function
        // 24 a fixed label, others the number with its unit; the tag holds the raw number in every
        // case.
        if (task.getFunction_id() == 16) {
            String temp;
            if (task.getCook_temp() == 0)
                temp = getString(R.string.txt_steam_oven_low);
            else
                temp = getString(R.string.txt_steam_oven_high);
            paramTempText.setText(temp);
        } else if(task.getFunction_id() == 24) {
            paramTempText.setText(getString(R.string.txt_all_high_temp));
        } else {
            paramTempText.setText(task.getCook_temp() + Utils.getTempUnit(task.getIsUnitC()));
        }
        paramTempText.setTag(task.getCook_temp());
        paramCookTimeText.setText(DateUtils.getTimeHMString(task.getCook_time()));
        paramCookTimeText.setTag(task.getCook_time());

        // Remaining seconds become an absolute time for the end clock; for example 90 seconds left
        // gives a time 90000 ms after now, which both the end time row and the timed headline use.
        long endTime = System.currentTimeMillis() + (task.getLast_time()*1000L);
        paramEndTimeText.setText(DateUtils.getDataHM(endTime));
        // Probe cooking shows the current temperature in the big text and the remaining duration
        // beneath it, and hides the cook time and end time rows.
        if (task.getIsProbe()) {
            reservationText.setText(R.string.txt_oven_actual_temp);
            secondText.setVisibility(View.GONE);
            unitText.setVisibility(View.VISIBLE);
            probeLayout.setVisibility(View.VISIBLE);
            cookTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);
            paramProbeText.setTag(task.getProbe_temp());
            paramProbeText.setText(task.getProbe_temp() + Utils.getTempUnit(task.getIsUnitC()));

            timeText.setText(String.valueOf(task.getCurrent_temp()));
            unitText.setText(Utils.getTempUnit(task.getIsUnitC()));
            endTimeValueText.setText(R.string.txt_duration);
            int duration = (int)(task.getLast_time());
            endTimeText.setText(DateUtils.getTimeMSString(duration));

        } else {
            // Timed cooking shows the remaining time as an hours-minutes part plus a separate
            // seconds part, with the end clock underneath; the headline reads paused or working
            // from the task.
            if (task.getPause())
                reservationText.setText(R.string.txt_oven_work_pause);
            else reservationText.setText(R.string.txt_working);
            probeLayout.setVisibility(View.GONE);
            cookTimeLayout.setVisibility(View.VISIBLE);
            endTimeLayout.setVisibility(View.VISIBLE);
            int duration = (int)(task.getLast_time());
            timeText.setText(DateUtils.getTimeHMString(duration));
            secondText.setText(DateUtils.getSecondPart(duration));
            endTimeText.setText(DateUtils.getDataHM(endTime));

            // For function 31 the end time row shown just above is hidden again, while temperature
            // and cook time rows stay visible beside thickness and doneness.
            if(task.getFunction_id() == 31) {
                // 牛排模式
                thicknessLayout.setVisibility(View.VISIBLE);
                donenessLayout.setVisibility(View.VISIBLE);
                tempLayout.setVisibility(View.VISIBLE);
                cookTimeLayout.setVisibility(View.VISIBLE);
                endTimeLayout.setVisibility(View.GONE);
                thicknessText.setText(task.getThickness() + "cm");
                String doneness;
                // Doneness 0 maps to rare, 1 to medium, and any other value to well done.
                if (task.getDoneness() == 0)
                    doneness = getString(R.string.txt_oven_rare);
                else
                    doneness = getString(task.getDoneness() == 1 ? R.string.txt_oven_medium : R.string.txt_oven_well_done);
                donenessText.setText(doneness);
            }
        }

        lightImage.setSelected(task.getLight());
        // Codes 1, 2 and 4 use fixed string resources, other non-empty codes show the task's
        // message text; an empty message opens nothing and leaves an open dialog, and an empty
        // code closes the dialog.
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
        presenter.showCancelWorkDialog(isLeft);
    }

    private void onLightClick(View v) {
        // Sends the opposite of the icon's selected state; the icon changes only when a later
        // update sets it from getLight.
        if (lightImage.isSelected())
            MqttCmdUtils.send48OvenCmd(isLeft,
                    new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        else
            MqttCmdUtils.send48OvenCmd(isLeft,
                    new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
    }

    /**
     * Posts 3 for the left cavity and 4 for the right; returnAfterWorkEndTop posts the same ids
     * with the true flag and is used when the fragment is hidden.
     */
    public void returnAfterWorkEnd() {
        L.e("tag", "----------------工作结束返回-------------------->");
        if (isLeft) {
            EventBus.getDefault().post(new FragmentIntent(3));
        } else
            EventBus.getDefault().post(new FragmentIntent(4));
    }
    public void returnAfterWorkEndTop() {
        L.e("tag", "----------------工作结束返回-------------------->");
        if (isLeft) {
            EventBus.getDefault().post(new FragmentIntent(true, 3));
        } else
            EventBus.getDefault().post(new FragmentIntent(true, 4));
    }

    /**
     * Non-null while the cook-over dialog is recorded, which stops showCookOverDialog from opening
     * another.
     */
    private Dialog confirmDialog;

    /**
     * paused mirrors the last look applied by showIdleState or showPausedState, and cookStarted
     * guards the one-time hand-off.
     */
    private boolean paused = false;
    private boolean unitCelsius = true;
    private boolean cookStarted = false;

    /**
     * Idle runs the animation, hides the edit arrows and disables the temperature, probe and cook
     * time rows; showPausedState does the reverse of each step.
     */
    public void showIdleState() {
        hideLoading();

        paused = false;
        radiationView.start();

        paramTempArrowImage.setVisibility(View.GONE);
        paramProbeArrowImage.setVisibility(View.GONE);
        paramCookTimeArrowImage.setVisibility(View.GONE);
        tempLayout.setEnabled(false);
        cookTimeLayout.setEnabled(false);
        probeLayout.setEnabled(false);
    }

    public void showPausedState() {
        hideLoading();

        paused = true;
        radiationView.stop();

        paramTempArrowImage.setVisibility(View.VISIBLE);
        paramProbeArrowImage.setVisibility(View.VISIBLE);
        paramCookTimeArrowImage.setVisibility(View.VISIBLE);
        tempLayout.setEnabled(true);
        cookTimeLayout.setEnabled(true);
        probeLayout.setEnabled(true);
    }

    private void showCookOverDialog() {
        // Returns early while a dialog is recorded, since updateOvenState may call this on every
        // update after the cook ends.
        if (confirmDialog != null)
            return;
        new BaseDialog(activity, R.layout.dialog_oven_cook_over_layout, false) {
            @Override
            protected void getMView(View v, Dialog d) {
                confirmDialog = d;
                // The dialog cannot be closed by the back key or an outside touch, so the confirm
                // button or a restart in updateOvenState are the ways to close it.
                d.setCanceledOnTouchOutside(false);
                d.setCancelable(false);
                TextView clickText = v.findViewById(R.id.db_confirm);
                // Clearing the field on every dismissal, including the one in updateOvenState,
                // lets a later cook end open a fresh dialog.
                d.setOnDismissListener(dialog -> {
                    confirmDialog = null;
                });
                clickText.setOnClickListener((View.OnClickListener) view -> {
                    // Dismisses before leaving, so the listener clears confirmDialog before
                    // returnAfterWorkEnd posts the intent.
                    d.dismiss();
                    returnAfterWorkEnd();
                });
            }
        };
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation stops whenever the fragment pauses, whatever the task state.
        radiationView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the start button's label as the signal: the animation restarts unless the label
        // equals the start-up string.
        if (!startText.getText().toString().equals(getString(R.string.txt_start_up)))
            radiationView.start();
    }
}
