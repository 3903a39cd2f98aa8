/*
 * Presenter for the oven preheat screen, offering one dialog that asks whether to end the running
 * job. Its secondary button closes the activity and sends nothing. Its confirm button first tells
 * the PreHeatView to stop and then sends a start_id command with the Boolean value false through
 * MqttCmdUtils.send48OvenCmd.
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

public class FragmentOven48PreheatPresenter extends BasePresenter<PreHeatView> {
    public FragmentOven48PreheatPresenter(LifecycleOwner lifecycleOwner, PreHeatView infoView) {
        super(lifecycleOwner);
        this.setView(infoView);
    }

    public void showCancelDialog(boolean isCr48) {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                TextView contentView1 = contentView.findViewById(R.id.dl_content);
                TextView cancelView = contentView.findViewById(R.id.dl_cancel);
                TextView confirmView = contentView.findViewById(R.id.db_confirm);
                contentView1.setText(R.string.txt_is_cancel_work);
                // The button labels are swapped from their ids: the confirm id shows the stop text
                // and the cancel id shows the minimize text.
                confirmView.setText(R.string.txt_oven_over);
                cancelView.setText(R.string.txt_oven_minimize);
                cancelView.setOnClickListener(v -> {
                    // Minimizing only finishes the activity, so no command is sent and the oven
                    // state is unchanged.
                    FragmentOven48PreheatPresenter.this.activity.finish();
                    dialog.dismiss();
                });
                confirmView.setOnClickListener(v -> {
                    FragmentOven48PreheatPresenter.this.view.onStopWork();
                    // isCr48 is passed through to select the target for send48OvenCmd, and the
                    // start flag is cleared with a Boolean false.
                    MqttCmdUtils.send48OvenCmd(isCr48, new MqttData(MqttCmdId.start_id, CmdDataType.Bool, false));
                    dialog.dismiss();
                });
            }
        };
    }
}
