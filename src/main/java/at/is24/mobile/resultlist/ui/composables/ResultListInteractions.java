/*
 * Result-list interactions reuse the listing-item interactions unchanged.
 */
package at.is24.mobile.resultlist.ui.composables;

import at.is24.mobile.expose.composables.ListingItemInteractions;

public interface ResultListInteractions extends ListingItemInteractions {

}
