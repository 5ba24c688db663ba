package at.is24.mobile.expose.activity;

public final class ExposeReferrer$PricedropNotification extends ExposeReferrer {
    /**
     * Shared instance reporting "pricedrop", which is shorter than the class name. Equality
     * depends on the class only.
     */
    public static final ExposeReferrer$PricedropNotification INSTANCE = new ExposeReferrer$PricedropNotification("pricedrop");

    public ExposeReferrer$PricedropNotification(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$PricedropNotification;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return 994171410;
    }

    @Override
    public String toString() {
        return "PricedropNotification";
    }
}
