/*
 * Builds option label lists and the pop-up dialogs through which the user changes fan level, light
 * level and color, delay timer and mode, and turns each confirmed choice into an MqttCmdUtils
 * command. Each show method creates an anonymous BaseDialog whose getMView override looks up the
 * layout's views, seeds them from the caller's current values and attaches listeners. Commands go
 * out only from a confirm button. Every dialog re-enables anchorView from its dismiss listener.
 * Most confirm handlers compare the new value with the old one, so an unchanged setting sends
 * nothing.
 */
package com.home.ventilator.mvp.presenter;

import contract.VentilatorHomeView;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.view.loopview.LoopView;
import com.home.basecommom.view.seekbar.ProgressInfo;
import com.home.basecommom.view.seekbar.TickSeekBar;
import com.home.basecommom.view.seekbar.TickSeekBarListener;
import com.home.ventilator.R;
import com.home.ventilator.adapter.HookParamAdapter;

import java.util.ArrayList;
import java.util.List;

public class VentilatorHomePresenter  extends BasePresenter<VentilatorHomeView> {


    /**
     * Passes the lifecycle owner to BasePresenter and registers the view; the activity field used
     * by every method below is not declared here, so it is inherited.
     */
    public VentilatorHomePresenter(LifecycleOwner owner,VentilatorHomeView iScanView) {
        super(owner);
        this.setView(iScanView);
    }

    /**
     * The index, not the minutes, is what showHookChooseDialog sends: 0 is the close entry, then
     * 3, 5, 10, 15 and 30 minutes, so picking the 15 minute label sends 4.
     */
    public List getMinuteOptions() {
        List<String> optionsList = new ArrayList<>();
        optionsList.add(activity.getString(R.string.txt_hook_close));
        optionsList.add("3 " +activity.getString(R.string.txt_hook_minute));
        optionsList.add("5 " +activity.getString(R.string.txt_hook_minute));
        optionsList.add("10 " +activity.getString(R.string.txt_hook_minute));
        optionsList.add("15 " +activity.getString(R.string.txt_hook_minute));
        optionsList.add("30 " +activity.getString(R.string.txt_hook_minute));
        return optionsList;
    }

    /**
     * Index 0 is the close entry; the order of the other three adds matches the color codes
     * decoded in showLightColorDialog, and a list dialog sends the chosen index as is.
     */
    public List getLightOptions() {
        List<String> optionsList = new ArrayList<>();
        optionsList.add(activity.getString(R.string.txt_hook_close));
        optionsList.add(activity.getString(R.string.txt_hook_light_normal));
        optionsList.add(activity.getString(R.string.txt_hook_light_cold_white));
        optionsList.add(activity.getString(R.string.txt_hook_light_warm_white));

        return optionsList;
    }

    /**
     * Builds totalIndex + 1 labels, one per 5 minute step: totalIndex 3 gives close, 5, 10, 15
     * minutes, so each index equals the step count that showHookDelayDialog sends. A negative
     * totalIndex gives an empty list.
     */
    public List getDelayTimeOptions(int totalIndex) {
        List<String> optionsList = new ArrayList<>();
        for (int i=0;i<=totalIndex;i++){
            if (i == 0){
                optionsList.add(activity.getString(R.string.txt_hook_close));
            } else {
                optionsList.add(i * 5 + activity.getString(R.string.txt_hook_minute));
            }

        }
        return optionsList;
    }

    /**
     * Shows options as a single-choice list titled title with whichPosition preselected. Confirm
     * sends the selected position as a fan command for type 1, a light command for type 2, and a
     * delay command for any other type. If the user confirms without tapping a row, whichPosition
     * itself is sent, even when it is -1.
     */
    public void showHookChooseDialog(View anchorView, String title, List options, int whichPosition, int type) {
        new BaseDialog(activity, R.layout.dialog_hook_choose_layout,true){

            @Override
            protected void getMView(View v, Dialog dialog) {

                RelativeLayout flRoot = v.findViewById(R.id.dl_root);
                ImageView imgClose = v.findViewById(R.id.dl_close);
                TextView title_tv = v.findViewById(R.id.dl_title_tv);
                RecyclerView listView = v.findViewById(R.id.dl_list_rv);
                TextView textConfirm = v.findViewById(R.id.dl_confirm);

                title_tv.setText(title);

                // Tapping the dialog's root layout or the close icon dismisses without sending
                // anything.
                flRoot.setOnClickListener(view -> dialog.dismiss());
                imgClose.setOnClickListener(view -> dialog.dismiss());
                // The dismiss listener runs on every close path, including the delayed dismiss
                // after confirm, so anchorView is re-enabled whatever the user does.
                dialog.setOnDismissListener(dialogInterface -> anchorView.setEnabled(true));

                listView.setLayoutManager(new LinearLayoutManager(activity));
                HookParamAdapter paramAdapter = new HookParamAdapter(options);
                // Set before the adapter is attached, so the first bind already marks the current
                // choice.
                paramAdapter.setSelectedPosition(whichPosition);
                listView.setAdapter(paramAdapter);
                paramAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Re-tapping the chosen row does nothing. Otherwise the whole list is rebound,
                    // because setSelectedPosition refreshes no rows, and both the old and the new
                    // row must redraw their check mark.
                    if (paramAdapter.getSelectedPosition() == position)
                        return;

                    paramAdapter.setSelectedPosition(position);
                    paramAdapter.notifyDataSetChanged();
                });

                textConfirm.setOnClickListener(view -> {

                    int currentPosition = paramAdapter.getSelectedPosition();

                    if (type == 1){
                        MqttCmdUtils.sendVentilatorFanCmd(currentPosition);
                    } else if (type == 2){
                        MqttCmdUtils.sendVentilatorLightCmd(currentPosition);
                    } else {
                        MqttCmdUtils.sendVentilatorDaleyCmd(currentPosition);
                    }
                    // The dismiss is posted to run 200 ms after the command call returns, so the
                    // dialog stays on screen with the new selection for that interval.
                    textConfirm.postDelayed(() -> dialog.dismiss(), 200);
                });
            }

        };
    }

    /**
     * Shows a minute wheel, given 0, totalIndex, a step of 5 and oldTimeIndex. Confirm turns the
     * shown minutes back into a step index and sends it only when it differs from oldTimeIndex.
     */
    public void showHookDelayDialog(View anchorView, int totalIndex, int oldTimeIndex, int fanStatus) {

        new BaseDialog(activity, R.layout.dialog_hook_delay_time_layout, true) {

            @Override
            protected void getMView(View v, Dialog dialog) {

                ImageView imgClose = v.findViewById(R.id.dl_close);
                TextView title_tv = v.findViewById(R.id.dl_title_tv);
                LoopView loopView = v.findViewById(R.id.dl_hook_loopview);
                TextView textConfirm = v.findViewById(R.id.dl_confirm);

                imgClose.setOnClickListener(view -> dialog.dismiss());
                dialog.setOnDismissListener(dialogInterface -> anchorView.setEnabled(true));

                loopView.setMinuteUnit(activity.getString(R.string.txt_hook_minute));
                loopView.setItemRange(0,totalIndex,5,oldTimeIndex);

                textConfirm.setOnClickListener(view -> {

                    // getContent must be the bare number of minutes; Integer.parseInt throws
                    // NumberFormatException on any other text.
                    int selectIndex = Integer.parseInt(loopView.getContent());

                    // the wheel shows minutes in steps of 5
                    int selectInnerIndex = 0;
                    // Trace: 0 minutes stays step 0 and 15 minutes gives step 3. Integer division
                    // rounds down, so a value such as 12 would give 2.
                    if (selectIndex == 0){
                        selectInnerIndex = 0;
                    } else {
                        selectInnerIndex = selectIndex / 5;
                    }

                    // An unchanged step sends nothing, but the dialog still closes below.
                    if (oldTimeIndex != selectInnerIndex){

                        // Setting a non-zero delay while fanStatus is 0 sends fan level 1 first,
                        // so the fan command always goes out before the delay command.
                        if (selectInnerIndex > 0 && fanStatus == 0){
                            MqttCmdUtils.sendVentilatorFanCmd(1);
                        }

                        MqttCmdUtils.sendVentilatorDaleyCmd(selectInnerIndex);
                    }

                    textConfirm.postDelayed(() -> dialog.dismiss(), 200);
                });
            }

        };
    }

    /**
     * Fan dialog with a seek bar from 0 to totalIndex and two toggles: huanqi, tied to level 1,
     * which sends mode 2 on confirm, and kuairestart, tied to level 5. The seek bar listener and
     * the toggle click handlers keep the two toggles in line with the bar.
     */
    public void showFanBootsDialog(View anchorView, int totalIndex, int oldIndex,boolean isHuanqi) {
        new BaseDialog(activity, R.layout.dialog_fan_boots_layout, true) {

            @Override
            protected void getMView(View v, Dialog dialog) {

                ImageView imgClose = v.findViewById(R.id.dl_close);
                TextView title_tv  = v.findViewById(R.id.dl_title_tv);
                TextView textConfirm = v.findViewById(R.id.dl_confirm);
                TickSeekBar fanSeekBar = v.findViewById(R.id.dl_fan_seekbar);
                LinearLayout huanqi = v.findViewById(R.id.dl_huanqi);
                LinearLayout kuairestart = v.findViewById(R.id.dl_quick_fry);

                imgClose.setOnClickListener(view -> dialog.dismiss());
                dialog.setOnDismissListener(dialogInterface -> anchorView.setEnabled(true));
                fanSeekBar.setMax(totalIndex);
                fanSeekBar.setProgress(oldIndex);

                fanSeekBar.setOnSeekChangeListener(new TickSeekBarListener() {
                    @Override
                    public void onProgressChanged(ProgressInfo progressInfo) {

                        // Levels above 1 clear huanqi, while levels 0 and 1 leave its state as it
                        // is.
                        if (progressInfo.progress > 1){
                            huanqi.setSelected(false);
                        }

                        // kuairestart is selected exactly when the bar sits at 5 and cleared at
                        // any other level.
                        kuairestart.setSelected(progressInfo.progress == 5);
                    }

                    @Override
                    public void onStartTrackingTouch(TickSeekBar tickSeekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {

                    }
                });

                // Initial states come from the caller: isHuanqi selects huanqi whatever oldIndex
                // is, and oldIndex 5 selects kuairestart.
                if (isHuanqi){
                    huanqi.setSelected(true);
                }
                if (oldIndex == 5){
                    kuairestart.setSelected(true);
                }

                // Toggling huanqi off drops the bar to 0 and toggling it on moves the bar to 1;
                // kuairestart is cleared either way. Level 1 does not trip the huanqi-clearing
                // rule in onProgressChanged, which acts only above 1.
                huanqi.setOnClickListener(view -> {
                    kuairestart.setSelected(false);
                    if (huanqi.isSelected()){
                        fanSeekBar.setProgress(0);
                        huanqi.setSelected(false);
                    } else {
                        fanSeekBar.setProgress(1);
                        huanqi.setSelected(true);
                    }
                });

                // This handler moves only the bar, to 0 when kuairestart was selected and to 5
                // otherwise; unlike the huanqi handler, it never sets kuairestart's selected
                // state, which only onProgressChanged sets.
                kuairestart.setOnClickListener(view -> {
                    huanqi.setSelected(false);
                    if (kuairestart.isSelected()){
                        fanSeekBar.setProgress(0);
                    } else {
                        fanSeekBar.setProgress(5);
                    }
                });

                textConfirm.setOnClickListener(view -> {

                    // With huanqi selected, confirm sends mode 2 and no fan command, even if the
                    // bar was moved. Otherwise only a changed level is sent.
                    if (huanqi.isSelected()){
                        MqttCmdUtils.sendVentilatorModeCmd(2);
                    } else {
                        int selectIndex = fanSeekBar.getProgress();
                        if (oldIndex != selectIndex)
                            MqttCmdUtils.sendVentilatorFanCmd(selectIndex);
                    }

                    dialog.dismiss();
                });
            }

        };
    }

    /**
     * Plain fan level picker with one tick per level: totalIndex 4 gives five ticks for levels 0
     * to 4. Confirm sends a level only when it differs from oldIndex.
     */
    public void showFanDialog(View anchorView, int totalIndex, int oldIndex,boolean hasTicks) {
        new BaseDialog(activity, R.layout.dialog_fan_layout, true) {

            @Override
            protected void getMView(View v, Dialog dialog) {

                ImageView imgClose = v.findViewById(R.id.dl_close);
                TextView title_tv  = v.findViewById(R.id.dl_title_tv);
                TextView textConfirm = v.findViewById(R.id.dl_confirm);
                TickSeekBar fanSeekBar = v.findViewById(R.id.dl_fan_seekbar);

                imgClose.setOnClickListener(view -> dialog.dismiss());
                dialog.setOnDismissListener(dialogInterface -> anchorView.setEnabled(true));
                fanSeekBar.setMax(totalIndex);
                fanSeekBar.setProgress(oldIndex);
                fanSeekBar.setTickCount(totalIndex + 1);

                if (!hasTicks){
                    fanSeekBar.setTickTestsPosition(0);
                }

                textConfirm.setOnClickListener(view -> {

                    int selectIndex = fanSeekBar.getProgress();
                    if (oldIndex != selectIndex)
                        MqttCmdUtils.sendVentilatorFanCmd(selectIndex);

                    dialog.dismiss();
                });
            }

        };
    }

    /**
     * Choice between a close row and an open row, seeded from modeValue: 0 and 2 select close, 1
     * selects open, and any other value selects neither row.
     */
    public void showHolidayDialog(View anchorView, int modeValue) {
        new BaseDialog(activity, R.layout.dialog_hook_holiday_layout, true) {

            @Override
            protected void getMView(View v, Dialog dialog) {
                ImageView imgClose = v.findViewById(R.id.dl_close);
                RelativeLayout itemCloseRoot = v.findViewById(R.id.item_close_root);
                ImageView itemCloseChoose = v.findViewById(R.id.item_close_choose);
                RelativeLayout itemOpenRoot = v.findViewById(R.id.item_open_root);
                ImageView itemOpenChoose = v.findViewById(R.id.item_open_choose);

                TextView textConfirm = v.findViewById(R.id.dl_confirm);

                dialog.setOnDismissListener(dialogInterface -> anchorView.setEnabled(true));

                if (modeValue == 0 || modeValue == 2){
                    itemCloseRoot.setSelected(true);
                    itemCloseChoose.setVisibility(View.VISIBLE);
                } else if (modeValue == 1){
                    itemOpenRoot.setSelected(true);
                    itemOpenChoose.setVisibility(View.VISIBLE);
                }

                // Each row handler selects its own row and deselects the other, so after any tap
                // exactly one row shows its check mark.
                itemCloseRoot.setOnClickListener(view -> {
                    itemCloseRoot.setSelected(true);
                    itemCloseChoose.setVisibility(View.VISIBLE);
                    itemOpenRoot.setSelected(false);
                    itemOpenChoose.setVisibility(View.GONE);

                });
                itemOpenRoot.setOnClickListener(view -> {
                    itemCloseRoot.setSelected(false);
                    itemCloseChoose.setVisibility(View.GONE);
                    itemOpenRoot.setSelected(true);
                    itemOpenChoose.setVisibility(View.VISIBLE);
                });

                imgClose.setOnClickListener(view -> dialog.dismiss());

                textConfirm.setOnClickListener(view -> {

                    // The close row maps to 0 and anything else to 1, including the case where no
                    // row was ever selected because modeValue was outside 0 to 2.
                    int ventilatorValue = 0;
                    if (itemCloseRoot.isSelected()){
                        ventilatorValue = 0;
                    } else {

                        ventilatorValue = 1;
                    }

                    // mode 2 is kept while the close option stays selected
                    if (modeValue == 2 && ventilatorValue == 0){
                        ventilatorValue = 2;
                    }

                    // Trace: modeValue 2 with close kept yields 2, so nothing is sent; modeValue 2
                    // with open picked sends 1; modeValue 1 with close picked sends 0.
                    if (ventilatorValue != modeValue){


                        MqttCmdUtils.sendVentilatorModeCmd(ventilatorValue);
                    }

                    dialog.dismiss();
                });
            }

        };
    }

    /**
     * Combines a brightness bar from 0 to totalProgress with three color rows l1, l2 and l3.
     * Brightness 0 goes with no color selected, and a non-zero brightness keeps one color
     * selected. colorIndex is read with the same codes the confirm handler writes, so 2 selects
     * l3, 3 selects l1, and any other value selects l2.
     */
    public void showLightColorDialog(View anchorView, int totalProgress, int oldProgress,int colorIndex) {
        new BaseDialog(activity, R.layout.dialog_light_color_layout, true) {

            @Override
            protected void getMView(View v, Dialog dialog) {

                ImageView imgClose = v.findViewById(R.id.dl_close);
                TextView title_tv  = v.findViewById(R.id.dl_title_tv);
                TextView textConfirm = v.findViewById(R.id.dl_confirm);
                LinearLayout l1 = v.findViewById(R.id.dl_warm);
                LinearLayout l2 = v.findViewById(R.id.dl_normal);
                LinearLayout l3 = v.findViewById(R.id.dl_cold);
                TickSeekBar oldSeekBar = v.findViewById(R.id.dl_light_seekbar);
                oldSeekBar.setMax(totalProgress);
                oldSeekBar.setProgress(oldProgress);

                imgClose.setOnClickListener(view -> dialog.dismiss());
                dialog.setOnDismissListener(dialogInterface -> anchorView.setEnabled(true));

                oldSeekBar.setOnSeekChangeListener(new TickSeekBarListener() {
                    @Override
                    public void onProgressChanged(ProgressInfo progressInfo) {

                        // Dropping the bar to 0 clears every color row.
                        if (progressInfo.progress == 0){
                            l1.setSelected(false);
                            l2.setSelected(false);
                            l3.setSelected(false);
                        } else {
                            // Raising the bar from a state with no row selected re-selects the row
                            // for the caller's colorIndex, not the row the user last picked.
                            if (!l2.isSelected() && !l3.isSelected() && !l1.isSelected()){
                                if (colorIndex == 2){
                                    l3.setSelected(true);
                                } else if (colorIndex == 3){
                                    l1.setSelected(true);
                                } else {
                                    l2.setSelected(true);
                                }
                            }
                        }

                    }

                    @Override
                    public void onStartTrackingTouch(TickSeekBar tickSeekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {

                    }
                });

                // Rows are seeded only when the light was on; with oldProgress 0 all rows stay
                // unselected until the bar moves or a row is tapped.
                if (oldProgress != 0){
                    if (colorIndex == 2){
                        l3.setSelected(true);
                    } else if (colorIndex == 3){
                        l1.setSelected(true);
                    } else {
                        l2.setSelected(true);
                    }
                }

                // Picking a color while brightness is 0 raises the bar to 1, so a color is never
                // confirmed together with level 0 from a row tap.
                l1.setOnClickListener(view -> {
                    l1.setSelected(true);
                    l2.setSelected(false);
                    l3.setSelected(false);

                    int progress = oldSeekBar.getProgress();
                    if (progress == 0){
                        oldSeekBar.setProgress(1);
                    }

                });

                // Same rule as the l1 handler, with l2 as the only selected row.
                l2.setOnClickListener(view -> {
                    l1.setSelected(false);
                    l2.setSelected(true);
                    l3.setSelected(false);

                    int progress = oldSeekBar.getProgress();
                    if (progress == 0){
                        oldSeekBar.setProgress(1);
                    }
                });

                // Same rule again, with l3 as the only selected row.
                l3.setOnClickListener(view -> {
                    l1.setSelected(false);
                    l2.setSelected(false);
                    l3.setSelected(true);

                    int progress = oldSeekBar.getProgress();
                    if (progress == 0){
                        oldSeekBar.setProgress(1);
                    }
                });

                textConfirm.setOnClickListener(view -> {

                    // A bar at 0 leaves every row unselected, so that case gives color code 0
                    // below.
                    int selectIndex = oldSeekBar.getProgress();

                    // color codes: 1 normal, 2 cold, 3 warm, 0 none
                    int selectColorIndex = 0;
                    if (l3.isSelected()){
                        selectColorIndex = 2;
                    } else if (l1.isSelected()){
                        selectColorIndex = 3;
                    } else if (l2.isSelected()){
                        selectColorIndex = 1;
                    }

                    // Color and level are compared separately, so a confirm can send a color
                    // command, a level command, both or neither, with the color command always
                    // first.
                    if (selectColorIndex != colorIndex){
                        MqttCmdUtils.sendVentilatorLightColorCmd(selectColorIndex);
                    }

                    if (oldProgress != selectIndex)
                        MqttCmdUtils.sendVentilatorLightCmd(selectIndex);

                    dialog.dismiss();
                });
            }

        };
    }

    /**
     * List form of the color choice: the same layout and single-choice logic as
     * showHookChooseDialog, but with a fixed title. Confirm always sends the selected position as
     * a color code, even when it equals selectedIndex.
     */
    public void showLightColorListDialog(View anchorView, List lightColorOptions, int selectedIndex) {
        new BaseDialog(activity, R.layout.dialog_hook_choose_layout,true){

            @Override
            protected void getMView(View v, Dialog dialog) {

                RelativeLayout flRoot = v.findViewById(R.id.dl_root);
                ImageView imgClose = v.findViewById(R.id.dl_close);
                TextView title_tv = v.findViewById(R.id.dl_title_tv);
                RecyclerView listView = v.findViewById(R.id.dl_list_rv);
                TextView textConfirm = v.findViewById(R.id.dl_confirm);

                title_tv.setText(R.string.txt_hook_light_color);

                flRoot.setOnClickListener(view -> dialog.dismiss());
                imgClose.setOnClickListener(view -> dialog.dismiss());
                dialog.setOnDismissListener(dialogInterface -> anchorView.setEnabled(true));

                listView.setLayoutManager(new LinearLayoutManager(activity));
                HookParamAdapter paramAdapter = new HookParamAdapter(lightColorOptions);
                paramAdapter.setSelectedPosition(selectedIndex);
                listView.setAdapter(paramAdapter);
                paramAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (paramAdapter.getSelectedPosition() == position)
                        return;

                    paramAdapter.setSelectedPosition(position);
                    paramAdapter.notifyDataSetChanged();
                });

                textConfirm.setOnClickListener(view -> {
                    int currentPosition = paramAdapter.getSelectedPosition();
                    MqttCmdUtils.sendVentilatorLightColorCmd(currentPosition);
                    // As in showHookChooseDialog, the dismiss is posted 200 ms after the command
                    // call.
                    textConfirm.postDelayed(() -> dialog.dismiss(), 200);
                });
            }

        };
    }

    /**
     * Brightness only: the bar runs from 0 to totalIndex, starting at oldIndex.
     */
    public void showLightDialog(View anchorView, int totalIndex, int oldIndex) {
        new BaseDialog(activity, R.layout.dialog_light_layout, true) {

            @Override
            protected void getMView(View v, Dialog dialog) {

                ImageView imgClose = v.findViewById(R.id.dl_close);
                TextView title_tv  = v.findViewById(R.id.dl_title_tv);
                TextView textConfirm = v.findViewById(R.id.dl_confirm);
                TickSeekBar oldSeekBar = v.findViewById(R.id.dl_light_seekbar);

                imgClose.setOnClickListener(view -> dialog.dismiss());
                dialog.setOnDismissListener(dialogInterface -> anchorView.setEnabled(true));

                // Logs the range and the starting index as passed in, before they are applied to
                // the bar.
                L.e("tag","----------------------max->" + totalIndex + ",index=" + oldIndex);
                oldSeekBar.setMax(totalIndex);
                oldSeekBar.setProgress(oldIndex);

                textConfirm.setOnClickListener(view -> {
                    int selectIndex = oldSeekBar.getProgress();
                    // A level equal to oldIndex sends nothing; the dialog closes either way.
                    if (oldIndex != selectIndex)
                        MqttCmdUtils.sendVentilatorLightCmd(selectIndex);

                    dialog.dismiss();
                });
            }

        };
    }

}
