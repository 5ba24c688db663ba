package at.is24.mobile.expose.activity;

public final class ExposeReferrer$ShortListOneClickRequest extends ExposeReferrer {
    /**
     * Shared instance reporting "shortlist_1cr", distinct from ShortList. Equality depends on the
     * class, not on the name.
     */
    public static final ExposeReferrer$ShortListOneClickRequest INSTANCE = new ExposeReferrer$ShortListOneClickRequest("shortlist_1cr");

    public ExposeReferrer$ShortListOneClickRequest(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$ShortListOneClickRequest;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return -913231068;
    }

    @Override
    public String toString() {
        return "ShortListOneClickRequest";
    }
}
