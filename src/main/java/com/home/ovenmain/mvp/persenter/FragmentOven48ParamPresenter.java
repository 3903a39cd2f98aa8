/*
 * Presenter for an oven parameter screen that opens one picker dialog per setting and reports the
 * user's choice to an OvenParamView. Most methods subclass BaseDialog anonymously and do their
 * work in getMView: they bind the dialog's views, read the current value from the caller's
 * TextView tag, and on confirm write a new display string and a numeric tag back to that TextView.
 * That tag (an index, seconds, degrees or centimetres) is the state shared between dialog
 * openings, while the text is only for display. Most dialogs, including the AlertDialog
 * temperature choice, re-enable the passed trigger View when they are dismissed.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.AlertDialog;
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
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.TempUtils;
import com.home.basecommom.utils.Utils;
import com.home.basecommom.view.ScrollIntView;
import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ovenmain.R;
import com.home.ovenmain.adapter.FunctionParamsAdapter;
import com.home.ovenmain.adapter.PopularParamsAdapter;
import com.solrelin.datepicker.WheelPicker;
import com.solrelin.datepicker.temp.TempPicker;

import java.util.ArrayList;
import java.util.List;

import view.OvenParamView;

public class FragmentOven48ParamPresenter extends BasePresenter<OvenParamView> {
    /**
     * The view must be attached right after the base constructor, because every dialog callback
     * below calls into `view`.
     */
    public FragmentOven48ParamPresenter(LifecycleOwner lifecycleOwner, OvenParamView view) {
        super(lifecycleOwner);
        this.setView(view);
    }

    /**
     * Doneness picker with three fixed choices; the TextView tag holds the chosen index, not the
     * label.
     */
    public void showThicknessDialog(TextView textView, View view) {
        new BaseDialog(activity, R.layout.dialog_param_choose_thickness_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView closeImg = contentView.findViewById(R.id.dl_close);
                TextView confirmText = contentView.findViewById(R.id.dl_confirm);
                WheelPicker dlLoopview = contentView.findViewById(R.id.dl_loopview);
                TextView dlTitleTv = contentView.findViewById(R.id.dl_title_tv);
                dlTitleTv.setText(R.string.txt_oven_steak_doneness);

                // The tag must already be an Integer index from 0 to 2; a null tag fails on
                // unboxing and any other type fails the cast.
                int index = (int) textView.getTag();
                L.e("tag", "------------index---->" + index);

                // The list order defines the index meaning: 0 is rare, 1 medium, 2 well done, so
                // setCurrentPosition(index) restores the last choice.
                List<String> list = new ArrayList<>();
                list.add(FragmentOven48ParamPresenter.this.activity.getString(R.string.txt_oven_rare));
                list.add(FragmentOven48ParamPresenter.this.activity.getString(R.string.txt_oven_medium));
                list.add(FragmentOven48ParamPresenter.this.activity.getString(R.string.txt_oven_well_done));
                dlLoopview.setDataList(list);
                dlLoopview.setCurrentPosition(index);
                // Set on the dialog itself, so the trigger view is re-enabled whether the close
                // icon or confirm closes it.
                dialog.setOnDismissListener(dialog1 -> view.setEnabled(true));
                closeImg.setOnClickListener(v -> dialog.dismiss());

                confirmText.setOnClickListener(v -> {
                    // The position is saved as the tag so that reopening lands on the same item;
                    // the label is written separately as the visible text.
                    textView.setTag(dlLoopview.getCurrentPosition());
                    textView.setText((CharSequence) dlLoopview.getCurrentData());
                    // Doneness changes are reported through the same onTempChanged callback as
                    // temperature changes.
                    FragmentOven48ParamPresenter.this.view.onTempChanged();
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * Start-time picker working in seconds since midnight; unlike the other time dialogs it seeds
     * from the visible text rather than the tag.
     */
    public void showTimeDialog(TextView textView, View view) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView closeImg = contentView.findViewById(R.id.dl_close);
                TextView titleTv = contentView.findViewById(R.id.dl_title_tv);
                TextView confirmText = contentView.findViewById(R.id.dl_confirm);
                WorkTimeChooseView dlLoopview = contentView.findViewById(R.id.dl_loopview);
                titleTv.setText(R.string.txt_start_time);

                String timeStr = textView.getText() + "";
                // 86400 - 60 = 86340 seconds, so the latest selectable start is 23:59.
                dlLoopview.setMaxTime(86400 - 60);
                dlLoopview.setMinTime(0);
                dialog.setOnDismissListener(dialog1 -> view.setEnabled(true));
                closeImg.setOnClickListener(v -> dialog.dismiss());
                // "HH:mm" text is converted to seconds
                if ("--:--".equals(timeStr)) {
                    dlLoopview.setTime(0);
                } else if (!TextUtils.isEmpty(timeStr) && timeStr.contains(":")) {
                    // Example: "08:30" gives (8 * 60 + 30) * 60 = 30600 seconds; text without a
                    // colon leaves the picker at its own default.
                    dlLoopview.setTime((Integer.parseInt(timeStr.split(":")[0]) * 60 + Integer.parseInt(timeStr.split(":")[1])) * 60);
                }

                confirmText.setOnClickListener(v -> {
                    // The view is notified before the new text and tag are written, so a handler
                    // that reads the TextView at this point sees the previous values.
                    FragmentOven48ParamPresenter.this.view.onTimeChanged(false);
                    int tagInt = dlLoopview.getTime();
                    textView.setText(DateUtils.getFormatTimeStr(tagInt));
                    // The tag keeps the raw seconds for later use, while the text holds the
                    // DateUtils formatting of the same value.
                    textView.setTag(tagInt);
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * Fixed-range temperature picker; isUnit true means Celsius, false means the unit returned by
     * Utils.getTempUnit(false).
     */
    public void showTempDialog(TextView textView, boolean isUnit, View view, int step) {
        new BaseDialog(activity, R.layout.dialog_choose_temp_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView closeImg = contentView.findViewById(R.id.dl_close);
                TextView confirmText = contentView.findViewById(R.id.dl_confirm);
                TempPicker dlLoopview = contentView.findViewById(R.id.dl_loopview);

                // The tag must hold the current temperature as an Integer in the active unit; it
                // is passed to the picker along with the bounds and step.
                int tagInt = (int) textView.getTag();
                dlLoopview.setTempUnit(Utils.getTempUnit(isUnit));
                if (isUnit) { //摄氏度
                    dlLoopview.t(95, 45, step, tagInt);
                } else {
                    // In the non-Celsius case the same 95 and 45 bounds are passed through
                    // TempUtils.ssdToHsd, so both branches describe one range in two units.
                    dlLoopview.t(TempUtils.ssdToHsd(95), TempUtils.ssdToHsd(45), step, tagInt);
                }

                dialog.setOnDismissListener(dialog1 -> view.setEnabled(true));
                closeImg.setOnClickListener(v -> dialog.dismiss());
                confirmText.setOnClickListener(v -> {
                    // Unlike the range dialog, confirming here does not call onTempChanged.
                    textView.setTag(dlLoopview.getCurrentData());
                    textView.setText(dlLoopview.getCurrentData() + Utils.getTempUnit(isUnit));
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * Working-time chooser limited to three presets; the calendar-style time view from the shared
     * layout is hidden and a ScrollIntView is shown instead.
     */
    public void showWorkTimeDialog(TextView textView, View view) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView closeImg = contentView.findViewById(R.id.dl_close);
                TextView confirmText = contentView.findViewById(R.id.dl_confirm);
                WorkTimeChooseView dlLoopview = contentView.findViewById(R.id.dl_loopview);
                ScrollIntView timeScrollIntView = contentView.findViewById(R.id.dl_time_siv);
                TextView dlTitleTv = contentView.findViewById(R.id.dl_title_tv);
                dlTitleTv.setText(R.string.txt_oven_working_time);
                dlLoopview.setVisibility(View.GONE);
                timeScrollIntView.setVisibility(View.VISIBLE);

                // The tag holds the current working time in seconds and is matched against the
                // presets to find the starting index.
                int tagInt = (int) textView.getTag();
                // preset working times in seconds
                int[] timeInt = {7200, 10800, 18000};
                timeScrollIntView.setMaxValue(3);
                timeScrollIntView.setMinValue(0);
                // Index 0 is the fallback, so a tag that matches no preset, such as 3600, opens on
                // 7200; a tag of 10800 opens on index 1.
                int defIndex = 0;
                for (int i = 0; i < 3; i++) {
                    if (tagInt == timeInt[i]) {
                        defIndex = i;
                        break;
                    }
                }
                timeScrollIntView.setValue(defIndex);
                // The scroll view stores only the index, and this listener maps each index to its
                // preset and formats it for display.
                timeScrollIntView.setOnDrawValueListener(value -> DateUtils.getFormatTimeStr(timeInt[value]));

                dialog.setOnDismissListener(dialog1 -> view.setEnabled(true));
                closeImg.setOnClickListener(v -> dialog.dismiss());
                confirmText.setOnClickListener(v -> {
                    // The selected index is turned back into seconds, so the tag always ends up
                    // holding one of the three preset values.
                    int tagInt1 = timeInt[timeScrollIntView.getValue()];
                    textView.setText(DateUtils.getFormatTimeStr(tagInt1));
                    textView.setTag(tagInt1);
                    FragmentOven48ParamPresenter.this.view.onTimeChanged(true);
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * Temperature picker whose bounds come from the ParamData of the current function rather than
     * fixed values.
     */
    public void showTempRangeDialog(ParamData paramData, TextView textView, boolean isUnit, View view, int step) {
        new BaseDialog(activity, R.layout.dialog_choose_temp_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView closeImg = contentView.findViewById(R.id.dl_close);
                TextView confirmText = contentView.findViewById(R.id.dl_confirm);
                TempPicker dlLoopview = contentView.findViewById(R.id.dl_loopview);

                // The tag must be an Integer in the unit selected by isUnit, since it is matched
                // against bounds taken from the same unit.
                int tagInt = (int) textView.getTag();
                dlLoopview.setTempUnit(Utils.getTempUnit(isUnit));
                if (isUnit) { //摄氏度
                    dlLoopview.t(paramData.getMaxTemp(), paramData.getMinTemp(), step, tagInt);
                } else {
                    // Fahrenheit bounds are read directly from ParamData instead of being
                    // converted here.
                    dlLoopview.t(paramData.getMaxTempF(), paramData.getMinTempF(), step, tagInt);
                }

                dialog.setOnDismissListener(dialog1 -> view.setEnabled(true));
                closeImg.setOnClickListener(v -> dialog.dismiss());
                confirmText.setOnClickListener(v -> {
                    textView.setTag(dlLoopview.getCurrentData());
                    textView.setText(dlLoopview.getCurrentData() + Utils.getTempUnit(isUnit));
                    // Notification comes after the tag and text are updated, so the view can read
                    // the new value from the TextView.
                    FragmentOven48ParamPresenter.this.view.onTempChanged();
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * Thickness picker offering 3, 4 or 5 cm; the tag stores the centimetre value itself, not the
     * index.
     */
    public void showThicknessCmDialog(TextView textView, View view) {
        new BaseDialog(activity, R.layout.dialog_param_choose_thickness_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView closeImg = contentView.findViewById(R.id.dl_close);
                TextView confirmText = contentView.findViewById(R.id.dl_confirm);
                WheelPicker dlLoopview = contentView.findViewById(R.id.dl_loopview);

                int tagInt = (int) textView.getTag();
                // The tag is mapped back to a list position: 3 gives 0, 4 gives 1, and any other
                // value, including 5, gives 2.
                int currentPosition = 0;
                if (tagInt == 3) {
                    currentPosition = 0;
                } else if (tagInt == 4) {
                    currentPosition = 1;
                } else {
                    currentPosition = 2;
                }

                // The "cm" indicator is shown beside the wheel, and the list items hold bare
                // numbers so they can be parsed on confirm.
                dlLoopview.setIndicatorText("cm");
                List<String> list = new ArrayList<>();
                list.add("3");
                list.add("4");
                list.add("5");
                dlLoopview.setDataList(list);
                dlLoopview.setCurrentPosition(currentPosition);
                dialog.setOnDismissListener(dialog1 -> view.setEnabled(true));
                closeImg.setOnClickListener(v -> dialog.dismiss());
                confirmText.setOnClickListener(v -> {
                    // Parsing the picked string turns "4" back into the Integer 4, which keeps the
                    // tag in the form the mapping above expects.
                    textView.setTag(Integer.parseInt((String) dlLoopview.getCurrentData()));
                    textView.setText((String) dlLoopview.getCurrentData() + "cm");
                    // Thickness changes are also reported through onTempChanged.
                    FragmentOven48ParamPresenter.this.view.onTempChanged();
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * Maximum-duration picker in seconds, with its lower bound taken from the function's
     * ParamData.
     */
    public void showMaxTimeDialog(ParamData paramData, TextView textView, View view) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView closeImg = contentView.findViewById(R.id.dl_close);
                TextView confirmText = contentView.findViewById(R.id.dl_confirm);
                WorkTimeChooseView dlLoopview = contentView.findViewById(R.id.dl_loopview);

                int tagInt = (int) textView.getTag();
                // The upper bound is fixed at 43200 seconds, which is 12 hours.
                dlLoopview.setMaxTime(43200);
                // getMinTime is multiplied by 60, so ParamData is expected to give minutes; a
                // minimum of 5 becomes 300 seconds.
                dlLoopview.setMinTime(paramData.getMinTime() * 60);
                // The tag must already be in seconds, because it is passed straight to the picker.
                dlLoopview.setTime(tagInt);
                dialog.setOnDismissListener(dialog1 -> view.setEnabled(true));
                closeImg.setOnClickListener(v -> dialog.dismiss());
                confirmText.setOnClickListener(v -> {
                    int tagInt1 = dlLoopview.getTime();
                    textView.setText(DateUtils.getFormatTimeStr(tagInt1));
                    textView.setTag(tagInt1);
                    // The true flag matches the working-time dialog, while the start-time dialog
                    // passes false.
                    FragmentOven48ParamPresenter.this.view.onTimeChanged(true);
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * Lets the user pick one entry from a raw list; the selected element is passed back to the
     * view untyped.
     */
    public void showFunctionParamsDialog(List list, String title, View view) {
        new BaseDialog(activity, R.layout.dialog_function_params_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                RelativeLayout dlRoot = contentView.findViewById(R.id.dl_root);
                ImageView closeImg = contentView.findViewById(R.id.dl_close);
                TextView titleTv = contentView.findViewById(R.id.dl_title_tv);
                RecyclerView listRecycler = contentView.findViewById(R.id.dl_list_rv);
                TextView confirmText = contentView.findViewById(R.id.dl_confirm);
                titleTv.setText(title);

                closeImg.setOnClickListener(v -> dialog.dismiss());
                // Tapping the root layout also closes the dialog without a selection.
                dlRoot.setOnClickListener(v -> dialog.dismiss());
                dialog.setOnDismissListener(dialog1 -> view.setEnabled(true));
                listRecycler.setLayoutManager(new LinearLayoutManager(FragmentOven48ParamPresenter.this.activity));
                FunctionParamsAdapter functionAdapter = new FunctionParamsAdapter(list);
                // Edit mode is switched off, so the list is used only for picking.
                functionAdapter.setEditMode(false);
                listRecycler.setAdapter(functionAdapter);
                // The selection lives in the adapter, and notifyDataSetChanged redraws every row
                // so that only one row shows as selected.
                functionAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    functionAdapter.setSelectedPosition(position);
                    functionAdapter.notifyDataSetChanged();
                });

                confirmText.setOnClickListener(v -> {
                    int selectedPosition = functionAdapter.getSelectedPosition();
                    // A position of -1 means nothing was picked; the dialog stays open and a
                    // prompt is shown instead.
                    if (selectedPosition == -1) {
                        FragmentOven48ParamPresenter.this.view.showMessage(FragmentOven48ParamPresenter.this.activity.getString(R.string.txt_ple_choose_function));
                    } else {
                        // The dialog is dismissed before onParamSelected runs, so the trigger view
                        // is already re-enabled when the view handles the choice.
                        dialog.dismiss();
                        FragmentOven48ParamPresenter.this.view.onParamSelected(list.get(selectedPosition));
                    }
                });
            }
        };
    }

    /**
     * Same flow as the function list, but it uses PopularParamsAdapter and sets no edit mode.
     */
    public void showPopularParamsDialog(List list, String title, View view) {
        new BaseDialog(activity, R.layout.dialog_function_params_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                RelativeLayout dlRoot = contentView.findViewById(R.id.dl_root);
                ImageView closeImg = contentView.findViewById(R.id.dl_close);
                TextView titleTv = contentView.findViewById(R.id.dl_title_tv);
                RecyclerView listRecycler = contentView.findViewById(R.id.dl_list_rv);
                TextView confirmText = contentView.findViewById(R.id.dl_confirm);
                titleTv.setText(title);

                closeImg.setOnClickListener(v -> dialog.dismiss());
                dlRoot.setOnClickListener(v -> dialog.dismiss());
                dialog.setOnDismissListener(dialog1 -> view.setEnabled(true));
                listRecycler.setLayoutManager(new LinearLayoutManager(FragmentOven48ParamPresenter.this.activity));
                PopularParamsAdapter functionAdapter = new PopularParamsAdapter(list);
                listRecycler.setAdapter(functionAdapter);
                functionAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    functionAdapter.setSelectedPosition(position);
                    functionAdapter.notifyDataSetChanged();
                });

                confirmText.setOnClickListener(v -> {
                    int selectedPosition = functionAdapter.getSelectedPosition();
                    if (selectedPosition == -1) {
                        // This empty-selection prompt reuses the "choose function" string.
                        FragmentOven48ParamPresenter.this.view.showMessage(FragmentOven48ParamPresenter.this.activity.getString(R.string.txt_ple_choose_function));
                    } else {
                        dialog.dismiss();
                        FragmentOven48ParamPresenter.this.view.onParamSelected(list.get(selectedPosition));
                    }
                });
            }
        };
    }

    /**
     * Platform AlertDialog with two single-choice options; the result goes only into the
     * TextView's text, with no tag or view callback.
     */
    public void showTempChoiceDialog(View view, TextView textView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.txt_temp); //要在对话框中显示的字符串
        final String[] cities = {"High", "Low"};
        // "High" starts checked, and passing a null item listener means the choice is read only
        // when confirm is pressed.
        builder.setSingleChoiceItems(cities, 0, null);
        builder.setNegativeButton(R.string.txt_cancel, (dialog, which) -> dialog.dismiss()); //设置取消按钮
        builder.setPositiveButton(R.string.txt_confirm, (dialog, which) -> {
            // "which" is the button id here, so read the checked item from the list
            int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
            // This guard covers getCheckedItemPosition returning a negative value when no row is
            // checked.
            if (checked >= 0) {
                textView.setText(cities[checked]);
            }
            dialog.dismiss();
        });
        // Registered on the builder so that cancel, confirm or any other dismissal re-enables the
        // trigger view.
        builder.setOnDismissListener(dialog -> view.setEnabled(true));
        AlertDialog b = builder.create();
        b.show(); //让弹出框显示
    }

    /**
     * Read-only tips dialog whose step times depend on thickness (3, 4, or anything else treated
     * as the largest) and on doneness type.
     */
    public void showSteakTipsDialog(int thickness, int type) {
        new BaseDialog(activity, R.layout.base_dialog_steak_tips_layout, false) {
            // These fields are set by initView and are only valid after getMView has called it.
            private TextView number1View;
            private TextView time1View;
            private TextView number2View;
            private TextView time2View;
            private TextView number3View;
            private TextView time3View;
            private RelativeLayout step4Layout;
            private TextView number4View;
            private TextView time4View;
            private TextView confirmView;

            private void initView(View contentView) {
                number1View = contentView.findViewById(R.id.pro_steak_number_1);
                time1View = contentView.findViewById(R.id.pro_steak_time_1);
                number2View = contentView.findViewById(R.id.pro_steak_number_2);
                time2View = contentView.findViewById(R.id.pro_steak_time_2);
                number3View = contentView.findViewById(R.id.pro_steak_number_3);
                time3View = contentView.findViewById(R.id.pro_steak_time_3);
                step4Layout = contentView.findViewById(R.id.pro_steak_step4_rl);
                number4View = contentView.findViewById(R.id.pro_steak_number_4);
                time4View = contentView.findViewById(R.id.pro_steak_time_4);
                confirmView = contentView.findViewById(R.id.db_confirm);
            }

            @Override
            protected void getMView(View contentView, Dialog dialog) {
                initView(contentView);
                // For type 0 the fourth step is hidden and only the third step's time is set;
                // steps 1 and 2 keep whatever the layout holds.
                if (type == 0) { // 稀有
                    step4Layout.setVisibility(View.GONE);
                    if (thickness == 3) {
                        time3View.setText("3min 30s");
                    } else if (thickness == 4) {
                        time3View.setText("5min 30s");
                    } else {
                        time3View.setText("7min 30s");
                    }
                } else if (type == 1) { // 一般
                    if (thickness == 3) {
                        time3View.setText("3min 30s");
                        time4View.setText("1min 30s");
                    } else if (thickness == 4) {
                        time3View.setText("4min 30s");
                        time4View.setText("2min 30s");
                    } else {
                        time3View.setText("5min 30s");
                        time4View.setText("3min 30s");
                    }
                } else { // 全熟
                    if (thickness == 3) {
                        time3View.setText("4min");
                        time4View.setText("5min");
                    } else if (thickness == 4) {
                        time3View.setText("5min");
                        time4View.setText("6min");
                    } else {
                        time3View.setText("6min");
                        time4View.setText("7min");
                    }
                }
                // The dialog is dismissed before onTipsConfirm, so the view continues only after
                // the tips are gone.
                confirmView.setOnClickListener(v -> {
                    dialog.dismiss();
                    FragmentOven48ParamPresenter.this.view.onTipsConfirm();
                });
            }
        };
    }
}
