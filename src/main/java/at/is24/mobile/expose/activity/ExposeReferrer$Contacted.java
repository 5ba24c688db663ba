package at.is24.mobile.expose.activity;

public final class ExposeReferrer$Contacted extends ExposeReferrer {
    /**
     * Shared instance reporting "contacted". Equality depends on the class, not on the name.
     */
    public static final ExposeReferrer$Contacted INSTANCE = new ExposeReferrer$Contacted("contacted");

    public ExposeReferrer$Contacted(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$Contacted;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return -1297242994;
    }

    @Override
    public String toString() {
        return "Contacted";
    }
}
