/*
 * Shows and edits two notification preferences kept in SPUtils: whether device messages are on,
 * and a do-not-disturb window with start and end times as "hours:minutes" text. The do-not-disturb
 * switch and times are saved locally and pushed to JPush by updateSilenceTime, which reads the
 * times back from the two text views, so those views must be filled before it runs. The
 * device-message switch works differently: it posts the new value to the server through
 * updateMemberSetting, and the stored flag and icon change only in onDeviceMsgUpdated. Errors from
 * that request go to a NotifySetCallback built with this activity, and the static onModifyFailed
 * is the way into the private showModifyResult.
 */
package com.home.ihomepro.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.R;
import com.rxjava.rxlife.RxLife;

import http.HttpRequest;

import java.util.Map;

import api.ApiException;

import dialog.TimerDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import ui.callback.NotifySetCallback;

@Route(path = "/main/smart_home/NotifySetActivity")
public class NotifySetActivity extends BaseActivity {
    private ImageView notifySwitch;
    private ImageView notifyMdrSwitch;
    private TextView mdrStartTime;
    private TextView mdrEndTime;

    /**
     * Static bridge that lets code holding an activity reference reach the private
     * showModifyResult, which hides loading, shows the error text and redraws the switch from the
     * stored flag.
     */
    public static void onModifyFailed(NotifySetActivity activity, ApiException error) {
        activity.showModifyResult(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_set;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        notifySwitch = findViewById(R.id.notify_switch);

        notifyMdrSwitch = findViewById(R.id.notify_mdr_switch);
        mdrStartTime = findViewById(R.id.notify_mdr_s_time);
        mdrEndTime = findViewById(R.id.notify_mdr_time);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText(getString(R.string.txt_notify_set));

        // Device messages default to on when the key was never written, the same default the click
        // handler and showModifyResult use, so all three agree on a fresh install.
        boolean isOpenDeviceMsg = (Boolean)SPUtils.get("isOpenDeviceMsg", true);

        if(isOpenDeviceMsg){
            notifySwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            notifySwitch.setImageResource(R.mipmap.ic_sw_close);
        }

        // Do-not-disturb defaults to off with a 23:00 to 08:00 window, so the window may run past
        // midnight.
        boolean isOpenMdr = (Boolean)SPUtils.get("isOpenMdr", false);
        String mdrStartTimeString = (String)SPUtils.get("mdr_start", "23:00");
        String mdrEndTimeString = (String)SPUtils.get("mdr_end", "08:00");
        mdrStartTime.setText(mdrStartTimeString);
        mdrEndTime.setText(mdrEndTimeString);

        if(isOpenMdr){
            notifyMdrSwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            notifyMdrSwitch.setImageResource(R.mipmap.ic_sw_close);
        }

        // Must run after the two time views get their text, because updateSilenceTime parses the
        // views and not the stored strings; calling it on every open re-applies the saved window
        // to JPush.
        updateSilenceTime();

        mdrStartTime.setOnClickListener(v -> {
            showTimePicker(1);
        });

        mdrEndTime.setOnClickListener(v -> {
            showTimePicker(2);
        });

        // Flips the stored flag first so updateSilenceTime reads the new value; the icon is chosen
        // from the old value, so in == true means the switch is now off and shows the closed icon.
        notifyMdrSwitch.setOnClickListener(v -> {
            boolean in = (Boolean) SPUtils.get("isOpenMdr", false);
            SPUtils.put("isOpenMdr", !in);
            updateSilenceTime();

            if (in){
                notifyMdrSwitch.setImageResource(R.mipmap.ic_sw_close);
            } else {
                notifyMdrSwitch.setImageResource(R.drawable.ic_sw_open);
            }

        });

        // The icon is not changed here; it changes only after the server answers. It sends "1"
        // when messages are currently off and "0" when they are on.
        notifySwitch.setOnClickListener(v -> {
            boolean isDeviceMsg = (Boolean) SPUtils.get("isOpenDeviceMsg", true);
            if (!isDeviceMsg){
                updateMemberSetting("app_set_device_notify", "1");
            } else {
                updateMemberSetting("app_set_device_notify", "0");
            }
        });
    }

    /**
     * s_or_e 1 edits the start time and any other value edits the end time. The dialog is seeded
     * from the view's current text, so "23:00" splits into hour 23 and minute 0; the text must
     * contain a colon or startTimes[1] does not exist.
     */
    private void showTimePicker(int s_or_e){
        TextView mTv;
        if(s_or_e == 1){
            mTv =  mdrStartTime;
        } else {
            mTv = mdrEndTime;
        }
        String startTime = mTv.getText().toString();
        String[] startTimes = startTime.split(":");
        TimerDialog timerDialog = new TimerDialog(activity);
        timerDialog.setTitle(getString(R.string.txt_choose_time));
        timerDialog.setLineSpace(1.8F);
        timerDialog.setHour(Integer.parseInt(startTimes[0]));
        timerDialog.setMinute(Integer.parseInt(startTimes[1]));
        timerDialog.init();
        timerDialog.setTitleColor(getResources().getColor(R.color.cl_title));
        timerDialog.setOuterTextColor(getResources().getColor(R.color.cl_pick_out));
        timerDialog.setClickConfirmListener(v -> {
            String strTime = timerDialog.getTimeStr();
            if(s_or_e == 1){    //开始时间
                // A start equal to the current end would give a zero-length window, so it is
                // refused with a toast and neither the view nor the stored value changes; the test
                // is plain string equality against the end view's text.
                if(strTime.equals(mdrEndTime.getText().toString())){
                    showToast(getString(R.string.txt_mdr_tip1));
                } else {
                    mTv.setText(strTime);
                    SPUtils.put("mdr_start", strTime);
                    updateSilenceTime();
                }
            } else {
                // Same rule for the end time: an end equal to the current start is refused,
                // otherwise the view, the "mdr_end" key and JPush are all updated.
                if(strTime.equals(mdrStartTime.getText().toString())){
                    showToast(getString(R.string.txt_mdr_tip2));
                } else {
                    mTv.setText(strTime);
                    SPUtils.put("mdr_end", strTime);
                    updateSilenceTime();
                }
            }

        });
        timerDialog.show();
    }

    @Override
    public void showData(Object data) {

    }

    /**
     * When enabled, each view's text is split at ":" and passed as start hour, start minute, end
     * hour and end minute, so 23:00 and 08:00 become (23, 0, 8, 0). When disabled, all four values
     * are 0.
     */
    public void updateSilenceTime(){
        boolean isOpenMdr = (Boolean)SPUtils.get("isOpenMdr", false);
        if(isOpenMdr){
            String mdrStartTimeString = mdrStartTime.getText().toString();
            String mdrEndTimeString =  mdrEndTime.getText().toString();
            String[] startSplit = mdrStartTimeString.split(":");
            String[] endSplit = mdrEndTimeString.split(":");
            JPushInterface.setSilenceTime(getApplicationContext(), Integer.parseInt(startSplit[0]), Integer.parseInt(startSplit[1]), Integer.parseInt(endSplit[0]), Integer.parseInt(endSplit[1]));
        } else {
            JPushInterface.setSilenceTime(getApplicationContext(), 0, 0, 0, 0);
        }
    }

    /**
     * Puts key and value into the data map, nests that map under "data" in the common parameters,
     * serialises the whole map to JSON and posts it as one "data" form field. Results are observed
     * on the main thread and tied to this activity's lifecycle through RxLife. The success path
     * passes the sent value, not the response, to onDeviceMsgUpdated, which always writes
     * isOpenDeviceMsg.
     */
    public void updateMemberSetting(String key, String value){
        showLoading();
        Map<String,Object>  baseMap = ApiConstants.getCommParam();
        Map<String,Object>  dataMap = ApiConstants.getParam();
        dataMap.put(key, value);
        baseMap.put("data", dataMap);
        String param = GsonUtils.objectToJson(baseMap);

        HttpRequest.postEncryptForm("member/modifyMemberInfo")
                .add("data", param)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(responseData ->{
                    onDeviceMsgUpdated(value, responseData);
                }, new NotifySetCallback(this));
    }

    /**
     * The stored flag is not written before a successful response, so redrawing from it puts the
     * switch back to the state it had before the tap.
     */
    private void showModifyResult(ApiException e) {
        hideLoading();
        showToast(e.getErrorMsg());
        boolean isOn = (Boolean)SPUtils.get("isOpenDeviceMsg", true);

        if(isOn){
            notifySwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            notifySwitch.setImageResource(R.mipmap.ic_sw_close);
        }
    }

    /**
     * respCode is the value that was sent, "1" or "0", not a code from the server; "1" stores the
     * flag as on. respData is not read.
     */
    private void onDeviceMsgUpdated(String respCode, String respData){
        hideLoading();
        boolean newIsOpen = respCode.equals("1");
        SPUtils.put("isOpenDeviceMsg", newIsOpen);
        if(newIsOpen){
            notifySwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            notifySwitch.setImageResource(R.mipmap.ic_sw_close);
        }
        showToast(getString(R.string.txt_modify_ok));
    }

}
