/*
 * Holds six immutable int counters for one listing's statistics and gives them value semantics.
 * Two instances are equal exactly when every counter matches, the hash code mixes all six in
 * declaration order, and toString prints each counter by name. All fields are public final and set
 * once in the constructor.
 */
package at.is24.mobile.domain.expose;

public final class ExposeStatisticsData {

    public final int contactRequests;
    public final int exposeViews;
    public final int fulfillments;
    public final int phoneButtonClicks;
    public final int resultlistViews;
    public final int saves;

    /**
     * No range check is done, so negative or zero counts are stored as given.
     */
    public ExposeStatisticsData(final int contactRequests,
                                final int exposeViews,
                                final int fulfillments,
                                final int phoneButtonClicks,
                                final int resultlistViews,
                                final int saves) {
        this.contactRequests = contactRequests;
        this.exposeViews = exposeViews;
        this.fulfillments = fulfillments;
        this.phoneButtonClicks = phoneButtonClicks;
        this.resultlistViews = resultlistViews;
        this.saves = saves;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (!(o instanceof ExposeStatisticsData)) return false;

        final ExposeStatisticsData that = (ExposeStatisticsData) o;

        if (this.contactRequests != that.contactRequests) return false;
        if (this.exposeViews != that.exposeViews) return false;
        if (this.fulfillments != that.fulfillments) return false;
        if (this.phoneButtonClicks != that.phoneButtonClicks) return false;
        if (this.resultlistViews != that.resultlistViews) return false;
        if (this.saves != that.saves) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier polynomial in field order and wraps silently on int overflow.
        // With all six counters at 1, the steps give 1, 32, 993, 30784, 954305 and finally
        // 29583456. Each position is weighted by a different power of 31, so swapping two
        // counters' values usually changes the result.
        int result = this.contactRequests;
        result = 31 * result + this.exposeViews;
        result = 31 * result + this.fulfillments;
        result = 31 * result + this.phoneButtonClicks;
        result = 31 * result + this.resultlistViews;
        result = 31 * result + this.saves;

        return result;
    }

    @Override
    public String toString() {
        return "ExposeStatisticsData(contactRequests=" + this.contactRequests
                + ", exposeViews=" + this.exposeViews
                + ", fulfillments=" + this.fulfillments
                + ", phoneButtonClicks=" + this.phoneButtonClicks
                + ", resultlistViews=" + this.resultlistViews
                + ", saves=" + this.saves
                + ")";
    }
}
