package contract;

import ui.InfoView;

/**
 * View of the four range-hood home screens; their presenter only builds dialogs and sends commands.
 */
public interface VentilatorHomeView extends InfoView {
}
