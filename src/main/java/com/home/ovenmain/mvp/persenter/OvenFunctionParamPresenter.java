/*
 * Builds the oven parameter screen's dialogs: plain tips, pickers for end time, duration, humidity
 * and temperature, and lists of parameter sets. Each show method creates an anonymous BaseDialog
 * whose getMView looks up the layout's views and seeds the picker from the caller's TextView, from
 * its tag or, for end time, its text. On confirm, most pickers write the result back into that
 * TextView's text and tag and then fire a view callback. The collection list alone keeps state
 * across calls, in collectDialog. A water-tank tip can chain into the preheat tip.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.basecommom.entity.ParamData;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.TempUtils;
import com.home.basecommom.utils.Utils;
import com.home.basecommom.view.ScrollIntView;
import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ovenmain.R;
import com.home.ovenmain.adapter.CollectParamAdapter;
import com.home.ovenmain.adapter.FunctionParamsAdapter;
import com.home.ovenmain.adapter.PopularParamsAdapter;
import com.solrelin.datepicker.temp.TempPicker;

import java.util.List;

import view.OvenParamView;

/**
 * Presenter for the oven parameter screen. It opens the pickers and tip dialogs and reports
 * choices back through OvenParamView. The caller's View passed in is re-enabled whenever its
 * dialog is dismissed.
 */
public class OvenFunctionParamPresenter extends BasePresenter<OvenParamView> {

    /**
     * Passes the lifecycle owner to BasePresenter and then hands over the OvenParamView. The
     * dialog callbacks later reach that view through the qualified
     * OvenFunctionParamPresenter.this.view.
     */
    public OvenFunctionParamPresenter(LifecycleOwner lifecycleOwner, OvenParamView view) {
        super(lifecycleOwner);
        setView(view);
    }




    /**
     * Only 1 and 2 get their own labels; every other level, including 0 and 3 from the humidity
     * picker, returns the high label.
     */
    public String getSteamOvenLevelText(int level) {
        if (level == 1) {
            return activity.getString(R.string.txt_steam_oven_low);
        } else if (level == 2) {
            return activity.getString(R.string.txt_steam_oven_centre);
        } else {
            return activity.getString(R.string.txt_steam_oven_high);
        }
    }

    /**
     * Picks a code string from a function type and a level. Types 12, 13 and 14 each have three
     * codes, and any other type shares the last group. Within a group, level 1 takes the first
     * code, level 2 the second, and any other level the third. For example, funcType 13 with level
     * 2 returns "12", and funcType 7 with level 0 returns "19".
     */
    public String getFunctionCode(int funcType, int level) {
        switch (funcType) {
            case 12:
                if (level == 1) {
                    return "0E";
                } else if (level == 2) {
                    return "0F";
                } else {
                    return "10";
                }
            case 13:
                if (level == 1) {
                    return "11";
                } else if (level == 2) {
                    return "12";
                } else {
                    return "13";
                }
            case 14:
                if (level == 1) {
                    return "14";
                } else if (level == 2) {
                    return "15";
                } else {
                    return "16";
                }
            default:
                if (level == 1) {
                    return "17";
                } else if (level == 2) {
                    return "18";
                } else {
                    return "19";
                }
        }
    }

    /**
     * Holds the open collection dialog, or null when none is showing. getMView sets it and the
     * dismiss listener clears it, so showCollectDialog can refuse to stack a second copy.
     */
    Dialog collectDialog;


    /**
     * 水箱缺水提示加热
     */
    public void showFillTankDialog(boolean isH) {
        // The tip has only a confirm button because the cancel button is hidden below. What
        // confirm does depends on isH.
        new BaseDialog(activity, R.layout.base_dialog_tips_layout,false) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                TextView dl_content = mView.findViewById(R.id.dl_content);
                TextView dl_cancel = mView.findViewById(R.id.dl_cancel);
                TextView db_confirm = mView.findViewById(R.id.db_confirm);
                dl_content.setText(R.string.txt_ple_fill_tank_with_water);
                db_confirm.setText(R.string.txt_ok);
                dl_cancel.setVisibility(View.GONE);
                db_confirm.setOnClickListener(v -> {
                    // With isH, confirming opens the preheat tip instead of notifying the view
                    // directly. onTipsConfirm then fires only when that second tip is confirmed.
                    if (isH) {
                        showPreheatDialog();
                    } else {
                        OvenFunctionParamPresenter.this.view.onTipsConfirm();
                    }
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * 显示结束时间
     */
    public void showEndTimeDialog(TextView tvEndTime, View v) {
        // The end time is read from and written back to tvEndTime's text as "HH:MM", not kept in
        // its tag as the other time pickers do. WorkTimeChooseView works in seconds.
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                ImageView dl_close = mView.findViewById(R.id.dl_close);
                TextView dl_title_tv = mView.findViewById(R.id.dl_title_tv);
                TextView dl_confirm = mView.findViewById(R.id.dl_confirm);
                WorkTimeChooseView dl_loopview = mView.findViewById(R.id.dl_loopview);
                dl_title_tv.setText(R.string.txt_end_time);
                String s = "" + tvEndTime.getText();
                // 86340 seconds works out to 23 h 59 min, so any minute of one day can be chosen.
                dl_loopview.setMaxTime(86340);
                dl_loopview.setMinTime(0);
                // Inside the click lambdas, v is the clicked view. In this dismiss listener, v is
                // still the caller's View being re-enabled.
                dialog.setOnDismissListener(d -> v.setEnabled(true));
                dl_close.setOnClickListener(v -> dialog.dismiss());
                // Text that is empty or has no colon leaves the picker at its default position.
                // Text with a non-numeric part would make parseInt throw.
                if (!TextUtils.isEmpty(s) && s.contains(":")) {
                    String[] split = s.split(":");
                    // The hours and minutes become total minutes, and the next line turns them
                    // into seconds. For "08:30" this gives 8*60+30 = 510 minutes, so the picker is
                    // set to 30600 seconds.
                    long l = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                    dl_loopview.setTime((int) (l * 60));
                }
                dl_confirm.setOnClickListener(v -> {
                    // The callback runs before the new end time is written into tvEndTime.
                    // Anything it reads from that TextView still holds the previous value.
                    OvenFunctionParamPresenter.this.view.onTimeChanged(false);
                    tvEndTime.setText(DateUtils.getFormatTimeStr(dl_loopview.getTime()));
                    dialog.dismiss();
                });
            }
        };
    }


    /**
     * 显示湿度值
     */
    public void showHumidityDialog(TextView tvTemp, View v) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                TextView dl_title_tv = mView.findViewById(R.id.dl_title_tv);
                ImageView dl_close = mView.findViewById(R.id.dl_close);
                TextView dl_confirm = mView.findViewById(R.id.dl_confirm);
                WorkTimeChooseView dl_loopview = mView.findViewById(R.id.dl_loopview);
                // The humidity dialog reuses the time layout. It hides the time wheel and shows
                // the integer scroller in its place.
                dl_loopview.setVisibility(View.GONE);
                ScrollIntView dl_time_siv = mView.findViewById(R.id.dl_time_siv);
                dl_time_siv.setVisibility(View.VISIBLE);
                dl_title_tv.setText(R.string.txt_steam_oven_humidity);
                // tvTemp's tag must hold an Integer level. A null or non-Integer tag makes this
                // unboxing cast throw before the dialog is filled.
                int mTag = (int) tvTemp.getTag();
                dl_time_siv.setMaxValue(3);
                dl_time_siv.setMinValue(0);
                dl_time_siv.setValue(mTag);
                dialog.setOnDismissListener(d -> v.setEnabled(true));
                dl_close.setOnClickListener(v -> dialog.dismiss());

                // The scroller draws each index through getSteamOvenLevelText, so the wheel shows
                // the same labels that confirm writes into tvTemp.
                dl_time_siv.setOnDrawValueListener(value -> getSteamOvenLevelText(value));
                // Confirm stores the raw index in the tag and its label in the text. Unlike the
                // other pickers, it fires no view callback.
                dl_confirm.setOnClickListener(v -> {
                    int value2 = dl_time_siv.getValue();
                    tvTemp.setText(getSteamOvenLevelText(value2));
                    tvTemp.setTag(value2);
                    dialog.dismiss();
                });
            }
        };
    }


    /**
     * 显示温度
     *
     * @param tv  对应的tv
     * @param v   关闭后重新启用的view
     */
    public void showTempDialog(TextView tv, boolean unit, View v, int end) {
        new BaseDialog(activity, R.layout.dialog_choose_temp_layout, true) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                ImageView dl_close = mView.findViewById(R.id.dl_close);
                TextView dl_confirm = mView.findViewById(R.id.dl_confirm);
                TempPicker dl_loopview = mView.findViewById(R.id.dl_loopview);
                // The tag carries the current temperature as an Integer in the chosen unit, and it
                // is passed to the picker as its starting value.
                int mTag = (int) tv.getTag();
                dl_loopview.setTempUnit(Utils.getTempUnit(unit));

                // When unit is true the fixed bounds 95 and 45 go in as they are. Otherwise both
                // go through TempUtils.ssdToHsd first, so the range matches the unit suffix from
                // Utils.getTempUnit.
                if (unit) {
                    dl_loopview.t(95, 45, end, mTag);
                } else {
                    dl_loopview.t(TempUtils.ssdToHsd(95), TempUtils.ssdToHsd(45), end, mTag);
                }

                dialog.setOnDismissListener(d -> v.setEnabled(true));

                dl_close.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dl_confirm.setOnClickListener(v -> {
                    int value = dl_loopview.getCurrentData();
                    tv.setTag(value);
                    // The tag keeps the bare number for the next opening, while the text gets the
                    // unit suffix appended for display.
                    tv.setText(value + Utils.getTempUnit(unit));
                    OvenFunctionParamPresenter.this.view.onTempChanged();
                    dialog.dismiss();
                });
            }
        };
    }

    //工作时长选择的dialog
    public void showDurationDialog(TextView tvFinishTime, View v) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                ImageView dl_close = mView.findViewById(R.id.dl_close);
                TextView dl_confirm = mView.findViewById(R.id.dl_confirm);
                WorkTimeChooseView dl_loopview = mView.findViewById(R.id.dl_loopview);
                dl_loopview.setVisibility(View.GONE);
                ScrollIntView dl_time_siv = mView.findViewById(R.id.dl_time_siv);
                dl_time_siv.setVisibility(View.VISIBLE);

                int mTag = (int) tvFinishTime.getTag();
                // The three preset durations are in seconds: 7200, 9000 and 10800, or 2 h, 2 h 30
                // min and 3 h.
                int arr[] = {120 * 60, 150 * 60, 180 * 60};
                dl_time_siv.setMaxValue(3);
                dl_time_siv.setMinValue(0);
                int position = 0;
                // Finds which preset the stored tag equals. For example, a tag of 9000 selects
                // index 1, and a tag matching no preset leaves the wheel at index 0.
                for (int i = 0; i < arr.length; i++) {
                    if (mTag == arr[i]) {
                        position = i;
                        break;
                    }
                }
                dl_time_siv.setValue(position);
                // The wheel shows each index as its preset's formatted time, the same string
                // confirm writes to the text.
                dl_time_siv.setOnDrawValueListener(value -> DateUtils.getFormatTimeStr(arr[value]));
                dialog.setOnDismissListener(d -> v.setEnabled(true));
                dl_close.setOnClickListener(v -> dialog.dismiss());
                dl_confirm.setOnClickListener(v -> {
                    int value = dl_time_siv.getValue();
                    tvFinishTime.setText(DateUtils.getFormatTimeStr(arr[value]));
                    // The tag gets the preset in seconds, not the wheel index, so the next opening
                    // can match it against arr again.
                    tvFinishTime.setTag(arr[value]);
                    OvenFunctionParamPresenter.this.view.onTimeChanged(true);
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * 根据参数显示温度
     */
    public void showParamTempDialog(ParamData param, TextView tv, boolean unit, View v, int end) {
        new BaseDialog(activity, R.layout.dialog_choose_temp_layout, true) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                ImageView dl_close = mView.findViewById(R.id.dl_close);
                TextView dl_confirm = mView.findViewById(R.id.dl_confirm);
                TempPicker dl_loopview = mView.findViewById(R.id.dl_loopview);
                // The current temperature comes from the tag, as in showTempDialog. Here the
                // bounds come from the ParamData.
                int mTag = (int) tv.getTag();
                dl_loopview.setTempUnit(Utils.getTempUnit(unit));

                // Celsius uses getMaxTemp and getMinTemp, and the other unit uses the F variants,
                // so no conversion is done here.
                if (unit) {
                    dl_loopview.t(param.getMaxTemp(), param.getMinTemp(), end, mTag);
                } else {
                    dl_loopview.t(param.getMaxTempF(), param.getMinTempF(), end, mTag);
                }

                dialog.setOnDismissListener(d -> v.setEnabled(true));

                dl_close.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dl_confirm.setOnClickListener(v -> {
                    int value = dl_loopview.getCurrentData();
                    tv.setTag(value);
                    tv.setText(value + Utils.getTempUnit(unit));
                    OvenFunctionParamPresenter.this.view.onTempChanged();
                    dialog.dismiss();
                });
            }
        };
    }


    /**
     * 根据参数显示时间dialog
     */
    public void showParamTimeDialog(ParamData param, TextView tvFinishTime, View v) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                ImageView dl_close = mView.findViewById(R.id.dl_close);
                TextView dl_confirm = mView.findViewById(R.id.dl_confirm);
                WorkTimeChooseView dl_loopview = mView.findViewById(R.id.dl_loopview);
                // The tag holds the current duration in seconds. ParamData's limits are in
                // minutes, hence the times 60. For example, limits of 10 and 90 give a picker
                // range of 600 to 5400 seconds.
                int mTag = (int) tvFinishTime.getTag();
                dl_loopview.setMaxTime(param.getMaxTime() * 60);
                dl_loopview.setMinTime(param.getMinTime() * 60);
                dl_loopview.setTime(mTag);
                dialog.setOnDismissListener(d -> v.setEnabled(true));
                dl_close.setOnClickListener(v -> dialog.dismiss());
                dl_confirm.setOnClickListener(v -> {
                    int time = dl_loopview.getTime();
                    // The tag and the text are both set from the same seconds value, and
                    // onTimeChanged(true) matches what the preset duration picker reports.
                    tvFinishTime.setText(DateUtils.getFormatTimeStr(time));
                    tvFinishTime.setTag(time);
                    OvenFunctionParamPresenter.this.view.onTimeChanged(true);
                    dialog.dismiss();
                });
            }
        };
    }


    public void showCollectDialog(List list) {
        // While collectDialog is non-null a call does nothing, so repeated taps cannot open a
        // second collection list.
        if (collectDialog != null) {
            return;
        }

        new BaseDialog(activity, R.layout.dialog_function_params_layout, true) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                // The field is set only once getMView runs, which is when the dialog has been
                // built. The guard above relies on this assignment.
                collectDialog = dialog;
                RelativeLayout dl_root = mView.findViewById(R.id.dl_root);
                ImageView dl_close = mView.findViewById(R.id.dl_close);
                TextView dl_title_tv = mView.findViewById(R.id.dl_title_tv);
                RecyclerView dl_list_rv = mView.findViewById(R.id.dl_list_rv);
                TextView dl_confirm = mView.findViewById(R.id.dl_confirm);
                dl_title_tv.setText(R.string.txt_oven_collection);
                dl_close.setOnClickListener(v -> dialog.dismiss());
                // Tapping the root layout or the close icon both dismiss the dialog, and dismissal
                // clears collectDialog.
                dl_root.setOnClickListener(v -> dialog.dismiss());
                dialog.setOnDismissListener(d -> collectDialog = null);
                dl_list_rv.setLayoutManager(new LinearLayoutManager(activity));
                CollectParamAdapter mCollectParamAdapter = new CollectParamAdapter(list);
                dl_list_rv.setAdapter(mCollectParamAdapter);
                // A tap only moves the adapter's selection. notifyDataSetChanged redraws every row
                // so the old highlight goes away.
                mCollectParamAdapter.setOnItemClickListener((adapter, view, position) -> {
                    mCollectParamAdapter.setSelectedPosition(position);
                    mCollectParamAdapter.notifyDataSetChanged();
                });

                // This lambda's parameter is named view, so the presenter's view has to be reached
                // with the qualified OvenFunctionParamPresenter.this form.
                dl_confirm.setOnClickListener((view -> {
                    int selectedPosition = mCollectParamAdapter.getSelectedPosition();
                    // -1 means nothing has been chosen yet. The user gets a message and the dialog
                    // stays open.
                    if (selectedPosition == -1) {
                        OvenFunctionParamPresenter.this.view.showMessage(activity.getString(R.string.txt_ple_choose_function));
                    } else {
                        // The raw List is cast here, so every element must be a ParamData. Unlike
                        // the other list dialogs, the callback runs before dismiss.
                        OvenFunctionParamPresenter.this.view.onCollectParamSelected((ParamData) list.get(selectedPosition));
                        dialog.dismiss();
                    }
                }));
            }
        };
    }

    //添加除垢液提示的dialog
    public void showDescalingDialog() {
        // The descaling tip works like the water-tank tip without the preheat branch: its single
        // confirm button notifies the view and dismisses.
        new BaseDialog(activity, R.layout.base_dialog_tips_layout,false) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                TextView textView = mView.findViewById(R.id.dl_content);
                TextView dl_cancel = mView.findViewById(R.id.dl_cancel);
                TextView db_confirm = mView.findViewById(R.id.db_confirm);
                textView.setText(R.string.txt_oven_ple_add_descaling_liquid);
                db_confirm.setText(R.string.txt_ok);
                dl_cancel.setVisibility(View.GONE);
                db_confirm.setOnClickListener(v -> {
                    OvenFunctionParamPresenter.this.view.onTipsConfirm();
                    dialog.dismiss();
                });
            }
        };
    }


    /**
     * 显示功能参数dialog
     *
     * @param isEdit 是否可以 进入编辑功能参数
     */
    public void showFunctionParamsDialog(List list, String title, boolean isEdit, View v) {
        // The dismiss listener re-enables the caller's View whether the list is closed by the
        // icon, the root tap or a confirmed choice.
        new BaseDialog(activity, R.layout.dialog_function_params_layout, true) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                RelativeLayout dl_root = mView.findViewById(R.id.dl_root);
                ImageView dl_close = mView.findViewById(R.id.dl_close);
                TextView dl_title_tv = mView.findViewById(R.id.dl_title_tv);
                RecyclerView dl_list_rv = mView.findViewById(R.id.dl_list_rv);
                TextView dl_confirm = mView.findViewById(R.id.dl_confirm);
                dl_title_tv.setText(title);
                dl_close.setOnClickListener(v -> dialog.dismiss());
                dl_root.setOnClickListener(v -> dialog.dismiss());
                dialog.setOnDismissListener(d -> {
                    v.setEnabled(true);
                });
                dl_list_rv.setLayoutManager(new LinearLayoutManager(activity));
                FunctionParamsAdapter mFunctionParamsAdapter = new FunctionParamsAdapter(list);
                // The adapter gets the isEdit flag before it is attached, so its rows are laid out
                // in that mode from the start.
                mFunctionParamsAdapter.setEditMode(isEdit);
                dl_list_rv.setAdapter(mFunctionParamsAdapter);
                mFunctionParamsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    mFunctionParamsAdapter.setSelectedPosition(position);
                    mFunctionParamsAdapter.notifyDataSetChanged();
                });
                // No selection shows a message and keeps the list open. Otherwise the dialog is
                // dismissed and the chosen element is handed over uncast through onParamSelected.
                dl_confirm.setOnClickListener((view -> {
                    int selectedPosition = mFunctionParamsAdapter.getSelectedPosition();
                    if (selectedPosition == -1) {
                        OvenFunctionParamPresenter.this.view.showMessage(activity.getString(R.string.txt_ple_choose_function));
                    } else {
                        dialog.dismiss();
                        OvenFunctionParamPresenter.this.view.onParamSelected(list.get(selectedPosition));
                    }
                }));
            }
        };
    }


    /**
     * Works like showFunctionParamsDialog but with PopularParamsAdapter and no edit mode. It
     * reports through the same onParamSelected callback.
     */
    public void showPopularParamsDialog(List mList, String title, View v) {
        new BaseDialog(activity, R.layout.dialog_function_params_layout, true) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                RelativeLayout dl_root = mView.findViewById(R.id.dl_root);
                ImageView dl_close = mView.findViewById(R.id.dl_close);
                TextView dl_title_tv = mView.findViewById(R.id.dl_title_tv);
                RecyclerView dl_list_rv = mView.findViewById(R.id.dl_list_rv);
                TextView dl_confirm = mView.findViewById(R.id.dl_confirm);
                dl_title_tv.setText(title);
                dl_close.setOnClickListener(v -> dialog.dismiss());
                dl_root.setOnClickListener(v -> dialog.dismiss());
                dialog.setOnDismissListener(d -> v.setEnabled(true));
                dl_list_rv.setLayoutManager(new LinearLayoutManager(activity));
                PopularParamsAdapter mPopularParamsAdapter = new PopularParamsAdapter(mList);
                dl_list_rv.setAdapter(mPopularParamsAdapter);
                mPopularParamsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    mPopularParamsAdapter.setSelectedPosition(position);
                    mPopularParamsAdapter.notifyDataSetChanged();
                });

                // The parameter named view shadows the presenter's view here too, hence the
                // qualified call. A position of -1 means no row has been tapped.
                dl_confirm.setOnClickListener((view -> {
                    int selectedPosition = mPopularParamsAdapter.getSelectedPosition();
                    if (selectedPosition == -1) {
                        OvenFunctionParamPresenter.this.view.showMessage(activity.getString(R.string.txt_ple_choose_function));
                    } else {
                        dialog.dismiss();
                        OvenFunctionParamPresenter.this.view.onParamSelected(mList.get(selectedPosition));
                    }
                }));
            }
        };
    }

    //待预热的dialog
    public void showPreheatDialog() {
        // Besides being called directly, this tip is opened by the water-tank tip's confirm when
        // isH is true. Its own confirm is what finally fires onTipsConfirm.
        new BaseDialog(activity, R.layout.base_dialog_tips_layout,false) {
            @Override
            protected void getMView(View mView, Dialog dialog) {
                TextView textView = mView.findViewById(R.id.dl_content);
                TextView dl_cancel = mView.findViewById(R.id.dl_cancel);
                TextView db_confirm = mView.findViewById(R.id.db_confirm);
                textView.setText(R.string.txt_tips_preheat);
                db_confirm.setText(R.string.txt_oven_ok);
                dl_cancel.setVisibility(View.GONE);
                db_confirm.setOnClickListener(v -> {
                    OvenFunctionParamPresenter.this.view.onTipsConfirm();
                    dialog.dismiss();
                });
            }
        };
    }


}
