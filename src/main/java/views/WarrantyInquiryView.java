/*
 * Extends InfoView with three callbacks: the card list to show, an upload that finished, and a
 * deleted card's index.
 */
package views;

import java.util.List;

import ui.InfoView;

/**
 * The warranty-card screen: the card list, and the ends of an upload and of a delete.
 */
public interface WarrantyInquiryView extends InfoView {
    void showWarrantyCards(List cards);

    void onWarrantyCardUploaded();

    void onWarrantyCardDeleted(int index);
}
