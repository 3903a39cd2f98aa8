/*
 * Contract of the change-mobile screen; onSuccess is its only call beyond InfoView.
 */
package view;

import ui.InfoView;

/**
 * The change-mobile screen: showData stops the code countdown.
 */
public interface ModifyMobileView extends InfoView {
    void onSuccess();
}
