package views;

import ui.InfoView;

/**
 * The demo-device screen: the list of DemoDevices (null on failure) arrives through showData.
 */
public interface VirtualExperienceView extends InfoView {
}
