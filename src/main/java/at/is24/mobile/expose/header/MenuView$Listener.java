/*
 * Callbacks for the header menu's favorite and share taps.
 */
package at.is24.mobile.expose.header;

public interface MenuView$Listener {

    void onFavoriteClicked();

    void onShareClicked();
}
