/*
 * Contract of the range hood settings screen; it adds module update details to InfoView.
 */
package contract;

import com.home.basecommom.entity.ModuleUpdate;

import ui.InfoView;

/**
 * View of the range-hood settings screen: showData gets the new allow_notify value.
 */
public interface VentilatorSettingView extends InfoView {
    void showUpdateInfo(ModuleUpdate moduleUpdate);
}
