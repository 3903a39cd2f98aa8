/*
 * Home tab contract: beyond InfoView it takes a raw device list, a family position to select and a
 * trigger to start scanning.
 */
package contract;

import java.util.List;

import ui.InfoView;

/**
 * The home tab: the member's families arrive through showData, the current family's devices
 * through setDevices.
 */
public interface HomeView extends InfoView {
    void setDevices(List devices);

    void setCurrentHouse(int position);

    void startScan();
}
