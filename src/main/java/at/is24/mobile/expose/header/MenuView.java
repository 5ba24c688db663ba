package at.is24.mobile.expose.header;

/**
 * Marker interface; declares no members for implementers.
 */
public interface MenuView {
}
