/*
 * Lists the pager tabs in order, each ordinal being its page position.
 */
package at.is24.mobile.offer

import androidx.annotation.StringRes
import at.is24.android.R

enum class OfferPage(@StringRes val titleResId: Int) {
    PRIVATE(R.string.offer_tab_mylistings),
    EXPERT(R.string.offer_tab_expert);
}
