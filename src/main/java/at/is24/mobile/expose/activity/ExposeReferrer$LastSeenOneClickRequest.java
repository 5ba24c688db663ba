package at.is24.mobile.expose.activity;

public final class ExposeReferrer$LastSeenOneClickRequest extends ExposeReferrer {
    /**
     * Shared instance reporting "lastseen_1cr", distinct from LastSeen. Equality depends on the
     * class, not on the name.
     */
    public static final ExposeReferrer$LastSeenOneClickRequest INSTANCE = new ExposeReferrer$LastSeenOneClickRequest("lastseen_1cr");

    public ExposeReferrer$LastSeenOneClickRequest(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$LastSeenOneClickRequest;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return -1722707829;
    }

    @Override
    public String toString() {
        return "LastSeenOneClickRequest";
    }
}
