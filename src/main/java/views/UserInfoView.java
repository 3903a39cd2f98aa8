package views;

import ui.InfoView;

/**
 * The profile screen: the loaded UserInfo arrives through showData.
 */
public interface UserInfoView extends InfoView {
}
