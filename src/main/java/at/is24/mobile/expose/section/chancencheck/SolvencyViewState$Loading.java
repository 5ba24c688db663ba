package at.is24.mobile.expose.section.chancencheck;

public final class SolvencyViewState$Loading extends SolvencyViewState {
    /**
     * Shared single instance. Equality is by type, so any Loading instance compares equal.
     */
    public static final SolvencyViewState$Loading INSTANCE = new SolvencyViewState$Loading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof SolvencyViewState$Loading) ? false : true;
    }

    public final int hashCode() {
        // Fixed hash, consistent with type-only equality.
        return -1835966365;
    }

    public final String toString() {
        return "Loading";
    }
}
