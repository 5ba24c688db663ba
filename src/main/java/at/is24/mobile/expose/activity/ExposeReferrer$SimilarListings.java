package at.is24.mobile.expose.activity;

public final class ExposeReferrer$SimilarListings extends ExposeReferrer {
    /**
     * Shared instance reporting "similarlistings", distinct from ExposeSimilar. Equality depends
     * on the class only.
     */
    public static final ExposeReferrer$SimilarListings INSTANCE = new ExposeReferrer$SimilarListings("similarlistings");

    public ExposeReferrer$SimilarListings(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$SimilarListings;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return 620845577;
    }

    @Override
    public String toString() {
        return "SimilarListings";
    }
}
