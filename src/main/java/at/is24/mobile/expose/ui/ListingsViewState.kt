/*
 * Models the listings screen as one of four states: Loading and Loaded carry listing items through
 * a shared parent, while Empty and Error carry none.
 */
package at.is24.mobile.expose.ui

import androidx.compose.runtime.Immutable

@Immutable
internal sealed class ListingsViewState {

    @Immutable
    internal sealed class ListingsViewStateWithItems : ListingsViewState() {
        abstract val items: List<ListingViewState>
    }

    /**
     * Items default to an empty list when none are passed.
     */
    @Immutable
    data class Loading(override val items: List<ListingViewState> = emptyList()) : ListingsViewStateWithItems()

    @Immutable
    data class Loaded(override val items: List<ListingViewState>) : ListingsViewStateWithItems()

    @Immutable
    data object Empty : ListingsViewState()

    @Immutable
    data object Error : ListingsViewState()
}
