/*
 * Drives the timer screen's add, edit and delete dialogs and writes the results through a
 * DatabaseManager. Adding and editing both open a TimerDialog. On confirm they reject a zero time,
 * save a TimerData and call showData(null) so the view refreshes. Deleting goes through a separate
 * confirmation dialog before the record is removed by id. setTimerModel must be called before any
 * confirm or delete runs, because timerModel is used without a null check.
 */
package com.home.ihomepro.mvp.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.entity.TimerData;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.ResUtils;
import com.home.ihomepro.R;

import app.database.DatabaseManager;

import dialog.TimerDialog;

import view.TimerView;

public class FragmentTimerPresenter extends BasePresenter<TimerView> {

    /**
     * Storage for saving and deleting timers; it stays null until setTimerModel supplies it.
     */
    DatabaseManager timerModel;

    public FragmentTimerPresenter(LifecycleOwner lifecycleOwner, TimerView view) {
        super(lifecycleOwner);
        setView(view);
    }

    public void setTimerModel(DatabaseManager timerModel) {
        this.timerModel = timerModel;
    }

    // 显示添加定时器对话框
    public void showAddTimerDialog() {
        TimerDialog timerDialog = new TimerDialog(activity);
        timerDialog.setWidthRatio(1.8f);
        timerDialog.setThemeColor(ResUtils.getColorRes(R.color.cl_theme));
        timerDialog.setClickConfirmListener((v) -> onAddConfirm(timerDialog,v));
        timerDialog.show();
    }

    // 添加 Confirm 事件
    private void onAddConfirm(TimerDialog timerDialog, View v) {
        // A total of zero means no time was picked, so the user is told to set one and nothing is
        // saved.
        int remainTime = timerDialog.getTime();
        if (remainTime == 0) {
            ((TimerView) view).showToast(activity.getString(R.string.txt_ple_set_timer_time));
            return;
        }
        String timeStr = timerDialog.getTimeStr();
        TimerData data = new TimerData();
        data.setTime(remainTime);
        data.setTimeStr(timeStr);
        timerModel.saveTimerData(data);
        ((TimerView) view).showData(null);
    }


    // 显示定时器编辑对话框
    public void showEditTimerDialog(TimerData data) {
        TimerDialog timerDialog = new TimerDialog(activity);
        String timeStr = data.getTimeStr();
        // The stored string must hold three colon-separated integers: 01:30:05 gives hour 1,
        // minute 30 and second 5. Fewer parts or non-numeric text throw before the dialog opens.
        String[] splits = timeStr.split(":");
        timerDialog.setTitle(activity.getString(R.string.txt_edit_timer));
        timerDialog.setDisplayMode(0);
        timerDialog.setWidthRatio(1.8f);
        timerDialog.setThemeColor(ResUtils.getColorRes(R.color.cl_theme));
        timerDialog.setHour(Integer.parseInt(splits[0]));
        timerDialog.setMinute(Integer.parseInt(splits[1]));
        timerDialog.setSecond(Integer.parseInt(splits[2]));

        timerDialog.setClickConfirmListener((v) -> onEditConfirm(timerDialog, data, v));
        timerDialog.setClickDelListener((v) -> onDeleteClick(data,v));
        timerDialog.show();
    }

    // 编辑事件 - confirm
    private void onEditConfirm(TimerDialog timerDialog, TimerData data, View v) {
        int remainTime = timerDialog.getTime();
        if (remainTime == 0) {
            ((TimerView) view).showToast(activity.getString(R.string.txt_ple_set_timer_time));
            return;
        }
        String timeStr = timerDialog.getTimeStr();
        // If the picked time matches the stored string, nothing is saved and the view is not
        // refreshed.
        if (timeStr.equals(data.getTimeStr())) {
            return;
        }
        // A changed time restarts the timer from scratch: it is marked not running and has_time is
        // reset to 0 before the new total and string are stored.
        data.setIsRun(false);
        data.setHas_time(0);
        data.setTime(remainTime);
        data.setTimeStr(timeStr);
        timerModel.saveTimerData(data);
        ((TimerView) view).showData(null);
    }

    // 编辑事件 - delete
    private void onDeleteClick(TimerData data, View v) {
        showDeleteDialog(data);
    }

    // 删除事件
    public void showDeleteDialog(TimerData data) {
        // The anonymous subclass wires the tips layout in getMView. Cancel only dismisses; confirm
        // deletes the timer and then dismisses.
        new BaseDialog(activity,R.layout.base_dialog_tips_layout,false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dl_content = view.findViewById(R.id.dl_content);
                TextView dl_cancel = view.findViewById(R.id.dl_cancel);
                TextView dl_confirm = view.findViewById(R.id.db_confirm);
                dl_content.setText(R.string.txt_is_del_timer);
                dl_cancel.setOnClickListener((v) -> {
                    dismissDialog(dialog,v);
                });
                dl_confirm.setOnClickListener((v)->{
                    confirmDelete(data,dialog,v);
                });
            }
    };
    }

    // 删除确认
    private void confirmDelete(TimerData data, Dialog dialog, View v) {
        // The row is removed by id and showData(null) refreshes the list before the dialog closes.
        timerModel.deleteTimerData(data.getId());
        ((TimerView) view).showData(null);
        dialog.dismiss();
    }

    // 关闭对话框
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

}
