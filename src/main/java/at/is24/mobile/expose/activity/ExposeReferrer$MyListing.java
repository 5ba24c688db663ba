package at.is24.mobile.expose.activity;

public final class ExposeReferrer$MyListing extends ExposeReferrer {
    /**
     * Shared instance reporting "mylisting". Equality depends on the class, not on the name.
     */
    public static final ExposeReferrer$MyListing INSTANCE = new ExposeReferrer$MyListing("mylisting");

    public ExposeReferrer$MyListing(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$MyListing;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return 1943127815;
    }

    @Override
    public String toString() {
        return "MyListing";
    }
}
