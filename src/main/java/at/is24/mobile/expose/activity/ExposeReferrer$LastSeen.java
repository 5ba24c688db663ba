package at.is24.mobile.expose.activity;

public final class ExposeReferrer$LastSeen extends ExposeReferrer {
    /**
     * Shared instance reporting "lastseen". Equality depends on the class, not on the name.
     */
    public static final ExposeReferrer$LastSeen INSTANCE = new ExposeReferrer$LastSeen("lastseen");

    public ExposeReferrer$LastSeen(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$LastSeen;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return 590178434;
    }

    @Override
    public String toString() {
        return "LastSeen";
    }
}
