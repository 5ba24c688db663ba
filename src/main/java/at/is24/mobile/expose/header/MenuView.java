package at.is24.mobile.expose.header;

/**
 * The expose header menu as its presenters drive it. Its menu callbacks are {@link Listener}.
 */
public interface MenuView {

    void displayMenu();

    void setListener(Listener listener);

    void showFavoriteIcon(boolean show);

    void displayFavoriteState(boolean isFavorite);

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
