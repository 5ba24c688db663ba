package at.is24.mobile.expose.section.chancencheck;

public final class SolvencyViewState$Undone extends SolvencyViewState {
    /**
     * Shared single instance. Equality is by type, so any Undone instance compares equal.
     */
    public static final SolvencyViewState$Undone INSTANCE = new SolvencyViewState$Undone();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof SolvencyViewState$Undone) ? false : true;
    }

    public final int hashCode() {
        // Fixed hash, consistent with type-only equality.
        return 1028898196;
    }

    public final String toString() {
        return "Undone";
    }
}
