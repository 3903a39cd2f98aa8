/*
 * Contract of the register screen; onSendCodeFailed is its only call beyond InfoView.
 */
package view;

import ui.InfoView;

/**
 * The register screen: a registration arrives through showData; a failed code send stops its
 * countdown.
 */
public interface RegisterView extends InfoView {
    void onSendCodeFailed();
}
