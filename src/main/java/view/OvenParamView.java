/*
 * Contract of the function-parameter screens: beyond InfoView it receives tips confirmation, time
 * and temperature changes, a picked collected program and a picked parameter.
 */
package view;

import com.home.basecommom.entity.ParamData;

import ui.InfoView;

/**
 * The function-parameter screens (OvenFunctionParamActivity, AQKFunctionParamActivity,
 * FragmentOven48Param): the choices made in their presenter's dialogs.
 */
public interface OvenParamView extends InfoView {
    void onTipsConfirm();

    void onTimeChanged(boolean isTime);

    void onTempChanged();

    /**
     * The 48 oven's parameter page lists no collected programs, so it keeps this empty.
     */
    default void onCollectParamSelected(ParamData data) {
    }

    /**
     * Receives an untyped Object, so the screen must cast it to whatever its presenter's dialog
     * produced.
     */
    void onParamSelected(Object data);
}
