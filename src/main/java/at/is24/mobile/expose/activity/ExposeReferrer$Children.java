package at.is24.mobile.expose.activity;

public final class ExposeReferrer$Children extends ExposeReferrer {
    /**
     * Shared instance reporting "children_list". Equality depends on the class, not on the name.
     */
    public static final ExposeReferrer$Children INSTANCE = new ExposeReferrer$Children("children_list");

    public ExposeReferrer$Children(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$Children;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return -585814960;
    }

    @Override
    public String toString() {
        return "Children";
    }
}
