/*
 * Base contract that every screen interface here extends.
 */
package ui;

/**
 * What every screen shows for its presenter: loading, messages and the one data callback.
 */
public interface InfoView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    /**
     * Defaults to showMessage, so a screen overrides it only when a toast should look different.
     */
    default void showToast(String message) {
        showMessage(message);
    }

    void showData(Object data);
}
