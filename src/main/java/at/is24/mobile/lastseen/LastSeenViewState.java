package at.is24.mobile.lastseen;

/**
 * Subclasses such as LastSeenViewState.Empty stand for each view state; this class declares no
 * members.
 */
public abstract class LastSeenViewState {
    public static final class Empty extends LastSeenViewState {

        /**
         * The three instances are distinct objects, so compare by type, not by reference.
         */
        public static final Empty INSTANCE =
                new Empty();

        public static final Empty INSTANCE$1 =
                new Empty();

        public static final Empty INSTANCE$2 =
                new Empty();
    }
}
