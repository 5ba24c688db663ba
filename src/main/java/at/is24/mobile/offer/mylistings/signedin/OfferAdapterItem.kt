/*
 * Defines the rows of the my-listings list. A Draft row takes its id and state from the wrapped
 * draft, with a missing state treated as ACTIVE. A Header row shows a string resource and has an
 * empty id and ACTIVE state.
 */
package at.is24.mobile.offer.mylistings.signedin

import androidx.annotation.StringRes
import at.is24.mobile.offer.api.DraftState
import at.is24.mobile.offer.api.Draft as OfferDraft

sealed class OfferAdapterItem {
    abstract val id: String
    abstract val state: DraftState

    data class Draft(val draft: OfferDraft) : OfferAdapterItem() {
        override val id: String = draft.id
        override val state: DraftState = draft.state ?: DraftState.ACTIVE
    }

    data class Header(@StringRes val listMessageTextResId: Int) : OfferAdapterItem() {
        override val id: String = ""
        override val state: DraftState = DraftState.ACTIVE
    }
}
