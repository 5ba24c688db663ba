package at.is24.mobile.expose.section.furthernotes;

/**
 * Declares no methods, so any class can act as this listener.
 */
public interface FurtherNotesSectionView$Listener {}
