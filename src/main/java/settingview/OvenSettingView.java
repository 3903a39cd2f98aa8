/*
 * Contract of the settings screens: beyond InfoView it receives module update details and a call
 * when the time is to be calibrated.
 */
package settingview;

import com.home.basecommom.entity.ModuleUpdate;

import ui.InfoView;

/**
 * The oven and timer-oven settings screens: the push switch result arrives through showData.
 */
public interface OvenSettingView extends InfoView {
    void showUpdateInfo(ModuleUpdate moduleUpdate);

    void onCalibrateTime();
}
