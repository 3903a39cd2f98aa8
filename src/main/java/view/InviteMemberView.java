package view;

import ui.InfoView;

/**
 * The join-request detail screen: the request, and then the outcome of a decision, arrive through
 * showData.
 */
public interface InviteMemberView extends InfoView {
}
