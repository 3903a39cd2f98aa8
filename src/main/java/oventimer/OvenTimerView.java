package oventimer;

import ui.InfoView;

/**
 * The timer oven's home screen.
 */
public interface OvenTimerView extends InfoView {
}
