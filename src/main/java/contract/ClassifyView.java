package contract;

import ui.InfoView;

/**
 * The add-device screens (classification and bind guide): the category list arrives through
 * showData.
 */
public interface ClassifyView extends InfoView {
}
