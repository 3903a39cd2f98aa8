/*
 * Presenter that shows two time-picker dialogs, which read and write a time value kept in a
 * TextView's tag. Both methods follow the same path: the tag seeds a WorkTimeChooseView,
 * confirming writes the picked value back as formatted text and as the new tag, and any dismissal
 * re-enables clickView. They differ only in title and upper bound: 86340 for the end time and
 * 36000 for the working time.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ovenmain.R;

import oventimer.OvenTimerView;

public class GeneralOvenTimerPresenter extends BasePresenter<OvenTimerView> {

    public GeneralOvenTimerPresenter(LifecycleOwner activity, OvenTimerView view) {
        super(activity);
        setView(view);
    }

    /**
     * 选择时间
     *
     * @param tvTime 展示选择时间的View
     */
    public void showEndTimePicker(TextView tvTime, View clickView) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                ImageView close = view.findViewById(R.id.dl_close);
                TextView title = view.findViewById(R.id.dl_title_tv);
                TextView confirm = view.findViewById(R.id.dl_confirm);
                WorkTimeChooseView loopView = view.findViewById(R.id.dl_loopview);

                title.setText(R.string.txt_end_time);

                // The tag must already hold an Integer: a null tag makes the unboxing cast throw
                // NullPointerException, and any other type throws ClassCastException.
                int time = (int) tvTime.getTag();
                loopView.setMaxTime(86340);
                loopView.setMinTime(0);
                loopView.setTime(time);

                // Runs on every dismissal, whether from close, confirm or otherwise, so clickView
                // is re-enabled however the dialog ends.
                dialog.setOnDismissListener(dialog1 -> clickView.setEnabled(true));

                //关闭对话框
                close.setOnClickListener(view1 -> dialog.dismiss());
                confirm.setOnClickListener(view1 -> {
                    int time1 = loopView.getTime();
                    // Text and tag are updated together, because the tag is what the next opening
                    // of a picker on this TextView reads back as its starting value.
                    tvTime.setText(DateUtils.getFormatTimeStr(time1));
                    tvTime.setTag(time1);
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * 工作时间设置
     */
    public void showWorkTimePicker(TextView tvTime, View clickView) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView title = view.findViewById(R.id.dl_title_tv);
                ImageView close = view.findViewById(R.id.dl_close);
                TextView confirm = view.findViewById(R.id.dl_confirm);
                WorkTimeChooseView loopView = view.findViewById(R.id.dl_loopview);

                title.setText(R.string.txt_oven_working_time);

                // Same Integer-tag requirement as the end-time picker; only the title and the
                // 36000 upper bound differ.
                int time = (int) tvTime.getTag();
                loopView.setMaxTime(36000);
                loopView.setMinTime(0);
                loopView.setTime(time);

                dialog.setOnDismissListener(dialog1 -> clickView.setEnabled(true));

                //关闭对话框
                close.setOnClickListener(view1 -> dialog.dismiss());
                confirm.setOnClickListener(view1 -> {
                    int time1 = loopView.getTime();
                    tvTime.setText(DateUtils.getFormatTimeStr(time1));
                    tvTime.setTag(time1);
                    dialog.dismiss();
                });
            }
        };
    }
}
