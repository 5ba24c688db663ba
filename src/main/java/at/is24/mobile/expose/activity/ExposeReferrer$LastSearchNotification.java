package at.is24.mobile.expose.activity;

public final class ExposeReferrer$LastSearchNotification extends ExposeReferrer {
    /**
     * Shared instance reporting "lastSearchNotification", which is camel case unlike most names
     * here. Equality depends on the class only.
     */
    public static final ExposeReferrer$LastSearchNotification INSTANCE = new ExposeReferrer$LastSearchNotification("lastSearchNotification");

    public ExposeReferrer$LastSearchNotification(String name) {
        super(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ExposeReferrer$LastSearchNotification;
    }

    @Override
    public int hashCode() {
        // A fixed value, so all equal instances hash alike.
        return -1586558854;
    }

    @Override
    public String toString() {
        return "LastSearchNotification";
    }
}
