/*
 * Drives the dialogs of an oven preheat screen through the activity and view inherited from
 * BasePresenter, once the constructor has bound the view. Leaving the screen goes through either
 * an alert or a custom tips dialog. Their finish buttons close the activity, while the stop button
 * calls onStopWork and sends a false start command. The temperature chooser reads the current
 * value from a TextView tag and raises the lower bound to the preheat floor. On confirm it stores
 * the value in ParamData and sends a cook temperature command, but only when the value changed.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.entity.ParamData;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.ovenmain.R;
import com.solrelin.datepicker.temp.TempPicker;

import contract.PreHeatView;

public class PreHeatPresenter extends BasePresenter<PreHeatView> {

    /**
     * setView must run here so that the view field used by the stop button in showCancelTipsDialog
     * refers to myView.
     */
    public PreHeatPresenter(LifecycleOwner owner, PreHeatView myView) {
        super(owner);
        setView(myView);
    }

    /**
     * Both exit-alert buttons lead here or to onNegativeClick; each finishes the activity before
     * dismissing the dialog, and no MQTT command is sent.
     */
    private void onPositiveClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }

    public void showCancelTipsDialog() {
        // Builds the tips dialog by subclassing BaseDialog and wiring its views in getMView; the
        // minimize button only leaves the screen, while the over button stops the work.
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                TextView tv_content = contentView.findViewById(R.id.dl_content);
                TextView tv_dl_cancel = contentView.findViewById(R.id.dl_cancel);
                TextView tv_db_confirm = contentView.findViewById(R.id.db_confirm);
                tv_content.setText(R.string.txt_is_cancel_work);
                tv_db_confirm.setText(R.string.txt_oven_over);
                tv_dl_cancel.setText(R.string.txt_oven_minimize);
                tv_dl_cancel.setOnClickListener(v -> finishActivity(dialog, v));
                tv_db_confirm.setOnClickListener(v -> {
                    // The view is told to stop before the start=false command goes out, then the
                    // dialog closes; the activity itself is not finished on this path.
                    PreHeatPresenter.this.view.onStopWork();
                    MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.start_id, CmdDataType.Bool, false));
                    dialog.dismiss();
                });
            }

            private void finishActivity(Dialog dialog, View view) {
                PreHeatPresenter.this.activity.finish();
                dialog.dismiss();
            }
        };
    }

    public void showExitAlert() {
        AlertDialog.Builder dl = new AlertDialog.Builder(activity);
        dl.setTitle(R.string.txt_hint);
        dl.setMessage(R.string.txt_is_cancel_work);
        dl.setPositiveButton(R.string.txt_oven_over, (dialog, which) -> onPositiveClick(dialog, which));
        dl.setNegativeButton(R.string.txt_oven_minimize, (dialog, which) -> onNegativeClick(dialog, which));
        AlertDialog dialog = dl.create();
        dialog.show();
    }

    public void showTempChooser(ParamData paramData, TextView textView, boolean isCelsius, RelativeLayout rlItem, int firstindex) {
        new BaseDialog(activity, R.layout.dialog_choose_temp_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView dl_close = contentView.findViewById(R.id.dl_close);
                TextView confirmView = contentView.findViewById(R.id.dl_confirm);
                TempPicker tempPicker = contentView.findViewById(R.id.dl_loopview);
                // textView's tag must hold an Integer: a missing tag throws NullPointerException
                // on unboxing, and any other type throws ClassCastException.
                int tempValue = (int) textView.getTag();
                tempPicker.setTempUnit(Utils.getTempUnit(isCelsius));
                // Preheating starts at no less than 110 °C / 230 °F
                if (isCelsius) {
                    // For example, a ParamData minimum of 50 °C becomes 110 while 150 stays 150;
                    // the Fahrenheit branch does the same against 230.
                    int min = Math.max(paramData.getMinTemp(), 110);
                    tempPicker.t(paramData.getMaxTemp(), min, firstindex, tempValue);
                } else {
                    int min = Math.max(paramData.getMinTempF(), 230);
                    tempPicker.t(paramData.getMaxTempF(), min, firstindex, tempValue);
                }
                // Fires on every way the dialog closes, so rlItem is re-enabled whether the user
                // confirms, taps close or dismisses it otherwise.
                dialog.setOnDismissListener(di -> rlItem.setEnabled(true));
                dl_close.setOnClickListener(v -> dialog.dismiss());
                confirmView.setOnClickListener(v -> {
                    int newTempValue = tempPicker.getCurrentData();
                    // An unchanged value sends nothing and leaves ParamData alone; a new value
                    // updates def_temp before the command goes out, but textView's tag is not
                    // rewritten here.
                    if (newTempValue != tempValue) {
                        paramData.setDef_temp(newTempValue);
                        MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, newTempValue));
                    }
                    dialog.dismiss();
                });
            }
        };
    }
}
