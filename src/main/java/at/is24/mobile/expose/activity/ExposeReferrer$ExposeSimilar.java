package at.is24.mobile.expose.activity;

public final class ExposeReferrer$ExposeSimilar extends ExposeReferrer {
    /**
     * Shared instance reporting "expose/similar", slash included. Equality depends on the class,
     * not on the name.
     */
    public static final ExposeReferrer$ExposeSimilar INSTANCE = new ExposeReferrer$ExposeSimilar("expose/similar");

    public ExposeReferrer$ExposeSimilar(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$ExposeSimilar;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return -1676422698;
    }

    @Override
    public String toString() {
        return "ExposeSimilar";
    }
}
