/*
 * Contract of the message hub: families and notifications arrive as raw lists, so the presenter
 * and the screen have to agree on the element classes.
 */
package view;

import java.util.List;

import ui.InfoView;

/**
 * The message hub: unread counts through showData, the family chooser and its device
 * notifications through the rest.
 */
public interface MsgView extends InfoView {
    void setFamilies(List families);

    void setDeviceNotifies(List notifies);

    void switchFamily(int position);
}
