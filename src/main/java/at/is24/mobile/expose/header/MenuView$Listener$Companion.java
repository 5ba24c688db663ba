package at.is24.mobile.expose.header;

public final class MenuView$Listener$Companion {
    /**
     * The single shared no-op listener, the same instance as MenuView.Listener.NO_OP.
     */
    public static final MenuView.Listener NO_OP = MenuView.Listener.NO_OP;
}
