package at.is24.mobile.expose.activity;

public final class ExposeReferrer$ResultListOneClickRequest extends ExposeReferrer {
    /**
     * Shared instance reporting "resultlist_1cr", distinct from ResultList. Equality depends on
     * the class, not on the name.
     */
    public static final ExposeReferrer$ResultListOneClickRequest INSTANCE = new ExposeReferrer$ResultListOneClickRequest("resultlist_1cr");

    public ExposeReferrer$ResultListOneClickRequest(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$ResultListOneClickRequest;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return 1129403233;
    }

    @Override
    public String toString() {
        return "ResultListOneClickRequest";
    }
}
