/*
 * Contract shared by the running screens; it adds only a default stop behaviour to InfoView.
 */
package contract;

import ui.InfoView;

/**
 * The running screens (preheat, work, reservation, and the 48 oven's): stopping the work shows
 * the loading state until the device reports the end.
 */
public interface PreHeatView extends InfoView {
    /**
     * The default only shows loading; a screen that overrides this must show loading itself if it
     * still wants the wait state.
     */
    default void onStopWork() {
        showLoading();
    }
}
