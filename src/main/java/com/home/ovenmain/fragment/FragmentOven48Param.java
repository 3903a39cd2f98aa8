/*
 * Settings page for one cavity of a two-cavity oven. It takes a cooking function from the fragment
 * arguments, either a saved popular function or a cooking-mode entry, and parses its JSON content
 * into a ParamData. From that it fills the temperature, cook-time or probe, end-time and preheat
 * rows. Tapping a row disables it and hands its TextView and layout to a presenter dialog; the
 * numeric values sendCookCommand later sends are read back from those TextViews' tags. Status
 * arrives as EventBus string events on the main thread, and the handler for this cavity reads the
 * stored OvenTask to sync the unit, probe, light and error state. When the oven reports that
 * cooking has started, the handler posts navigation events.
 */
package com.home.ovenmain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.database.DatabaseManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.home.basecommom.base.BaseLazyFragment;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.FragmentIntent;
import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.OvenParamDao;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.ParamData;
import com.home.basecommom.entity.PopularFunction;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.TempUtils;
import com.home.basecommom.utils.Utils;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.FragmentOven48ParamPresenter;

import java.util.Calendar;
import java.util.List;

import view.OvenParamView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOven48Param extends BaseLazyFragment<FragmentOven48ParamPresenter> implements OvenParamView {
    private ImageView ovenImage;
    private TextView ovenFlag;

    private RelativeLayout functionLayout;
    private ImageView functionImage;
    private TextView runModeText;
    private TextView paramNameText;

    private RelativeLayout tempLayout;
    private ImageView tempIcon;
    private TextView currentTempText;
    private TextView tempSetText;

    private RelativeLayout humidityLayout;
    private ImageView humidityIcon;
    private TextView humidityText;
    private TextView humiditySetText;

    private RelativeLayout cookTimeLayout;
    private ImageView cookTimeIcon;
    private TextView cookTimeLabel;
    private TextView cookTimeText;

    private RelativeLayout endTimeLayout;
    private ImageView endTimeIcon;
    private TextView endTimeLabel;
    private TextView endTimeText;

    private RelativeLayout preheatLayout;
    private ImageView preheatIcon;
    private TextView preheatText;
    private ImageView preheatSwitch;

    private RelativeLayout bottomLayout;
    private ImageView lightIcon;
    private TextView startText;

    /**
     * Device record read from the app in initData; the device id and serial number come from it
     * and are used for database lookups and the saved popular-function record.
     */
    private DeviceParamData deviceParamData;
    /**
     * The selected function; for a popular function it is rebuilt from the PopularFunction's
     * fields in onParamSelected.
     */
    private OvenParam ovenParam;
    /**
     * Defaults parsed from ovenParam's JSON content. Null until a parse succeeds, and every click
     * handler and refresh checks for that before doing anything.
     */
    private ParamData paramData;

    private String deviceId;
    private String deviceSn;
    /**
     * Chooses the cavity: which status event and database row are read, and which side each MQTT
     * command targets.
     */
    boolean isLeft;
    /**
     * Read from the arguments before onParamSelected runs, because onParamSelected casts its
     * argument by this flag.
     */
    boolean isPopular;
    /**
     * Set once the device reports a running cook, so later status updates do not post the
     * navigation events again; it is never cleared here.
     */
    boolean cookStarted;
    /**
     * Starts as Fahrenheit; the first status update that reports Celsius flips it and resets the
     * rows.
     */
    boolean useCelsius = false;
    /**
     * Mirrors the probe flag from the cavity's status; together with the function's
     * is_support_probe it switches the cook-time row to a probe temperature.
     */
    boolean supportsProbe;
    String title;
    int cookDuration;
    DatabaseManager ovenDataManager;

    /** 秒形式表示的到结束时间的剩余秒数 */
    public static int secondsUntil(int endSecondTimeOfDay){
        Calendar calendar = Calendar.getInstance();
        // Only hours and minutes are counted, so the seconds of the current minute are ignored.
        int nowSecondOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60
                + calendar.get(Calendar.MINUTE) * 60;
        // The day length is whatever DateUtils returns for "24:00"; a negative difference has it
        // added so the end time falls on the next day.
        int daySecondTime = DateUtils.getHmStrToSecond("24:00");

        // An end time of 0 means midnight and is treated as the end of today, so the result is the
        // time left until midnight rather than a negative value.
        if (endSecondTimeOfDay == 0){
            endSecondTimeOfDay = daySecondTime;
        }

        // If DateUtils gives 86400 for "24:00", an end time of 08:00 (28800) at 22:30 (81000)
        // gives -52200, which wraps to 34200, i.e. 9.5 hours. An end time equal to now gives 0.
        int diffSecond = endSecondTimeOfDay - nowSecondOfDay;
        if (diffSecond < 0) {
            diffSecond = diffSecond + daySecondTime;
        }
        return diffSecond;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oven_48_param;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so status events reach this page only
        // while its view exists.
        EventBus.getDefault().register(this);
        ovenDataManager = DatabaseManager.getInstance(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            isLeft = bundle.getBoolean("is_left");
            // The device record comes from the app object, not from the arguments.
            deviceParamData = app.getDeviceParam();
            // isPopular must be read before onParamSelected is called, since onParamSelected uses it to decide
            // how to cast its argument.
            isPopular = bundle.getBoolean("oven_is_popular", false);

            if (isPopular) {
                //常用模式点击的
                PopularFunction popularFunction = (PopularFunction) bundle.getParcelable("oven_param");
                onParamSelected(popularFunction);
            } else {
                //烹饪模式点击的
                OvenParam ovenParam = (OvenParam) bundle.getParcelable("oven_param");
                onParamSelected(ovenParam);
            }
        }
        deviceId = deviceParamData.getDevice_id();
        deviceSn = deviceParamData.getDevice_sn();
        // Looks up the device's thumbnail by serial number; without a stored record the oven image
        // is left as it is.
        DeviceSNId deviceSNId = ovenDataManager.getDeviceSnId(deviceSn);
        if (deviceSNId != null){
            String url = deviceSNId.getThumb_dark();
            GlideUtils.LoadImag(activity, url, ovenImage);
        }

        // Each row opens its own dialog or toggles a value; the handlers below all return early
        // while paramData is null.
        functionLayout.setOnClickListener(v -> onFunctionClick(v));
        preheatSwitch.setOnClickListener(v -> togglePreheat(v));
        tempLayout.setOnClickListener(v -> onTempClick(v));
        cookTimeLayout.setOnClickListener(v -> onCookTimeClick(v));
        endTimeLayout.setOnClickListener(v -> onEndTimeClick(v));
        lightIcon.setOnClickListener(v -> toggleLight(v));
        startText.setOnClickListener(v -> onStartClick(v));

        // 刷新下界面上的状态
        if (isLeft) {
            OvenStatusUpdate("com.alsmai.ovenmain.eventbus.left_oven_update");
        } else {
            OvenStatusUpdate("com.alsmai.ovenmain.eventbus.right_oven_update");
        }
    }

    // 弹出同类功能的选择框
    private void onFunctionClick(View v) {
        // Popular mode lists every saved popular function for this device; cooking mode lists the
        // functions that share the current one's parent_id.
        if (isPopular) {
            //点击的是常用模式
            List<PopularFunction> popularFunctions = ovenDataManager.listPopularFunctions(deviceId);
            if (!popularFunctions.isEmpty()) {
                // The row is disabled before the dialog opens so repeated taps cannot open a
                // second one; the layout is passed to the presenter with the list.
                functionLayout.setEnabled(false);
                presenter.showPopularParamsDialog(popularFunctions, title, functionLayout);
            }
        } else {
            //点击的是烹饪模式
            List<OvenParam> ovenParams = ovenDataManager.getOvenParamDao().queryBuilder().where(OvenParamDao.Properties.Parent_id.eq(ovenParam.getParent_id())).build().list();
            // A single sibling is just the current function, so the dialog is offered only when
            // there are alternatives.
            if (ovenParams != null && ovenParams.size() > 1) {
                functionLayout.setEnabled(false);
                presenter.showFunctionParamsDialog(ovenParams, title, functionLayout);
            }
        }
    }

    // 切换预热
    private void togglePreheat(View v){
        if (paramData == null) {
            return;
        }
        // Anything other than "Y", including null, switches preheat on. The flag is changed on
        // paramData itself, so sendCookCommand and any later refreshParamViews see the user's
        // choice.
        if ("Y".equals(paramData.getIs_preheat())) {
            paramData.setIs_preheat("N");
            preheatSwitch.setImageResource(R.mipmap.ic_oven_close);
        } else {
            paramData.setIs_preheat("Y");
            preheatSwitch.setImageResource(R.drawable.ic_sw_open);
        }
    }

    // 温度设置
    private void onTempClick(View v) {
        if (paramData != null) {
            tempLayout.setEnabled(false);
            // Function id 16 gets a choice dialog and id 31 a thickness dialog (the row shows
            // centimetres for it in refreshParamViews). Every other id gets a range dialog bounded
            // by paramData in the current unit.
            if (paramData.getId() == 16) {
                presenter.showTempChoiceDialog(tempLayout, tempSetText);
            } else if (paramData.getId() == 31) {
                presenter.showThicknessCmDialog(tempSetText, tempLayout);
            } else {
                presenter.showTempRangeDialog(paramData, tempSetText, useCelsius, tempLayout, 1);
            }
        }
    }

    // 烹饪时长设置
    private void onCookTimeClick(View v) {
        if (paramData != null) {
            cookTimeLayout.setEnabled(false);
            // The same probe condition as refreshCookTimeView, so the dialog always matches what
            // the row is showing: probe temperature or time.
            if (supportsProbe && "Y".equals(paramData.getIs_support_probe())) {
                presenter.showTempDialog(cookTimeText, useCelsius, cookTimeLayout, 1);
            } else {

                // Id 24 edits a working time and id 31 a doneness level; other functions are
                // limited by paramData's maximum time.
                if (paramData.getId() == 24) {
                    presenter.showWorkTimeDialog(cookTimeText, cookTimeLayout);
                } else if (paramData.getId() == 31) {
                    presenter.showThicknessDialog(cookTimeText, cookTimeLayout);
                } else {
                    presenter.showMaxTimeDialog(paramData, cookTimeText, cookTimeLayout);
                }
            }
        }
    }

    // 结束时间设置
    private void onEndTimeClick(View v) {
        if (paramData != null) {
            // Functions of type 5 keep the end time at its default "--:--", so they always start
            // immediately.
            if (paramData.getFunction_type() == 5) {
                return;
            }
            endTimeLayout.setEnabled(false);
            presenter.showTimeDialog(endTimeText, endTimeLayout);
        }
    }

    // 灯光控制：打开或关闭
    private void toggleLight(View v) {
        // Sends the opposite of the icon's current state. The icon itself changes only when a
        // status update reports the new light state.
        if (lightIcon.isSelected()) {
            MqttCmdUtils.send48OvenCmd(isLeft, new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        } else {
            MqttCmdUtils.send48OvenCmd(isLeft, new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
        }
    }

    // 开始烹饪
    private void onStartClick(View v) {
        if (paramData != null) {
            // For id 31 the temperature tag holds the thickness in cm and the cook-time tag the
            // doneness. The tips dialog comes first, and onTipsConfirm then sends the command.
            if (paramData.getId() == 31) {
                int thickness = (int) tempSetText.getTag();
                int doneness = (int) cookTimeText.getTag();
                presenter.showSteakTipsDialog(thickness, doneness);
            } else {
                sendCookCommand();
            }

        } else {
            showToast(getString(R.string.txt_ple_choose_function));
        }
    }

    // 刷新时长模块UI
    private void refreshCookTimeView() {
        if (paramData != null) {
            // Probe mode replaces the cook-time row with a probe target of 60 °C, converted with
            // TempUtils.ssdToHsd when the unit is Fahrenheit. The tag stores only the number,
            // without the unit.
            if (supportsProbe && "Y".equals(paramData.getIs_support_probe())) {
                cookTimeLabel.setText(R.string.txt_probe_temp);
                cookTimeIcon.setImageResource(R.drawable.ic_oven_probe);

                cookDuration = paramData.getDef_time() * 60;

                if (useCelsius) {
                    cookTimeText.setText("60" + Utils.getTempUnit(useCelsius));
                    cookTimeText.setTag(60);
                } else {
                    cookTimeText.setText(TempUtils.ssdToHsd(60) + Utils.getTempUnit(useCelsius));
                    cookTimeText.setTag(TempUtils.ssdToHsd(60));
                }
            } else {
                // Outside probe mode only id 31 rewrites the value (medium, tag 1); other
                // functions keep the time that refreshParamViews wrote.
                cookTimeIcon.setImageResource(R.drawable.ic_cook_time_b);

                if (paramData.getId() == 24) {
                    cookTimeLabel.setText(R.string.txt_oven_working_time);//工作时间
                } else if (paramData.getId() == 31) {
                    cookTimeIcon.setImageResource(R.drawable.ic_steak_cooked);
                    cookTimeLabel.setText(R.string.txt_oven_steak_doneness);//牛排熟度
                    cookTimeText.setText(R.string.txt_oven_medium);
                    cookTimeText.setTag(1);
                } else {
                    cookTimeLabel.setText(R.string.txt_Cooking_time);  //烹饪时长
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String type) {
        L.e("tag", isLeft + "----------OvenStatusUpdate-------------------------->" + type);
        if ("com.alsmai.ovenmain.eventbus.left_oven_update".equals(type)) {
            if (isLeft) {
                onLeftOvenUpdate();
            }
        } else if ("com.alsmai.ovenmain.eventbus.right_oven_update".equals(type)) {
            if (!isLeft) {
                onRightOvenUpdate();
            }
        }
    }

    @Override
    public void showData(Object datas) {
    }

    @Override
    protected void initView() {
        // Binds every view field; the click handlers, refreshes and status handlers all use these
        // references without null checks.
        ovenImage = (ImageView) findViewById2(R.id.oven_img_iv);
        ovenFlag = (TextView) findViewById2(R.id.oven_flag);
        functionLayout = (RelativeLayout) findViewById2(R.id.oven_param_function_rl);
        functionImage = (ImageView) findViewById2(R.id.oven_function_img_iv);
        runModeText = (TextView) findViewById2(R.id.oven_run_mode);
        paramNameText = (TextView) findViewById2(R.id.oven_param_name_tv);
        tempLayout = (RelativeLayout) findViewById2(R.id.oven_param_temp_rl);
        tempIcon = (ImageView) findViewById2(R.id.oven_function_temp_iv);
        currentTempText = (TextView) findViewById2(R.id.oven_temp);
        tempSetText = (TextView) findViewById2(R.id.oven_param_temp_tv);
        humidityLayout = (RelativeLayout) findViewById2(R.id.oven_param_humidity_rl);
        humidityIcon = (ImageView) findViewById2(R.id.oven_function_humidity_iv);
        humidityText = (TextView) findViewById2(R.id.oven_humidity);
        humiditySetText = (TextView) findViewById2(R.id.oven_param_humidity_tv);
        cookTimeLayout = (RelativeLayout) findViewById2(R.id.oven_param_cook_time_rl);
        cookTimeIcon = (ImageView) findViewById2(R.id.oven_function_cook_time_iv);
        cookTimeLabel = (TextView) findViewById2(R.id.oven_cook_time);
        cookTimeText = (TextView) findViewById2(R.id.oven_param_cook_time_tv);
        endTimeLayout = (RelativeLayout) findViewById2(R.id.oven_param_end_time_rl);
        endTimeIcon = (ImageView) findViewById2(R.id.oven_function_end_time_iv);
        endTimeLabel = (TextView) findViewById2(R.id.oven_end_time);
        endTimeText = (TextView) findViewById2(R.id.oven_param_end_time_tv);
        preheatLayout = (RelativeLayout) findViewById2(R.id.oven_param_preheat_rl);
        preheatIcon = (ImageView) findViewById2(R.id.oven_function_preheat_iv);
        preheatText = (TextView) findViewById2(R.id.oven_param_preheat_tv);
        preheatSwitch = (ImageView) findViewById2(R.id.oven_function_preheat_sw_iv);

        bottomLayout = (RelativeLayout) findViewById2(R.id.bottom_rl);
        lightIcon = (ImageView) findViewById2(R.id.bottom_light_iv);
        startText = (TextView) findViewById2(R.id.oven_param_start);
    }

    @Override
    public void onTimeChanged(boolean loading) {

    }

    @Override
    public void onTempChanged() {

    }

    @Override
    public void onParamSelected(Object data) {
        // PopularFunction's service_id becomes the function_id; sendCookCommand does the reverse
        // when it saves a record, so a function round-trips through the popular list.
        if (isPopular) {
            PopularFunction popularFunction = (PopularFunction) data;
            ovenParam = new OvenParam();
            ovenParam.setFunction_id(popularFunction.getService_id());
            ovenParam.setName(popularFunction.getName());
            ovenParam.setIcon(popularFunction.getIcon());
            ovenParam.setIcon_sel(popularFunction.getIcon_sel());
            ovenParam.setContent(popularFunction.getContent());
        } else {
            ovenParam = (OvenParam) data;
        }

        functionImage.setVisibility(View.GONE);

        paramNameText.setText(ovenParam.getName());

        // If the content does not parse, paramData keeps its previous value and the rows are not
        // reset, although the name text has already changed.
        ParamData ovenParamContent = (ParamData) GsonUtils.jsonToObject(ovenParam.getContent(), new TypeToken<ParamData>() {
        }.getType());
        if (ovenParamContent != null) {
            paramData = ovenParamContent;
            // The display name is copied into paramData so that the copy made in sendCookCommand
            // carries it.
            ovenParamContent.setName(ovenParam.getName());
            refreshParamViews();
        }
    }

    /**
     * The title back arrow goes back to this cavity's home page.
     */
    @Override
    public void onPreCreate() {
        super.onPreCreate();
        // Posts 3 for the left cavity and 4 for the right, the same values the status handlers
        // post first when a cook starts.
        EventBus.getDefault().post(new FragmentIntent(isLeft ? 3 : 4));
    }

    @Override
    public FragmentOven48ParamPresenter createPresenter() {
        return new FragmentOven48ParamPresenter(this, this);
    }

    @Override
    public void onTipsConfirm() {
        // Called once the steak tips dialog is confirmed; this is the only path by which an id 31
        // function is sent.
        sendCookCommand();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets every row to the function's defaults and drops values the user chose. Status updates
     * call it only when the temperature unit changes or the probe is removed.
     */
    public void refreshParamViews() {
        if (paramData == null) {
            return;
        }
        // Celsius and Fahrenheit defaults are separate fields, so a unit change picks a new
        // default instead of converting the old one.
        int defTemp;
        if (useCelsius) {
            defTemp = paramData.getDef_temp();
        } else {
            defTemp = paramData.getDef_tempF();
        }

        // Re-enables the rows that the click handlers disabled before opening their dialogs.
        endTimeLayout.setEnabled(true);
        tempLayout.setEnabled(true);
        cookTimeLayout.setEnabled(true);
        tempLayout.setVisibility(View.VISIBLE);
        // The cook-time tag holds seconds: 12 * 60 * 60 = 43200 for the default "12:00", which
        // sendCookCommand sends as is.
        cookTimeText.setText("12:00");//12小时
        cookTimeText.setTag(12 * 60 * 60);
        // Id 24 has a fixed temperature, so its row cannot be tapped; the next block gives it a
        // 3-hour time (tag 10800) and the high-temperature label.
        if (paramData.getId() == 24) {
            tempLayout.setEnabled(false);
        }

        if (paramData.getId() == 24) {
            tempSetText.setText(R.string.txt_all_high_temp);
            cookTimeText.setText("03:00");//3小时
            cookTimeText.setTag(3 * 60 * 60);
            tempSetText.setTag(defTemp);
        } else if (paramData.getId() == 16) {
            tempSetText.setText("High");
            tempSetText.setTag(defTemp);
        } else if (paramData.getId() == 31) {
            tempIcon.setImageResource(R.drawable.ic_steak_cm);
            currentTempText.setText(R.string.txt_oven_steak_cm);
            tempSetText.setText("3cm");
            tempSetText.setTag(3);
        } else {
            tempSetText.setText(defTemp + Utils.getTempUnit(useCelsius));
            tempSetText.setTag(defTemp);
        }

        // Runs after the time is reset, so in probe mode the probe target replaces the 12:00
        // value.
        refreshCookTimeView();

        if ("Y".equals(paramData.getIs_hide_preheat())) {
            preheatLayout.setVisibility(View.GONE);
        } else {
            preheatLayout.setVisibility(View.VISIBLE);
            if ("Y".equals(paramData.getIs_preheat())) {
                preheatSwitch.setImageResource(R.drawable.ic_sw_open);
            } else {
                preheatSwitch.setImageResource(R.mipmap.ic_oven_close);
            }
        }
        // 默认结束时间是--:--
        endTimeText.setText("--:--");
        // The tag -1 marks "no end time", but sendCookCommand decides that case from the "--:--"
        // text.
        endTimeText.setTag(-1);
    }

    public void sendCookCommand() {
        if (paramData == null) {
            showToast(getString(R.string.txt_ple_choose_function));
            return;
        }

        int cookTime;
        int cookTemp;
        int endSecond;
        int probeTemp = 0;

        boolean isIntelligence;
        boolean plan = false;

        // In probe mode the time comes from the function's def_time multiplied by 60, and the
        // cook-time tag is the probe target instead of a duration.
        if (supportsProbe && "Y".equals(paramData.getIs_support_probe())) {
            cookTime = paramData.getDef_time() * 60;
            probeTemp = (int) cookTimeText.getTag();
        } else {
            cookTime = (int) cookTimeText.getTag();
        }

        // modifyParamData is a copy of paramData, so the setters below change only the values
        // sent and leave the stored defaults as they are.
        ParamData modifyParamData = new Gson().fromJson(new Gson().toJson(paramData), ParamData.class);
        // "--:--" means start now: no schedule and an end offset of 0.
        String endTimeStr = endTimeText.getText().toString();
        if ("--:--".equals(endTimeStr)) {
            plan = false;
            endSecond = 0;
        } else {
            int endTimeOfDay = DateUtils.getHmStrToSecond(endTimeStr);
            //结束时间等于零时表示24:00
            if (endTimeOfDay == 0) {
                endTimeOfDay = 60 * 60 * 24;
            }
            // Scheduled only when the chosen end time is not the current time. The time of day
            // goes into sTime, and the offset from secondsUntil is sent with the scheduled
            // command.
            plan = !DateUtils.eqNowTime(endTimeOfDay);
            modifyParamData.setsTime(endTimeOfDay);
            endSecond = secondsUntil(endTimeOfDay);
        }

        // Degrees in the current unit, or centimetres for id 31.
        cookTemp = (int) tempSetText.getTag();

        // def_time in the copy now holds the cook-time value that is sent, in seconds for timed
        // cooks, while paramData keeps its own.
        modifyParamData.setDef_time(cookTime);
        modifyParamData.setDef_temp(cookTemp);
        // The preheat flag set by togglePreheat decides which cook mode is sent below.
        isIntelligence = "Y".equals(paramData.getIs_preheat());
        modifyParamData.setIs_preheat(paramData.getIs_preheat());

        modifyParamData.setName(paramData.getName());

        // Each start saves a popular-function record for this device, with the cavity suffix on
        // the serial number. Its content is the function's original JSON, not the values the user
        // changed.
        if (ovenParam != null) {
            PopularFunction popularFunction = new PopularFunction();
            popularFunction.setService_id(ovenParam.getFunction_id());
            popularFunction.setFunction_id(paramData.getId());
            popularFunction.setDevice_id(deviceId);
            String cavity = isLeft ? "_left" : "_right";
            popularFunction.setDevice_sn(deviceSn + cavity);
            popularFunction.setStart_time(System.currentTimeMillis());
            popularFunction.setName(ovenParam.getName());
            popularFunction.setIcon(ovenParam.getIcon());
            popularFunction.setIcon_sel(ovenParam.getIcon_sel());
            popularFunction.setContent(ovenParam.getContent());
            ovenDataManager.savePopularFunction(popularFunction);
        }


        int beefThickness = -1;    //牛排厚度 cm
        int beefDoneness = -1;     //牛排熟度
        // Id 31 sends the thickness and doneness taken from the two tags; every other function
        // sends -1 for both.
        if (modifyParamData.getId() == 31) {
            beefThickness = cookTemp;
            beefDoneness = cookTime;
            L.e("tag", "-----------------thickness--->" + beefThickness + ",doneness=" + beefDoneness);
        }

        // A scheduled start always uses send48OvenCmd, and the probe compatibility check below is
        // skipped for it.
        if (plan) {
            showLoading();
            MqttCmdUtils.send48OvenCmd(isLeft, beefDoneness, beefThickness, endSecond, modifyParamData);
        } else {
            // For an immediate start with a probe inserted, a function that does not allow a probe
            // only shows a toast: no loading and no command.
            if (supportsProbe && !"Y".equals(paramData.getIs_support_probe())) {
                showToast(getString(R.string.txt_not_suppert_probe));
            } else if (supportsProbe && "Y".equals(paramData.getIs_support_probe())) {
                showLoading();
                MqttCmdUtils.send48ProbeCookCmd(1, beefDoneness, beefThickness, modifyParamData.getDef_time(), modifyParamData.getDef_temp(), probeTemp, modifyParamData, isLeft);
            } else if (isIntelligence) {
                showLoading();
                MqttCmdUtils.send48CookCmd(2, beefDoneness, beefThickness, modifyParamData.getDef_time(), modifyParamData.getDef_temp(), modifyParamData, isLeft);
            } else {
                showLoading();
                MqttCmdUtils.send48CookCmd(1, beefDoneness, beefThickness, modifyParamData.getDef_time(), modifyParamData.getDef_temp(), modifyParamData, isLeft);
            }
        }
    }

    public void onLeftOvenUpdate() {
        // Runs on the main thread for each left-cavity status event, reading the latest stored
        // task for this serial number.
        OvenTask leftOven = ovenDataManager.getOvenTaskByCavity(deviceSn, "cavity_left");
        if (leftOven != null) {
            lightIcon.setSelected(leftOven.getLight());
            L.e("tag", "----------握手-------------------------->" + leftOven);
            // The rows are reset only when the reported unit differs from the shown one, because
            // refreshParamViews discards the user's chosen values.
            if (leftOven.getIsUnitC() && !useCelsius) {
                useCelsius = leftOven.getIsUnitC();
                refreshParamViews();
            } else if (!leftOven.getIsUnitC() && useCelsius) {
                useCelsius = leftOven.getIsUnitC();
                refreshParamViews();
            }
            // Inserting the probe resets only the cook-time row. Removing it resets every row,
            // since that row would otherwise still hold a probe temperature.
            if (leftOven.getIsProbe() && !supportsProbe) {
                supportsProbe = true;
                refreshCookTimeView();
            } else if (supportsProbe && !leftOven.getIsProbe()) {
                supportsProbe = false;
                refreshParamViews();
            }

            // The first report of a running cook hides the loading and posts 3, then 7, 9 or 11
            // for cook types 3, 2 and 1. Other cook types post nothing.
            if (leftOven.getStart() && leftOven.getCookType() == 3 && !cookStarted) {
                cookStarted = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(3));
                EventBus.getDefault().post(new FragmentIntent(7));
            } else if (leftOven.getStart() && leftOven.getCookType() == 2 && !cookStarted) {
                //预热
                cookStarted = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(3));
                EventBus.getDefault().post(new FragmentIntent(9));
            } else if (leftOven.getStart() && leftOven.getCookType() == 1 && !cookStarted) {
                cookStarted = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(3));
                EventBus.getDefault().post(new FragmentIntent(11));
            }

            // Error codes "1", "2" and "4" map to fixed strings and any other code shows the
            // task's message. An empty code closes the dialog on every update.
            if (!TextUtils.isEmpty(leftOven.getError_notify())) {
                String message;
                if ("1".equals(leftOven.getError_notify())) {
                    message = getString(R.string.txt_oven_temp_error);
                } else if ("2".equals(leftOven.getError_notify())) {
                    message = getString(R.string.txt_oven_probe_error);
                } else if ("4".equals(leftOven.getError_notify())) {
                    message = getString(R.string.txt_device_serialport_error);
                } else {
                    message = leftOven.getMsg_notify();
                }

                if (!TextUtils.isEmpty(message)) {
                    DialogUtils.showErrorNotifyDialog(activity, message);
                }
            } else {
                DialogUtils.closeDialog();
            }
        }
    }

    public void onRightOvenUpdate() {
        // The same handling as onLeftOvenUpdate, but for the right cavity's task, posting 4 and
        // then 8, 10 or 12.
        OvenTask rightOven = ovenDataManager.getOvenTaskByCavity(deviceSn, "cavity_right");
        if (rightOven != null) {
            lightIcon.setSelected(rightOven.getLight());
            L.e("tag", "----------握手-------------------------->" + rightOven);
            // A unit change resets every row, as on the left side.
            if (rightOven.getIsUnitC() && !useCelsius) {
                useCelsius = rightOven.getIsUnitC();
                refreshParamViews();
            } else if (!rightOven.getIsUnitC() && useCelsius) {
                useCelsius = rightOven.getIsUnitC();
                refreshParamViews();
            }
            // Probe insertion resets only the cook-time row; probe removal resets every row.
            if (rightOven.getIsProbe() && !supportsProbe) {
                supportsProbe = true;
                refreshCookTimeView();
            } else if (supportsProbe && !rightOven.getIsProbe()) {
                supportsProbe = false;
                refreshParamViews();
            }

            // cookStarted stops the navigation being posted again while the cook keeps running.
            if (rightOven.getStart() && rightOven.getCookType() == 3 && !cookStarted) {
                cookStarted = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(4));
                EventBus.getDefault().post(new FragmentIntent(8));
            } else if (rightOven.getStart() && rightOven.getCookType() == 2 && !cookStarted) {
                //预热
                cookStarted = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(4));
                EventBus.getDefault().post(new FragmentIntent(10));
            } else if (rightOven.getStart() && rightOven.getCookType() == 1 && !cookStarted) {
                cookStarted = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(4));
                EventBus.getDefault().post(new FragmentIntent(12));
            }

            // Codes "1", "2" and "4" map to fixed strings; any other code falls back to the task's
            // message. An empty code closes the dialog.
            if (!TextUtils.isEmpty(rightOven.getError_notify())) {
                String message;
                if ("1".equals(rightOven.getError_notify())) {
                    message = getString(R.string.txt_oven_temp_error);
                } else if ("2".equals(rightOven.getError_notify())) {
                    message = getString(R.string.txt_oven_probe_error);
                } else if ("4".equals(rightOven.getError_notify())) {
                    message = getString(R.string.txt_device_serialport_error);
                } else {
                    message = rightOven.getMsg_notify();
                }

                if (!TextUtils.isEmpty(message)) {
                    DialogUtils.showErrorNotifyDialog(activity, message);
                }
            } else {
                DialogUtils.closeDialog();
            }
        }
    }
}
