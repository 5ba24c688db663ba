/*
 * Listener marker for the description section; it declares no members.
 */
package at.is24.mobile.expose.section.description;

public interface DescriptionSectionView$Listener {
}
