package at.is24.mobile.expose.activity;

public final class ExposeReferrer$ResultList extends ExposeReferrer {
    /**
     * Shared instance reporting "resultlist". Equality depends on the class, not on the name.
     */
    public static final ExposeReferrer$ResultList INSTANCE = new ExposeReferrer$ResultList("resultlist");

    public ExposeReferrer$ResultList(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$ResultList;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return 2023167084;
    }

    @Override
    public String toString() {
        return "ResultList";
    }
}
