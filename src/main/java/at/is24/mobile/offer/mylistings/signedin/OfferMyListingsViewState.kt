/*
 * Defines each screen state the fragment renders as overlay and list flags, an optional message
 * resource and the drafts to show.
 */
package at.is24.mobile.offer.mylistings.signedin

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.offer.api.Draft

sealed class OfferMyListingsViewState(
    @StringRes val listMessage: Int = 0,
    val showLoading: Boolean = true,
    val showList: Boolean = true,
) {
    /**
     * Empty for every state except Loaded and Reload, which override it with their drafts.
     */
    open val list: List<Draft> = emptyList()

    data object Loading : OfferMyListingsViewState(showList = false)

    data class Loaded(override val list: List<Draft>) : OfferMyListingsViewState(showLoading = false)

    data object Empty : OfferMyListingsViewState(
        listMessage = R.string.offer_mylistings_empty,
        showLoading = false
    )

    /**
     * Keeps all defaults, so the loading overlay shows over a visible list that still holds
     * drafts.
     */
    data class Reload(override val list: List<Draft>) : OfferMyListingsViewState()

    data object Error : OfferMyListingsViewState(
        listMessage = R.string.offer_mylistings_error,
        showLoading = false
    )
}
