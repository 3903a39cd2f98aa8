// Replacement for the time-picker dialog (not served): hours, minutes and seconds on wheels (hours and minutes after
// init(), for a time of day), a confirm and a delete button.
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class TimerDialog {
    private final Activity activity;
    private final Dialog dialog;
    private final TextView titleView;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;
    private final Button delButton;
    private final Button confirmButton;
    private float widthRatio = 1f;

    public TimerDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        LinearLayout wheels = new LinearLayout(activity);
        hourPicker = wheel(wheels, 23);
        minutePicker = wheel(wheels, 59);
        secondPicker = wheel(wheels, 59);
        root.addView(wheels);
        LinearLayout buttons = new LinearLayout(activity);
        delButton = new Button(activity);
        delButton.setText("Delete");
        delButton.setVisibility(View.GONE);
        buttons.addView(delButton);
        confirmButton = new Button(activity);
        confirmButton.setText(android.R.string.ok);
        buttons.addView(confirmButton);
        root.addView(buttons);
        dialog.setContentView(root);
    }

    private NumberPicker wheel(LinearLayout parent, int max) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        parent.addView(picker);
        return picker;
    }

    /** The dialog is the screen width divided by this ratio. */
    public void setWidthRatio(float ratio) {
        widthRatio = ratio;
    }

    public void setThemeColor(int color) {
        titleView.setTextColor(color);
        confirmButton.setTextColor(color);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Every mode shows hours, minutes and seconds. */
    public void setDisplayMode(int mode) {
    }

    /** Makes it a time-of-day picker: hours and minutes only. */
    public void init() {
        secondPicker.setVisibility(View.GONE);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /** Colours the wheels' numbers. */
    public void setOuterTextColor(int color) {
        hourPicker.setTextColor(color);
        minutePicker.setTextColor(color);
        secondPicker.setTextColor(color);
    }

    /** Space around the wheels, in multiples of their text size. */
    public void setLineSpace(float space) {
        int padding = (int) (hourPicker.getTextSize() * (space - 1));
        ((View) hourPicker.getParent()).setPadding(0, padding, 0, padding);
    }

    public void setHour(int hour) {
        hourPicker.setValue(hour);
    }

    public void setMinute(int minute) {
        minutePicker.setValue(minute);
    }

    public void setSecond(int second) {
        secondPicker.setValue(second);
    }

    /** The listener runs, then the dialog closes. */
    public void setClickConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
    }

    /** Shows the delete button; the listener runs, then the dialog closes. */
    public void setClickDelListener(View.OnClickListener listener) {
        delButton.setVisibility(View.VISIBLE);
        delButton.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels / widthRatio);
        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /** The picked time in seconds. */
    public int getTime() {
        return hourPicker.getValue() * 3600 + minutePicker.getValue() * 60 + secondPicker.getValue();
    }

    /** The picked time as "HH:MM:SS", or "HH:MM" for a time of day. */
    public String getTimeStr() {
        if (secondPicker.getVisibility() == View.GONE) {
            return String.format("%02d:%02d", hourPicker.getValue(), minutePicker.getValue());
        }
        return String.format("%02d:%02d:%02d", hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue());
    }
}
