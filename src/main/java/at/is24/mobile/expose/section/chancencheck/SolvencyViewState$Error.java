package at.is24.mobile.expose.section.chancencheck;

public final class SolvencyViewState$Error extends SolvencyViewState {
    /**
     * Shared single instance. Equality is by type, so another Error instance still compares equal.
     */
    public static final SolvencyViewState$Error INSTANCE = new SolvencyViewState$Error();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof SolvencyViewState$Error) ? false : true;
    }

    public final int hashCode() {
        // Fixed hash, consistent with type-only equality.
        return -120000785;
    }

    public final String toString() {
        return "Error";
    }
}
