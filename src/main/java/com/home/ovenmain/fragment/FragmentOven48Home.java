/*
 * Shows the home screen for one cavity of a two-cavity oven, chosen by the is_left argument, and
 * moves to other screens by posting FragmentIntent codes on EventBus. initData reads the
 * arguments, loads the device image, builds a two-column function grid and a four-column popular
 * grid, fills both from DatabaseManager, registers for String status events and renders the stored
 * cavity status at once. Tapping a function reads its parameters from the OvenParam table, then
 * opens the parameter screen, asks the presenter for a choice dialog, or waits for showCmdList to
 * store fresh parameters. Status events drive the light icon, error dialogs and a once-only jump
 * to another screen, guarded by isIntent, which the lifecycle callbacks set and clear.
 */
package com.home.ovenmain.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.base.BaseLazyFragment;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.FragmentIntent;
import com.home.basecommom.entity.OvenFunction;
import com.home.basecommom.entity.OvenFunctionType;
import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.OvenParamDao;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.PopularFunction;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.ovenmain.R;
import com.home.ovenmain.adapter.FunctionTypeAdapter;
import com.home.ovenmain.adapter.PopularAdapter;
import com.home.ovenmain.entity.OvenDeviceParamData;
import com.home.ovenmain.mvp.persenter.FragmentOven48HomePresenter;

import java.util.ArrayList;
import java.util.List;

import contract.Oven48PresenterView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class FragmentOven48Home extends BaseLazyFragment<FragmentOven48HomePresenter> implements Oven48PresenterView {

    private ImageView ovenImage;
    private TextView ovenFlag;
    private RecyclerView functionList;
    private TextView ovenFlag2;
    private RecyclerView popularList;
    private RelativeLayout bottomLayout;
    private ImageView lightIcon;
    private TextView lookRecipeText;

    private DeviceParamData deviceData;
    private String deviceId;
    private String deviceSn;

    private List<OvenFunctionType> functionTypes = new ArrayList<>();
    private FunctionTypeAdapter functionAdapter;
    private int selectedIndex = -1;

    private List<PopularFunction> popularParams = new ArrayList<>();
    private PopularAdapter popularAdapter;

    private List<OvenParam> pendingParams = new ArrayList<>();
    /**
     * Functions stored for this device id; loadFunctions replaces it, and showData treats null or
     * empty as not yet loaded.
     */
    private List<OvenFunction> cachedFunctions;
    /**
     * Parameters of the last tapped function, read in onFunctionClick and re-read in showCmdList,
     * which also compares it with the downloaded list to prune stale rows.
     */
    private List<OvenParam> cachedParams;

    /**
     * Taken from the is_left argument; it selects which stored function entry, which popular-list
     * suffix, which cavity task and which FragmentIntent codes this instance uses.
     */
    boolean isLeft;
    /**
     * Once-only guard for the automatic jump in updateLeftOven and updateRightOven: set when a
     * jump is posted and whenever the fragment is paused or hidden, cleared when it is shown, or
     * resumed while visible.
     */
    boolean isIntent;

    DatabaseManager ovenRepository;

    @Override
    public void showData(Object savedInstanceState) {
        // Reloads only when nothing was found earlier, so a device whose functions were missing at
        // initData gets another try each time showData runs.
        if (cachedFunctions == null || cachedFunctions.size() == 0) {
            loadFunctions();
        }
    }

    @Override
    protected void initData() {
        this.ovenRepository = DatabaseManager.getInstance(activity);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.isLeft = bundle.getBoolean("is_left");
            this.deviceData = bundle.getParcelable("device_data");
        }

        // deviceData comes only from the device_data argument; without it this line throws, so the
        // fragment must be created with that argument.
        this.deviceId = this.deviceData.getDevice_id();
        this.deviceSn = this.deviceData.getDevice_sn();

        // Looks up the device record by serial number; the dark thumbnail is loaded only when a
        // record exists, otherwise the image view is left as it is.
        DeviceSNId device = this.ovenRepository.getDeviceSnId(this.deviceSn);
        if (device != null) {
            //暗黑
            String thumbDark = device.getThumb_dark();
            GlideUtils.LoadImag(activity, thumbDark, this.ovenImage);
        }

        //获取设备详情
        ((FragmentOven48HomePresenter) this.presenter).loadDetail(this.deviceId);

        // The adapter wraps functionTypes directly, so loadFunctions refreshes the grid by
        // changing that list in place and notifying the adapter.
        this.functionList.setLayoutManager(new GridLayoutManager(this.activity, 2));
        this.functionAdapter = new FunctionTypeAdapter(this.functionTypes);
        this.functionList.setAdapter(this.functionAdapter);
        this.functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            onFunctionClick(adapter, view, position);
        });

        // The popular grid is backed by popularParams in the same way.
        this.popularList.setLayoutManager(new GridLayoutManager(this.activity, 4));
        this.popularAdapter = new PopularAdapter(this.popularParams);
        this.popularList.setAdapter(this.popularAdapter);
        this.popularAdapter.setOnItemClickListener((adapter, view, position) -> {
            onPopularClick(adapter, view, position);
        });

        // Runs only after both adapters exist, because it calls notifyDataSetChanged on them.
        loadFunctions();

        // Pairs with the unregister in onDestroyView; status events arrive through
        // OvenStatusUpdate.
        EventBus.getDefault().register(this);

        this.lightIcon.setOnClickListener(v -> {
            onLightClick(v);
        });

        // Calls the subscriber directly with this cavity's event name, so the stored status is
        // shown without waiting for the next broadcast.
        if (this.isLeft) {
            OvenStatusUpdate("com.alsmai.ovenmain.eventbus.left_oven_update");
        } else {
            OvenStatusUpdate("com.alsmai.ovenmain.eventbus.right_oven_update");
        }

    }

    @Override
    protected void initView() {
        this.ovenImage = (ImageView) findViewById2(R.id.oven_img_iv);
        this.ovenFlag = (TextView) findViewById2(R.id.oven_flag);
        this.functionList = (RecyclerView) findViewById2(R.id.function_list_rv);
        this.ovenFlag2 = (TextView) findViewById2(R.id.oven_flag_2);
        this.popularList = (RecyclerView) findViewById2(R.id.popular_list_rv);
        this.bottomLayout = (RelativeLayout) findViewById2(R.id.bottom_rl);
        this.lightIcon = (ImageView) findViewById2(R.id.bottom_light_iv);
        this.lookRecipeText = (TextView) findViewById2(R.id.oven_look_recipe);
    }

    private void loadFunctions() {
        // deviceId must be a numeric string, or parseInt throws NumberFormatException.
        int id = Integer.parseInt(this.deviceId);
        this.cachedFunctions = this.ovenRepository.listOvenFunctions(id);
        if (this.cachedFunctions != null && this.cachedFunctions.size() > 0) {

            // Only a list of exactly two functions is used: entry 0 feeds the left cavity and
            // entry 1 the right. Any other count leaves the grid as it was.
            if (this.cachedFunctions.size() == 2) {
                // Cleared before refilling so repeated loads don't duplicate entries.
                this.functionTypes.clear();

                if (this.isLeft) {
                    List<OvenFunctionType> functionTypes = this.ovenRepository.listOvenFunctionTypes(this.cachedFunctions.get(0).getFunction_id(), id);
                    this.functionTypes.addAll(functionTypes);
                } else {
                    List<OvenFunctionType> functionTypes = this.ovenRepository.listOvenFunctionTypes(this.cachedFunctions.get(1).getFunction_id(), id);
                    this.functionTypes.addAll(functionTypes);
                }

                this.functionAdapter.notifyDataSetChanged();
            }
        }

        // Popular entries are keyed by serial plus a cavity suffix; for example, serial ABC gives
        // ABC_left or ABC_right.
        String sn = this.deviceSn + (this.isLeft ? "_left" : "_right");

        List<PopularFunction> popularList = this.ovenRepository.listPopularFunctionsBySn(this.deviceId, sn);
        // An empty result keeps the previous popular entries rather than clearing them.
        if (popularList.size() > 0) {
            this.popularParams.clear();
            this.popularParams.addAll(popularList);
            this.popularAdapter.notifyDataSetChanged();
        }
    }

    private void onFunctionClick(BaseQuickAdapter adapter, View view, int position) {
        OvenFunctionType ovenFunctionType = this.functionTypes.get(position);
        this.functionAdapter.setSelectedPosition(position);

        QueryBuilder<OvenParam> qb = ovenRepository.getOvenParamDao().queryBuilder();
        // Parameters of the tapped function, sorted by Sort ascending and, for equal Sort, by Id
        // descending.
        this.cachedParams = qb.where(OvenParamDao.Properties.Parent_id.eq(ovenFunctionType.getFunction_id()))
                .orderAsc(OvenParamDao.Properties.Sort)
                .orderDesc(OvenParamDao.Properties.Id)
                .build().list();

        // Records whether the table held nothing for this function. It is passed to loadCmdList,
        // which runs on every tap whichever branch is taken.
        boolean isDownload = false;
        // With no stored parameters nothing opens now; the result of loadCmdList arrives later
        // through showCmdList.
        if (this.cachedParams == null || this.cachedParams.size() == 0) {
            isDownload = true;
        } else {
            // A single parameter skips the choice dialog and opens the parameter screen with it;
            // two or more go to the presenter's dialog.
            if (this.cachedParams.size() < 2) {
                Bundle bundle = new Bundle();
                bundle.putString("title", ovenFunctionType.getName());
                bundle.putParcelable("oven_param", this.cachedParams.get(0));
                if (this.isLeft) {
                    // Code 5 targets the left cavity and 6 the right. onPopularClick and
                    // selectParam use the same pair.
                    EventBus.getDefault().post(new FragmentIntent(5, bundle));
                } else {
                    EventBus.getDefault().post(new FragmentIntent(6, bundle));
                }
            } else {
                ((FragmentOven48HomePresenter) this.presenter).showFunctionDialog(this.cachedParams, ovenFunctionType.getName());
            }
        }

        ((FragmentOven48HomePresenter) this.presenter).loadCmdList(String.valueOf(ovenFunctionType.getFunction_id()),
                String.valueOf(ovenFunctionType.getDevice_id()), isDownload, ovenFunctionType.getName());
    }

    private void onPopularClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the popular entry as oven_param with oven_is_popular set, using the same left and
        // right codes 5 and 6; the entry is cast to Parcelable, and that cast throws unless
        // PopularFunction implements it.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.txt_oven_popular));
        bundle.putBoolean("oven_is_popular", true);
        bundle.putParcelable("oven_param", (Parcelable) this.popularParams.get(position));
        if (this.isLeft) {
            EventBus.getDefault().post(new FragmentIntent(5, bundle));
        } else {
            EventBus.getDefault().post(new FragmentIntent(6, bundle));
        }
    }

    private void onLightClick(View v) {
        // Sends the opposite of the icon's current state. The icon changes only when a status
        // event reports the light value, so it follows the device rather than the tap.
        if (this.lightIcon.isSelected()) {
            MqttCmdUtils.send48OvenCmd(isLeft, new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        } else {
            MqttCmdUtils.send48OvenCmd(isLeft, new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oven_48_home;
    }

    @Override
    public FragmentOven48HomePresenter createPresenter() {
        return new FragmentOven48HomePresenter(this, this);
    }

    @Override
    public void showCmdList(List<OvenDeviceParamData> datas, String parent_id, boolean isShow, String title) {

        // Pruning runs only when stored rows exist and the downloaded count differs from the
        // stored count. A stored row is deleted when no downloaded entry has an id equal to its
        // function_id.
        if (this.cachedParams != null && this.cachedParams.size() > 0) {

            if (datas.size() != this.cachedParams.size()) {
                for (OvenParam param : this.cachedParams) {
                    boolean exists = false;
                    for (OvenDeviceParamData param1 : datas) {
                        if (param1.getId() == param.getFunction_id()) {
                            exists = true;
                            break;
                        }
                    }

                    // For example, stored function ids 4, 5 and 6 against downloaded ids 4 and 6
                    // give sizes 3 and 2, so only the row for 5 is deleted.
                    if (!exists) {
                        this.ovenRepository.getOvenParamDao().deleteByKey(param.getId());
                    }
                }
            }

        }

        for (int i = 0; i < datas.size(); i++) {
            OvenDeviceParamData tmp = datas.get(i);

            // Each downloaded entry becomes an OvenParam under parent_id, which must be numeric.
            OvenParam param = new OvenParam();
            param.setParent_id(Integer.parseInt(parent_id));
            param.setFunction_id(tmp.getId());
            param.setSort(tmp.getSort());
            param.setName(tmp.getName());
            param.setIcon(tmp.getIcon());
            param.setIcon_sel(tmp.getIcon_sel());
            param.setContent(tmp.getContent());

            // An upsert: a stored row with the same function id and parent id lends its key, so
            // saveOvenParam updates it instead of adding a second row. greenDAO's unique() throws
            // if more than one such row exists.
            OvenParam old = (OvenParam) this.ovenRepository.getOvenParamDao().queryBuilder()
                    .where(OvenParamDao.Properties.Function_id.eq(param.getFunction_id()), OvenParamDao.Properties.Parent_id.eq(param.getParent_id()))
                    .build().unique();
            if (old != null) {
                param.setId(old.getId());
            }
            this.ovenRepository.saveOvenParam(param);
        }

        // Re-reads after saving so the dialog shows the stored rows, here sorted by Sort and then
        // Id, both ascending.
        if (isShow) {
            //显示弹框
            QueryBuilder<OvenParam> qb = ovenRepository.getOvenParamDao().queryBuilder();
            this.cachedParams = qb.where(OvenParamDao.Properties.Parent_id.eq(Integer.parseInt(parent_id)))
                    .orderAsc(OvenParamDao.Properties.Sort, OvenParamDao.Properties.Id)
                    .build().list();

            if (this.cachedParams != null && this.cachedParams.size() > 0) {
                ((FragmentOven48HomePresenter) this.presenter).showFunctionDialog(this.cachedParams, title);
            }
        }

    }

    /**
     * Subscribed to plain String events on the main thread; each instance ignores the other
     * cavity's event name. initData also calls it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String type) {
        L.e("tag", this.isLeft + "----------OvenStatusUpdate------------isIntent-" + this.isIntent + "------------->" + type);
        if ("com.alsmai.ovenmain.eventbus.left_oven_update".equals(type)) {
            if (this.isLeft) {
                //左腔更新事件
                updateLeftOven();
            }
        } else if ("com.alsmai.ovenmain.eventbus.right_oven_update".equals(type)) {
            if (!this.isLeft) {
                updateRightOven();
            }
        }
    }

    public void updateLeftOven() {
        // Reads the stored task for the left cavity of this device; nothing changes when no task
        // is stored.
        OvenTask data = this.ovenRepository.getOvenTaskByCavity(this.deviceSn, "cavity_left");
        if (data != null) {
            // Keeps the light icon in step with the reported light state, which onLightClick
            // relies on.
            this.lightIcon.setSelected(data.getLight());

            L.e("tag", "----------握手-------------------------->" + data);
            // While started, cook types 3, 2 and 1 post codes 7, 9 and 11, once: isIntent is set
            // first, so later events with the same state do nothing until the lifecycle clears it.
            if (data.getStart() && data.getCookType() == 3 && !this.isIntent) {
                this.isIntent = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(7));
            } else if (data.getStart() && data.getCookType() == 2 && !this.isIntent) {
                this.isIntent = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(9));
            } else if (data.getStart() && data.getCookType() == 1 && !this.isIntent) {
                this.isIntent = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(11));
            }

            //弹框提示设备异常
            if (!TextUtils.isEmpty(data.getError_notify())) {
                String error_str = "";
                if ("1".equals(data.getError_notify())) {
                    error_str = getString(R.string.txt_oven_temp_error);
                } else if ("2".equals(data.getError_notify())) {
                    error_str = getString(R.string.txt_oven_probe_error);
                } else if ("4".equals(data.getError_notify())) {
                    error_str = getString(R.string.txt_device_serialport_error);
                } else {
                    error_str = data.getMsg_notify();
                }

                if (!TextUtils.isEmpty(error_str)) {
                    DialogUtils.showErrorNotifyDialog(this.activity, error_str);
                }
            } else {
                DialogUtils.closeDialog();
            }

        }
    }

    public void updateRightOven() {
        // Mirrors updateLeftOven for cavity_right, posting 8, 10 and 12 in place of 7, 9 and 11.
        OvenTask data = this.ovenRepository.getOvenTaskByCavity(this.deviceSn, "cavity_right");
        if (data != null) {
            this.lightIcon.setSelected(data.getLight());

            L.e("tag", "----------握手-------------------------->" + data);
            if (data.getStart() && data.getCookType() == 3 && !this.isIntent) {
                this.isIntent = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(8));
            } else if (data.getStart() && data.getCookType() == 2 && !this.isIntent) {
                this.isIntent = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(10));
            } else if (data.getStart() && data.getCookType() == 1 && !this.isIntent) {
                this.isIntent = true;
                hideLoading();
                EventBus.getDefault().post(new FragmentIntent(12));
            }

            //弹框提示设备异常
            if (!TextUtils.isEmpty(data.getError_notify())) {
                String error_str = "";
                if ("1".equals(data.getError_notify())) {
                    error_str = getString(R.string.txt_oven_temp_error);
                } else if ("2".equals(data.getError_notify())) {
                    error_str = getString(R.string.txt_oven_probe_error);
                } else if ("4".equals(data.getError_notify())) {
                    error_str = getString(R.string.txt_device_serialport_error);
                } else {
                    error_str = data.getMsg_notify();
                }

                if (!TextUtils.isEmpty(error_str)) {
                    DialogUtils.showErrorNotifyDialog(this.activity, error_str);
                }
            } else {
                DialogUtils.closeDialog();
            }

        }
    }

    @Override
    public void selectParam(OvenParam p, String title) {
        // Same bundle shape and cavity codes as the single-parameter path of onFunctionClick, but
        // with the caller's title.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelable("oven_param", p);
        if (this.isLeft) {
            EventBus.getDefault().post(new FragmentIntent(5, bundle));
        } else {
            EventBus.getDefault().post(new FragmentIntent(6, bundle));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData so no events reach a fragment without views.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.e("tag", "-------------------onHiddenChanged--------------------------------------------------" + hidden);
        // Showing clears the guard so the next started status can jump; hiding sets it so a hidden
        // fragment doesn't jump.
        if (!hidden) {
            this.isIntent = false;
        } else {
            this.isIntent = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing blocks jumps until onResume finds the fragment visible.
        this.isIntent = true;
        L.e("tag", "-------------------onPause--------------------------------------------------" + isHidden());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden keeps the guard set; onHiddenChanged clears it once
        // shown.
        if (!isHidden()) {
            this.isIntent = false;
        }
        L.e("tag", "-------------------onResume--------------------------------------------------" + isHidden());
    }
}
