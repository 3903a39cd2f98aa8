/*
 * Contract of the oven home screens: beyond InfoView it receives a collected program that was
 * picked, a function parameter with its title and a recipe flag, and a command list with its id, a
 * first-load flag and a title.
 */
package contract;

import com.home.basecommom.entity.OvenParam;
import com.home.basecommom.entity.ParamData;
import com.home.ovenmain.entity.OvenDeviceParamData;

import java.util.List;

import ui.InfoView;

/**
 * The oven home screens (OvenMainActivity, ATouchOvenMainActivity): the device detail arrives
 * through showData, the rest from OvenMainPresenter's dialogs and command-list request.
 */
public interface OvenMainView extends InfoView {
    void onCollectParamSelected(ParamData data);

    /**
     * isRecipe tells the screen whether the parameter came from a recipe rather than a plain
     * function.
     */
    void onFunctionParamSelected(OvenParam param, String title, boolean isRecipe);

    void showDevicesCmdList(List<OvenDeviceParamData> list, String id, boolean isFirst, String title);
}
