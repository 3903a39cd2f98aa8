/*
 * Contract of the AQK oven home: beyond InfoView it receives a raw command list with its id and
 * display mode, and the parameter that was picked.
 */
package contract;

import com.home.basecommom.entity.OvenParam;

import java.util.List;

import ui.InfoView;

/**
 * The AQK oven home: the device detail arrives through showData.
 */
public interface OvenPresenterView extends InfoView {
    void showCmdList(List list, String id, boolean isRecyclerView);

    void selectParam(OvenParam param);
}
