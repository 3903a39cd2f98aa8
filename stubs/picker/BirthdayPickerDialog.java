// Replacement for the birthday picker dialog library (not served): a dialog with year, month and day wheels whose choice reads back as "yyyy-MM-dd".
package picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class BirthdayPickerDialog {
    private static final int FIRST_YEAR = 1900;
    private final Activity activity;
    private String titleText;
    private int titleColor;
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;
    private View.OnClickListener confirmListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public BirthdayPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Accepted for the caller; the system wheels keep their own spacing.
     */
    public void setLineSpacingMultiplier(float multiplier) {
    }

    /**
     * The year wheel counts from 1900: index 90 is 1990.
     */
    public void setSelectedYearIndex(int index) {
        this.yearIndex = index;
    }

    public void setSelectedMonthIndex(int index) {
        this.monthIndex = index;
    }

    public void setSelectedDayIndex(int index) {
        this.dayIndex = index;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    /**
     * Accepted for the caller; the system wheels keep their own colours.
     */
    public void setOuterTextColor(int color) {
    }

    public void setClickConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(activity);
        title.setText(titleText);
        if (titleColor != 0) {
            title.setTextColor(titleColor);
        }
        title.setTextSize(18);
        title.setPadding(0, 32, 0, 16);
        root.addView(title);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker = wheel(wheels, FIRST_YEAR, Math.max(thisYear, FIRST_YEAR + yearIndex), FIRST_YEAR + yearIndex);
        monthPicker = wheel(wheels, 1, 12, monthIndex + 1);
        dayPicker = wheel(wheels, 1, 31, 1);
        updateDays(dayIndex + 1);
        yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays(dayPicker.getValue()));
        monthPicker.setOnValueChangedListener((picker, oldValue, newValue) -> updateDays(dayPicker.getValue()));
        root.addView(wheels);

        TextView confirm = new TextView(activity);
        confirm.setText(android.R.string.ok);
        confirm.setTextSize(16);
        confirm.setPadding(48, 24, 48, 32);
        root.addView(confirm);

        AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).create();
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    public String getSelectedDate() {
        return String.format(Locale.US, "%04d-%02d-%02d", yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.min(Math.max(value, min), max));
        picker.setWrapSelectorWheel(false);
        parent.addView(picker);
        return picker;
    }

    /**
     * The day wheel ends at the last day of the chosen month.
     */
    private void updateDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMaxValue(lastDay);
        dayPicker.setValue(Math.min(Math.max(day, 1), lastDay));
    }
}
