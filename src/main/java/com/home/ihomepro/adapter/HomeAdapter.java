/*
 * Binds family device cards on the home list and lets the user stop a running device from its
 * card. convert sets name, brand and status colours from the is_online and is_working flags, and
 * only an online, working device shows the stop button; clicking it opens a confirmation dialog.
 * Confirming picks a numeric id (parent id or the item's own id, per useParentId) and an address
 * (serial, else component MAC). It then sends MQTT commands through MqttCmdUtils for the
 * recognised ids, marks the item idle and rebinds the whole list. A null item leaves the device
 * views untouched and only shows the add card.
 */
package com.home.ihomepro.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.FamilyDevice;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.ResUtils;
import com.home.ihomepro.R;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<FamilyDevice, BaseViewHolder> {

    /**
     * Position kept for callers through the getter and setter; convert does not read it.
     */
    private int selectedPosition=0;

    /**
     * Chooses which id confirmStopDevice matches against the command lists: parent_id when true,
     * the item's own id parsed as an int when false.
     */
    public boolean useParentId;

    public HomeAdapter(List<FamilyDevice> data) {
        super(R.layout.item_home_layout, data);
    }

    /**
     * When true, convert marks each card's background view selected so a state-based background
     * can draw the highlighted look.
     */
    boolean highlight;

    /**
     * Online and working gives a theme-coloured status, a blue spot and a clickable stop button.
     * Online and idle, or offline, hide the stop button and use a grey spot, and offline also
     * greys the name and brand.
     */
    @Override
    protected void convert(BaseViewHolder helper, FamilyDevice item) {
        RelativeLayout bgCl=helper.getView(R.id.item_home_device_bg);
        if (highlight) {
            bgCl.setSelected(true);
        }
        ImageView deviceImg= helper.getView(R.id.item_home_device_img);
        ImageView stopImg=helper.getView(R.id.item_stop_btn);
        ImageView imageView=helper.getView(R.id.item_home_spot_iv);
        TextView deviceName=helper.getView(R.id.item_home_device_name);
        TextView deviceBrand=helper.getView(R.id.item_home_device_brand);
        TextView status =helper.getView(R.id.item_home_status);;
        // A null item is the add card My devices ends its list with.
        helper.setGone(R.id.item_my_device_add, item != null);
        if(item!=null){
            deviceName.setText(item.getName());
            deviceBrand.setText(item.getBrand());
            // Only the exact string "1" counts as online; null or any other value takes the
            // offline branch, and the same holds for is_working below.
            if ("1".equals(item.getIs_online())){
                deviceName.setTextColor(getContext().getResources().getColor(R.color.cl_title));
                deviceBrand.setTextColor(getContext().getResources().getColor(R.color.cl_title));
                if ("1".equals(item.getIs_working())){
                    status.setText(R.string.txt_runing);
                    status.setTextColor(getContext().getResources().getColor(R.color.cl_theme));
                    imageView.setImageResource(R.drawable.bg_spot_blue);
                    stopImg.setVisibility(View.VISIBLE);
                    // Clicking only opens the confirmation dialog for this item; no command is
                    // sent until the user confirms.
                    stopImg.setOnClickListener(v -> onStopClicked(item,v));
                }else {
                    status.setText(R.string.txt_online);
                    status.setTextColor(ResUtils.getColorRes(R.color.cl_gray));
                    stopImg.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.bg_spot_grey);
                    stopImg.setVisibility(View.GONE);
                }
            }else {
                deviceName.setTextColor(getContext().getResources().getColor(R.color.cl_gray));
                deviceBrand.setTextColor(ResUtils.getColorRes(R.color.cl_gray));
                status.setText(R.string.txt_offline);
                status.setTextColor(ResUtils.getColorRes(R.color.cl_gray));
                stopImg.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.bg_spot_grey);

            }
            // The dark thumbnail is loaded for every non-null item, whatever its online state.
            GlideUtils.LoadImag(getContext(), item.getThumb_dark(),deviceImg);
        }
    }

    private void onStopClicked(FamilyDevice item, View view) {
        showStopDialog(item);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setUseParentId(boolean useParentId) {
        this.useParentId = useParentId;
    }
    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    /**
     * The adapter's context is cast to Activity, so the adapter must be attached where that
     * context is an Activity or the cast throws ClassCastException.
     */
    public void showStopDialog(FamilyDevice item){
        new BaseDialog((Activity) getContext(), R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog mDialog) {
                TextView dl_content = (TextView) view.findViewById(R.id.dl_content);
                TextView dl_cancel = (TextView) view.findViewById(R.id.dl_cancel);
                TextView db_confirm = (TextView) view.findViewById(R.id.db_confirm);
                dl_content.setText(R.string.txt_is_stop_deivce);
                dl_cancel.setOnClickListener(v -> dismissDialog(mDialog, v));
                db_confirm.setOnClickListener(v -> confirmStopDevice(item, mDialog, v));
            }

            private void dismissDialog(Dialog mDialog, View v) {
                mDialog.dismiss();
            }

            // Resolves id and address, sends the stop commands, then updates the model and
            // refreshes. Example: useParentId true and parent_id 6 sends start=false; parent_id 9
            // sends light, fan and light colour all 0. parent_id 4 matches neither list, so
            // nothing is sent and is_working stays as it was, though the list still refreshes and
            // the dialog closes.
            private void confirmStopDevice(FamilyDevice item, Dialog mDialog, View v) {
                int deviceId=0;
                if (useParentId){
                   deviceId= item.getParent_id();
                }else {
                    // Integer.parseInt throws NumberFormatException if the item's id is null or
                    // not numeric.
                    deviceId=Integer.parseInt(item.getId());
                }
                String deviceMac="";
                // The serial number is preferred; the component MAC is the fallback when the
                // serial is null or empty.
                if (TextUtils.isEmpty(item.getDevice_sn())){
                    deviceMac=item.getComponent_mac();
                }else {
                    deviceMac=item.getDevice_sn();
                }
                L.e("tag","---------------deviceId--->"+deviceId+"------------device_sn->"+deviceMac);
                // These device types are stopped through the start switch
                if(deviceId==1 ||deviceId==6||deviceId==7||deviceId==10||deviceId==3||deviceId==13||deviceId==14||deviceId==15||deviceId==16||deviceId==17){

                    // The address is written to the static MqttCmdUtils.device_sn immediately
                    // before sendCmd, replacing any address stored by an earlier call.
                    MqttCmdUtils.device_sn=deviceMac;
                    MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.start_id, CmdDataType.Bool, false));
                    // The item is marked idle locally right after sending, without waiting for any
                    // reply, so the card shows idle on the next bind.
                    item.setIs_working("0");
                }else if ( deviceId==2|| deviceId==9||deviceId==11||18==deviceId){
                    // These device types are stopped by switching off light, fan and light colour
                    MqttCmdUtils.device_sn=deviceMac;
                    MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Int, 0),
                            new MqttData(MqttCmdId.fan_id, CmdDataType.Int, 0),
                            new MqttData(MqttCmdId.light_color_id, CmdDataType.Int, 0));
                    item.setIs_working("0");
                }
                // Rebinding every row makes the stopped card lose its stop button and show the
                // online status.
                notifyDataSetChanged();
                mDialog.dismiss();
            }
        };
    }

}
