package at.is24.mobile.expose.section.tours;

/**
 * Declares no methods, so implementers need not override anything.
 */
public interface ToursSectionView$Listener {}
