package com.home.ihomepro.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.home.basecommom.base.BaseLazyFragment;
import com.home.basecommom.entity.TimerData;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.Utils;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.TimerAdapter;
import com.home.ihomepro.mvp.presenter.FragmentTimerPresenter;

import app.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import view.TimerView;

/**
 * Grid of countdown timers stored through DatabaseManager. Starting or stopping one also sends an
 * AlarmClock timer intent to the system clock app.
 */
@Route(path = "/main/smart_home/FragmentTimer")
public class FragmentTimer extends BaseLazyFragment<FragmentTimerPresenter> implements TimerView {
    private AppBarLayout appBar;
    private LinearLayout titleLayout;
    private TextView mainTitle;
    private TextView baseTitle;
    private ImageView msgIcon;
    private ImageView addDeviceIcon;
    private RecyclerView timerList;
    private int appBarHeight;

    private TimerAdapter adapter;

    DatabaseManager timerManager;
    /**
     * This list backs the adapter. reloadTimers refills it in place, so the adapter's reference
     * stays valid.
     */
    private List timers = new ArrayList<>();
    /**
     * Last background alpha set by scrolling, from 0 (expanded) to 255 (collapsed). It is restored
     * on resume and when the tab is shown.
     */
    private int scrollAlpha = 255;

    private String[] permissions = new String[]{Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR, "com.android.alarm.permission.SET_ALARM"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timer;
    }

    @Override
    protected void initData() {
        requestAppPermissions(permissions, 100);
        timerManager = DatabaseManager.getInstance(activity);
        presenter.setTimerModel(timerManager);
        Utils.getStatusHeight(activity, titleLayout);
        // Keeps appBarHeight current after each layout, because onAppBarOffset divides by it.
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(this::updateAppBarHeight);
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffset);

        timerList.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new TimerAdapter(timers);
        timerList.setAdapter(adapter);
        msgIcon.setOnClickListener(FragmentTimer::openMessages);
        mainTitle.setOnClickListener(this::toggleEditMode);
        addDeviceIcon.setOnClickListener(this::addTimer);
        // Only these ids reach onTimerItemChildClick. Any id other than reset and start is treated
        // as delete.
        adapter.addChildClickViewIds(R.id.item_timer_reset, R.id.item_timer_start, R.id.item_timer_del);
        adapter.setOnItemChildClickListener(this::onTimerItemChildClick);
        reloadTimers();
    }

    // Ticks every 333 ms while a timer runs; stops timers whose end time has passed.
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // Times are in whole seconds to match end_time. Each tick marks expired running timers as
        // stopped with end_time 0 and saves them. The loop reposts only while some timer was
        // running, so an empty list or all-stopped timers end it.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timers.size() > 0) {
                long now = System.currentTimeMillis() / 1000;
                boolean hasUpdate = false;
                for (TimerData timer : (List<TimerData>)timers) {
                    if (timer.getIsRun() && timer.getEnd_time() > now) {
                        hasUpdate = true;
                    } else if (timer.getIsRun() && timer.getEnd_time() <= now) {
                        hasUpdate = true;
                        timer.setIsRun(false);
                        timer.setEnd_time(0);
                        timerManager.saveTimerData(timer);
                    }
                }
                if (hasUpdate) {
                    // 333 ms gives about three refreshes per second, enough for a seconds display.
                    sendEmptyMessageDelayed(0, 333);
                    adapter.notifyDataSetChanged();
                }
            }

        }
    };

    /**
     * Drops any pending tick before posting a new one, so two tick loops never run at once.
     */
    private void reloadTimers() {
        List list = timerManager.listTimerData();
        timers.clear();
        if (!list.isEmpty()) timers.addAll(list);
        adapter.notifyDataSetChanged();
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 333);
    }

    private void updateAppBarHeight() {
        appBarHeight = appBar.getHeight();
    }

    /**
     * verticalOffset is 0 when expanded and negative when collapsing. The title starts fading in
     * past half the height, where appBarHeight / 2 is integer division. Backgrounds scale
     * linearly: with appBarHeight 400 and offset 200, scrollAlpha = 200 * 0.6375 = 127.
     */
    private void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        int offset = Math.abs(verticalOffset);
        if (offset > appBarHeight / 2) {
            baseTitle.setTextColor(baseTitle.getTextColors().withAlpha(Math.min(255, (int) ((offset - appBarHeight / 2) * (255f / (appBarHeight / 2))))));
        } else {
            baseTitle.setTextColor(baseTitle.getTextColors().withAlpha(0));
        }
        scrollAlpha = (int) (offset * (255f / appBarHeight));
        L.e("tag",(255f / appBarHeight)+"----------"+appBarHeight+"----"+verticalOffset+"------->"+scrollAlpha);

        appBarLayout.getBackground().setAlpha(scrollAlpha);
        titleLayout.getBackground().setAlpha(scrollAlpha);
    }

    private static void openMessages(View view) {
        ARouter.getInstance().build("/main/smart_home/MsgActivity").navigation();
    }

    /**
     * The title names the next action: "edit" while not editing, "complete" while editing.
     */
    private void toggleEditMode(View view) {
        if (adapter.isEditMode()) {
            mainTitle.setText(R.string.txt_edit);
            adapter.setEditMode(false);
        } else {
            mainTitle.setText(R.string.txt_complete);
            adapter.setEditMode(true);
        }
        adapter.notifyDataSetChanged();
    }

    private void addTimer(View view) {
        presenter.showAddTimerDialog();
    }

    /**
     * position indexes timers, the same list the adapter shows. The changed timer is saved in both
     * the stop and start branches.
     */
    private void onTimerItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_timer_reset) {
            presenter.showEditTimerDialog((TimerData) timers.get(position));
        } else if (view.getId() == R.id.item_timer_start) {
            TimerData timer = (TimerData) timers.get(position);
            if (timer.getIsRun()) {
                //移除定时器
                timer.setIsRun(false);
                // Stopping leaves end_time as it was. The tick loop ignores timers that are not
                // running.
                dismissTimer("定时器",timer.getTime());
            } else {
                long now = System.currentTimeMillis() / 1000;
                //启动定时器
                timer.setIsRun(true);
                // end_time is an absolute time in seconds. For example, now 1000 with a length of
                // 90 gives 1090.
                timer.setEnd_time(now + timer.getTime());
                // Restarts the tick loop, because it may have ended when no timer was running.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 333);
                setTimerAlarm("定时器",timer.getTime());
            }
            timerManager.saveTimerData(timer);
            this.adapter.notifyDataSetChanged();
        } else {
            presenter.showDeleteDialog((TimerData) timers.get(position));
        }
    }

    @Override
    protected void initView() {
        appBar=(AppBarLayout) findViewById2(R.id.app_bar);
        titleLayout=(LinearLayout) findViewById2(R.id.timer_title_ll);
        mainTitle=(TextView) findViewById2(R.id.main_title_tv);
        baseTitle=(TextView) findViewById2(R.id.base_title_tv);
        msgIcon=(ImageView) findViewById2(R.id.home_msg);
        addDeviceIcon=(ImageView) findViewById2(R.id.home_add_device);
        timerList=(RecyclerView) findViewById2(R.id.list_rv);
    }

    /**
     * length is in seconds, as AlarmClock.EXTRA_LENGTH expects. Nothing is started if no activity
     * handles ACTION_SET_TIMER, and the caller is not told.
     */
    public void setTimerAlarm(String message, int length){
        Intent alarm = new Intent(AlarmClock.ACTION_SET_TIMER)
                .putExtra(AlarmClock.EXTRA_MESSAGE, message)
                .putExtra(AlarmClock.EXTRA_LENGTH, length)
                .putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        if (alarm.resolveActivity(activity.getPackageManager()) != null) {
            startActivity(alarm);
        }
    }


    /**
     * Sends the same label and length that setTimerAlarm used. This does nothing when no activity
     * resolves the intent.
     */
    public void dismissTimer(String message, int length){
        Intent dismissTimer = new Intent("android.intent.action.DISMISS_TIMER")
                .putExtra(AlarmClock.EXTRA_MESSAGE, message)
                .putExtra(AlarmClock.EXTRA_LENGTH, length)
                .putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        if (dismissTimer.resolveActivity(activity.getPackageManager()) != null) {
            startActivity(dismissTimer);
        }
    }

    @Override
    public void showData(Object o) {
        reloadTimers();
    }

    @Override
    public FragmentTimerPresenter createPresenter() {
        return new FragmentTimerPresenter(this,this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Null checks cover calls that come before initView. The title bar is fully opaque while
        // hidden and goes back to the scroll alpha when shown.
        if (titleLayout != null && titleLayout.getBackground() != null) {
            if (hidden) {
                titleLayout.getBackground().setAlpha(255);
            } else {
                titleLayout.getBackground().setAlpha(scrollAlpha);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forces the title background opaque while paused. onResume restores scrollAlpha.
        if (titleLayout != null && titleLayout.getBackground() != null) {
            titleLayout.getBackground().setAlpha(255);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (titleLayout != null && titleLayout.getBackground() != null) {
            titleLayout.getBackground().setAlpha(scrollAlpha);
        }
    }
}
