package at.is24.mobile.expose.activity;

public final class ExposeReferrer$Deeplink extends ExposeReferrer {
    /**
     * Shared instance reporting "deeplink". Equality depends on the class, not on the name.
     */
    public static final ExposeReferrer$Deeplink INSTANCE = new ExposeReferrer$Deeplink("deeplink");

    public ExposeReferrer$Deeplink(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$Deeplink;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return -1616108233;
    }

    @Override
    public String toString() {
        return "Deeplink";
    }
}
