package at.is24.mobile.expose.activity;

public final class ExposeReferrer$HomeScreenTopProperties extends ExposeReferrer {
    /**
     * Shared instance reporting "homescreen/topproperties", slash included. Equality depends on
     * the class, not on the name.
     */
    public static final ExposeReferrer$HomeScreenTopProperties INSTANCE = new ExposeReferrer$HomeScreenTopProperties("homescreen/topproperties");

    public ExposeReferrer$HomeScreenTopProperties(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$HomeScreenTopProperties;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return -1093895796;
    }

    @Override
    public String toString() {
        return "HomeScreenTopProperties";
    }
}
