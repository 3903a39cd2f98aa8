/*
 * Presenter for the running-oven screen that asks for confirmation before work is cancelled.
 * showCancelWorkDialog builds a tips dialog with two choices: one only finishes the hosting
 * activity, while the other tells the attached PreHeatView to stop and then publishes a
 * start_id=false command through MqttCmdUtils.send48OvenCmd.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.ovenmain.R;

import contract.PreHeatView;

public class FragmentOven48WorkPresenter extends BasePresenter<PreHeatView> {
    public FragmentOven48WorkPresenter(LifecycleOwner activity, PreHeatView view) {
        super(activity);
        setView(view);
    }
    /**
     * 取消时弹出确认
     */
    public void showCancelWorkDialog(boolean isEasy) {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView content = view.findViewById(R.id.dl_content);
                TextView cancel = view.findViewById(R.id.dl_cancel);
                TextView confirm = view.findViewById(R.id.db_confirm);
                content.setText(R.string.txt_is_cancel_work);
                confirm.setText(R.string.txt_oven_over);
                cancel.setText(R.string.txt_oven_minimize);

                // The minimize choice closes the screen without notifying the view or sending any
                // command.
                cancel.setOnClickListener(view1 -> {
                    activity.finish();
                    dialog.dismiss();
                });
                confirm.setOnClickListener(view1 -> {
                    // Qualified with the outer class because getMView's own parameter named view
                    // shadows the presenter's view field.
                    FragmentOven48WorkPresenter.this.view.onStopWork();
                    // isEasy is passed through unchanged, and it is the only input that varies the
                    // command sent.
                    MqttCmdUtils.send48OvenCmd(isEasy, new MqttData(MqttCmdId.start_id, CmdDataType.Bool, false));
                    dialog.dismiss();
                });
            }
        };
    }
}
