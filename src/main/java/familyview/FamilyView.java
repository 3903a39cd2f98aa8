/*
 * Contract of the family detail screen; onFamilyInfoModified is its only call beyond InfoView.
 */
package familyview;

import ui.InfoView;

/**
 * The family detail screen: the family arrives through showData; a rename or relocation is
 * reported through onFamilyInfoModified.
 */
public interface FamilyView extends InfoView {
    void onFamilyInfoModified();
}
