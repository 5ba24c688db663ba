package at.is24.mobile.expose.activity;

public final class ExposeReferrer$HomeScreen extends ExposeReferrer {
    /**
     * Shared instance reporting "homescreen". Equality depends on the class, not on the name.
     */
    public static final ExposeReferrer$HomeScreen INSTANCE = new ExposeReferrer$HomeScreen("homescreen");

    public ExposeReferrer$HomeScreen(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$HomeScreen;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return -818758596;
    }

    @Override
    public String toString() {
        return "HomeScreen";
    }
}
