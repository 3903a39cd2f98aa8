/*
 * Contract of the device list screen: raw, untyped lists arrive through setFamilies and showData.
 */
package view;

import java.util.List;

import ui.InfoView;

/**
 * The my-devices screen: houses through setFamilies, a house's devices through showData.
 */
public interface DeviceView extends InfoView {
    void setFamilies(List families);

    void onDeviceUnbound();
}
