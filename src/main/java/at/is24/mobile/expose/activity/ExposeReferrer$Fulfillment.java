package at.is24.mobile.expose.activity;

public final class ExposeReferrer$Fulfillment extends ExposeReferrer {
    /**
     * Shared instance reporting "fulfillment". Equality depends on the class, not on the name.
     */
    public static final ExposeReferrer$Fulfillment INSTANCE = new ExposeReferrer$Fulfillment("fulfillment");

    public ExposeReferrer$Fulfillment(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$Fulfillment;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return 361010669;
    }

    @Override
    public String toString() {
        return "Fulfillment";
    }
}
