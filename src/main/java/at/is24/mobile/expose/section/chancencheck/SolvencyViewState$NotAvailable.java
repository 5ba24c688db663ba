package at.is24.mobile.expose.section.chancencheck;

public final class SolvencyViewState$NotAvailable extends SolvencyViewState {
    /**
     * Shared single instance. Equality is by type, so any NotAvailable instance compares equal.
     */
    public static final SolvencyViewState$NotAvailable INSTANCE = new SolvencyViewState$NotAvailable();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof SolvencyViewState$NotAvailable) ? false : true;
    }

    public final int hashCode() {
        // Fixed hash, consistent with type-only equality.
        return 1711103599;
    }

    public final String toString() {
        return "NotAvailable";
    }
}
