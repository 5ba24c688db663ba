package at.is24.mobile.expose.activity;

public final class ExposeReferrer$ShortList extends ExposeReferrer {
    /**
     * Shared instance reporting "shortlist". Equality depends on the class, not on the name.
     */
    public static final ExposeReferrer$ShortList INSTANCE = new ExposeReferrer$ShortList("shortlist");

    public ExposeReferrer$ShortList(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$ShortList;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return 1380583177;
    }

    @Override
    public String toString() {
        return "ShortList";
    }
}
