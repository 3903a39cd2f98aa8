package view;

import ui.InfoView;

/**
 * The family list screen: the member's houses arrive through showData.
 */
public interface FamilyView extends InfoView {
}
