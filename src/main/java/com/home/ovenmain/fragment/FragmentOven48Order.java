/*
 * Shows a countdown to the start of one cavity's task, chosen by is_left, and rebuilds the screen
 * from the stored OvenTask on every status event for that cavity. initData registers on EventBus,
 * starts the radiation animation, wires the cancel, start-time and light controls, and renders the
 * current task at once. updateStatus fills the start, end, remaining-time and parameter rows, and
 * posts FragmentIntent codes when the task goes idle or starts cooking. Cancelling and changing
 * the start time go through the presenter's dialogs.
 */
package com.home.ovenmain.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.database.DatabaseManager;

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
import com.home.ovenmain.mvp.persenter.FragmentOven48OrderPresenter;

import contract.PreHeatView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOven48Order extends BaseLazyFragment<FragmentOven48OrderPresenter> implements PreHeatView {

    private RadiationView radialView;
    private TextView reservationText;
    private TextView timeText;
    private TextView secondText;
    private TextView startTimeText;

    private ImageView functionIcon;
    private TextView paramNameText;
    private RelativeLayout startTimeLayout;
    private TextView startTimeValue;

    private RelativeLayout tempLayout;
    private TextView tempText;
    private RelativeLayout cookTimeLayout;
    private TextView cookTimeText;
    private RelativeLayout endTimeLayout;
    private TextView endTimeText;
    private RelativeLayout preheatLayout;
    private ImageView lightIcon;
    private TextView startButton;

    private RelativeLayout thicknessLayout;
    private TextView thicknessText;
    private RelativeLayout donenessLayout;
    private TextView donenessText;

    boolean isLeft;
    /**
     * Set when cook type 1 or 2 is first seen started and never cleared in this class, so each
     * instance posts those navigation codes at most once.
     */
    boolean isStarted = false;

    /**
     * Elapsed-realtime stamp of the last handled status event for this cavity; it is monotonic, so
     * wall-clock changes don't affect it.
     */
    long lastUpdateTime;

    DatabaseManager ovenRepository;

    @Override
    public void showData(Object savedInstanceState) {

    }

    @Override
    public void onPreCreate() {
        super.onPreCreate();
        ((FragmentOven48OrderPresenter) this.presenter).showCancelWorkDialog(this.isLeft);
    }

    @Override
    protected void initData() {

        // Registered first so events from here on reach OvenStatusUpdate; unregistered in
        // onDestroyView.
        EventBus.getDefault().register(this);

        // The animation runs for the view's lifetime and is stopped in onDestroyView.
        this.radialView.start();
        this.functionIcon.setVisibility(View.GONE);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.isLeft = bundle.getBoolean("is_left");
        }

        this.ovenRepository = DatabaseManager.getInstance(activity);

        // The start button opens the same cancel dialog that onPreCreate asks for.
        this.startButton.setOnClickListener(v -> {
            onRefreshClick(v);
        });

        this.startTimeLayout.setOnClickListener(v -> {
            onStartTimeClick(v);
        });

        this.lightIcon.setOnClickListener(v -> {
            onLightClick(v);
        });

        // Renders the stored task at once by calling the subscriber with this cavity's event name.
        if (this.isLeft) {
            OvenStatusUpdate("com.alsmai.ovenmain.eventbus.left_oven_update");
        } else {
            OvenStatusUpdate("com.alsmai.ovenmain.eventbus.right_oven_update");
        }
    }

    @Override
    protected void initView() {
        this.radialView = (RadiationView) findViewById2(R.id.order_radial_rv);
        this.reservationText = (TextView) findViewById2(R.id.order_oven_reservation_tv);
        this.timeText = (TextView) findViewById2(R.id.order_oven_time_tv);
        this.secondText = (TextView) findViewById2(R.id.order_oven_second_tv);
        this.startTimeText = (TextView) findViewById2(R.id.order_oven_start_time_tv);

        this.functionIcon = (ImageView) findViewById2(R.id.oven_function_img_iv);
        this.paramNameText = (TextView) findViewById2(R.id.oven_param_name_tv);
        this.startTimeLayout = (RelativeLayout) findViewById2(R.id.oven_param_start_time_rl);
        this.startTimeValue = (TextView) findViewById2(R.id.oven_param_start_time_tv);

        this.tempLayout = (RelativeLayout) findViewById2(R.id.oven_param_temp_rl);
        this.tempText = (TextView) findViewById2(R.id.oven_param_temp_tv);
        this.cookTimeLayout = (RelativeLayout) findViewById2(R.id.oven_param_cook_time_rl);
        this.cookTimeText = (TextView) findViewById2(R.id.oven_param_cook_time_tv);
        this.endTimeLayout = (RelativeLayout) findViewById2(R.id.oven_param_end_time_rl);
        this.endTimeText = (TextView) findViewById2(R.id.oven_param_end_time_tv);
        this.preheatLayout = (RelativeLayout) findViewById2(R.id.oven_param_preheat_rl);
        this.lightIcon = (ImageView) findViewById2(R.id.bottom_light_iv);
        this.startButton = (TextView) findViewById2(R.id.oven_param_start);

        this.thicknessLayout = (RelativeLayout) findViewById2(R.id.oven_param_thickness_rl);
        this.thicknessText = (TextView) findViewById2(R.id.oven_param_thickness_tv);
        this.donenessLayout = (RelativeLayout) findViewById2(R.id.oven_param_doneness_rl);
        this.donenessText = (TextView) findViewById2(R.id.oven_param_doneness_tv);
    }

    private void onRefreshClick(View view) {

        ((FragmentOven48OrderPresenter) this.presenter).showCancelWorkDialog(this.isLeft);
    }

    private void onStartTimeClick(View view) {
        // Uses the serial held in MqttCmdUtils rather than an argument, as every task lookup in
        // this class does.
        String sn = MqttCmdUtils.device_sn;
        OvenTask ovenTask = this.ovenRepository.getOvenTaskByCavity(sn, isLeft ? "cavity_left" : "cavity_right");

        // The stored cavity task must exist, or this call throws.
        if (ovenTask.getChild_lock()) {
            showToast(getString(R.string.txt_ple_close_child_lock));
        } else {
            // Disabled before the dialog opens so further taps are ignored; the presenter receives
            // both the layout and the value view.
            this.startTimeLayout.setEnabled(false);
            ((FragmentOven48OrderPresenter) this.presenter).showStartTimeDialog(this.startTimeValue, this.startTimeLayout, this.isLeft);
        }
    }

    private void onLightClick(View v) {
        // Sends the opposite of the icon's state; the icon itself changes only when updateStatus
        // reads the reported light value.
        if (this.lightIcon.isSelected()) {
            MqttCmdUtils.send48OvenCmd(isLeft, new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        } else {
            MqttCmdUtils.send48OvenCmd(isLeft, new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oven_48_order;
    }

    @Override
    public FragmentOven48OrderPresenter createPresenter() {
        return new FragmentOven48OrderPresenter(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String type) {
        if ("com.alsmai.ovenmain.eventbus.left_oven_update".equals(type)) {
            // Events for the other cavity return early, before the timestamp and the lookup.
            if (!isLeft) return;
            lastUpdateTime = SystemClock.elapsedRealtime();
            String sn = MqttCmdUtils.device_sn;
            OvenTask ovenTask = this.ovenRepository.getOvenTaskByCavity(sn, "cavity_left");
            updateStatus(ovenTask);
        } else if ("com.alsmai.ovenmain.eventbus.right_oven_update".equals(type)) {
            if (isLeft) return;
            lastUpdateTime = SystemClock.elapsedRealtime();
            String sn = MqttCmdUtils.device_sn;
            OvenTask ovenTask = this.ovenRepository.getOvenTaskByCavity(sn, "cavity_right");
            updateStatus(ovenTask);
        }
    }

    public void navigateToCooking() {
        if (this.isLeft) {
            EventBus.getDefault().post(new FragmentIntent(3));
        } else {
            EventBus.getDefault().post(new FragmentIntent(4));
        }
    }

    public void navigateToFinished() {
        L.e("tag", "----------------工作结束返回-------------------->");
        if (this.isLeft) {
            EventBus.getDefault().post(new FragmentIntent(true, 3));
        } else {
            EventBus.getDefault().post(new FragmentIntent(true, 4));
        }
    }

    public void updateStatus(OvenTask task) {

        if (task == null) return;

        // Not started with cook type 0 leaves this screen on every such event: a hidden fragment
        // posts the finished variant, a visible one the plain code 3 or 4.
        if (!task.getStart() && task.getCookType() == 0) {
            hideLoading();

            if (this.isHidden()) {
                navigateToFinished();
            } else {
                navigateToCooking();
            }

        } else if (task.getStart() && task.getCookType() == 2 && !this.isStarted) {

            // Cook types 2 and 1 first post code 3 or 4, then 9 or 10, or 11 or 12; isStarted
            // limits this to one pass.
            this.isStarted = true;
            navigateToCooking();
            if (this.isLeft) {
                EventBus.getDefault().post(new FragmentIntent(9));
            } else {
                EventBus.getDefault().post(new FragmentIntent(10));
            }

        } else if (task.getStart() && task.getCookType() == 1 && !this.isStarted) {

            this.isStarted = true;
            navigateToCooking();
            if (this.isLeft) {
                EventBus.getDefault().post(new FragmentIntent(11));
            } else {
                EventBus.getDefault().post(new FragmentIntent(12));
            }

        }

        // Keeps the previous name when the task has none.
        if (!TextUtils.isEmpty(task.getCook_name())) {
            this.paramNameText.setText(task.getCook_name());
        }

        // Start time is now plus the remaining last_time seconds; at 10:00 with last_time 1800 it
        // is 10:30. It is recomputed on each event, so it follows the device's countdown.
        long startTime = System.currentTimeMillis() + task.getLast_time() * 1000L;
        String hmTime = DateUtils.getDataHM(startTime);

        this.startTimeText.setText(hmTime);
        this.startTimeValue.setText(hmTime);
        // The tag stores DateUtils.getHmStrToSecond of the same text, so the value view carries a
        // numeric form alongside what it shows.
        this.startTimeValue.setTag(DateUtils.getHmStrToSecond(hmTime));

        // Function 31 swaps the temperature, cook-time and end-time rows for thickness and
        // doneness rows.
        if (task.getFunction_id() == 31) {

            this.thicknessLayout.setVisibility(View.VISIBLE);
            this.donenessLayout.setVisibility(View.VISIBLE);
            this.tempLayout.setVisibility(View.GONE);
            this.cookTimeLayout.setVisibility(View.GONE);
            this.endTimeLayout.setVisibility(View.GONE);

            String thick = task.getThickness() + "cm";
            this.thicknessText.setText(thick);

            String doneness = "";
            // Doneness 0 and 1 pick their own strings; any other value shows the well-done string.
            if (task.getDoneness() == 0) {
                doneness = getString(R.string.txt_oven_rare);
            } else if (task.getDoneness() == 1) {
                doneness = getString(R.string.txt_oven_medium);
            } else {
                doneness = getString(R.string.txt_oven_well_done);
            }
            this.donenessText.setText(doneness);

        } else {
            // End time adds cook_time seconds to the start; continuing the example, cook_time 3600
            // gives 11:30.
            long endTime = startTime + (task.getCook_time() * 1000);
            String endHmTime = DateUtils.getDataHM(endTime);
            this.endTimeText.setText(endHmTime);

            String temp = task.getCook_temp() + Utils.getTempUnit(task.getIsUnitC());
            this.tempText.setText(temp);

            String cookTime = DateUtils.getTimeHMString(task.getCook_time());
            this.cookTimeText.setText(cookTime);

            // The preheat row appears only when the task asks for preheating.
            if (task.getIsPreheat()) {
                this.preheatLayout.setVisibility(View.VISIBLE);
            } else {
                this.preheatLayout.setVisibility(View.GONE);
            }
        }

        this.lightIcon.setSelected(task.getLight());
        // The large timer shows last_time split by DateUtils into the main text and a separate
        // seconds part.
        String temp = DateUtils.getTimeHMString((int) task.getLast_time());
        this.timeText.setText(temp);
        this.secondText.setText(DateUtils.getSecondPart((int) task.getLast_time()));

        // Same error handling as the home screen: codes 1, 2 and 4 map to localized messages, any
        // other code uses msg_notify, and no code closes the dialog.
        if (!TextUtils.isEmpty(task.getError_notify())) {
            String error_str = "";
            if ("1".equals(task.getError_notify())) {
                error_str = getString(R.string.txt_oven_temp_error);
            } else if ("2".equals(task.getError_notify())) {
                error_str = getString(R.string.txt_oven_probe_error);
            } else if ("4".equals(task.getError_notify())) {
                error_str = getString(R.string.txt_device_serialport_error);
            } else {
                error_str = task.getMsg_notify();
            }

            if (!TextUtils.isEmpty(error_str)) {
                DialogUtils.showErrorNotifyDialog(this.activity, error_str);
            }
        } else {
            DialogUtils.closeDialog();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animation started in initData and ends event delivery before the views are
        // gone.
        this.radialView.stop();
        EventBus.getDefault().unregister(this);
    }
}
