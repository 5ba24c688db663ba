package at.is24.mobile.expose.header;

/**
 * Marker interface; declares no members for implementers. Its menu callbacks are {@link Listener}.
 */
public interface MenuView {

    /**
     * Callbacks for the favorite and share actions of the toolbar menu.
     */
    interface Listener {

        /**
         * Set while no presenter is bound: the menu's taps do nothing.
         */
        Listener NO_OP = new Listener() {
            @Override
            public void onFavoriteClicked() {
            }

            @Override
            public void onShareClicked() {
            }
        };

        void onFavoriteClicked();

        void onShareClicked();
    }
}
