package at.is24.mobile.expose.section.location;

/**
 * Declares no methods. It is only stored by setListener.
 */
public interface LocationSectionView$Listener  {}
