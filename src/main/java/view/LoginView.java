package view;

import ui.InfoView;

/**
 * The login screen: a successful login arrives through showData.
 */
public interface LoginView extends InfoView {
}
