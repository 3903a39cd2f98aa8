/*
 * Contract of the reset-password screen; stopCountdown is its only call beyond InfoView.
 */
package view;

import ui.InfoView;

/**
 * The reset-password screen: a failed code send stops its countdown.
 */
public interface ForgetPwView extends InfoView {
    void stopCountdown();
}
