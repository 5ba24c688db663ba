/*
 * Pairs the pull-to-refresh switch with the empty-list view settings.
 */
package at.is24.mobile.expose.ui

import at.is24.mobile.expose.composables.EmptyListViewConfig

data class ListingsContentConfig(
    val pullToRefreshEnabled: Boolean,
    val emptyListViewConfig: EmptyListViewConfig
)
