/*
 * A text view that serves as a tab: setSelectTab only toggles the view's standard selected state.
 */
package com.home.ihomepro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab of the main screen's bottom bar: its label and icon take their selected look while the
 * tab is the current one.
 */
public class TabButtonView extends AppCompatTextView {

    public TabButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the standard selected state, so state-list resources on the label and icon switch with
     * no extra code.
     */
    public void setSelectTab(boolean selectTab) {
        setSelected(selectTab);
    }
}
