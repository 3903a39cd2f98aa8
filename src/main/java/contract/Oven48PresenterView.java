/*
 * Contract of the 48 oven home fragment: beyond InfoView it receives a command list with its id,
 * display mode and type, and the parameter picked for a type.
 */
package contract;

import com.home.basecommom.entity.OvenParam;
import com.home.ovenmain.entity.OvenDeviceParamData;

import java.util.List;

import ui.InfoView;

/**
 * The 48 oven's home fragment: the device detail arrives through showData.
 */
public interface Oven48PresenterView extends InfoView {
    void showCmdList(List<OvenDeviceParamData> list, String id, boolean isRecyclerView, String type);

    void selectParam(OvenParam param, String type);
}
