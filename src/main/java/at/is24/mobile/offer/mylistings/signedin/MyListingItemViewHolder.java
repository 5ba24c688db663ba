package at.is24.mobile.offer.mylistings.signedin;

import at.is24.mobile.offer.api.Draft;

/**
 * Interface for view holders that can bind a My Listing item to their views.
 */
public interface MyListingItemViewHolder {
    /**
     * Populates this view's items with the data of the given item.
     */
    void bind(Draft item);
}
