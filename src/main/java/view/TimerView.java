package view;

import ui.InfoView;

/**
 * The timer tab: a saved or deleted timer arrives through showData, which reloads the list.
 */
public interface TimerView extends InfoView {
}
