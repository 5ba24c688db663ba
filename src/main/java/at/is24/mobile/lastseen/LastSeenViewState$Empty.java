package at.is24.mobile.lastseen;

public final class LastSeenViewState$Empty extends LastSeenViewState {

    /**
     * The three instances are distinct objects, so compare by type, not by reference.
     */
    public static final LastSeenViewState$Empty INSTANCE =
            new LastSeenViewState$Empty();

    public static final LastSeenViewState$Empty INSTANCE$1 =
            new LastSeenViewState$Empty();

    public static final LastSeenViewState$Empty INSTANCE$2 =
            new LastSeenViewState$Empty();
}
