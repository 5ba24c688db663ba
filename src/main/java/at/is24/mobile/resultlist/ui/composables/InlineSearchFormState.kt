/*
 * Holds the chips and the optional sorting label that the inline search form shows.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

/**
 * UI state for inline search form
 */
@Immutable
data class InlineSearchFormState(
    val chips: ImmutableList<FilterChipData>,
    val sortingLabel: String?,
) {
    /**
     * Left empty so that extensions can be declared on the companion.
     */
    companion object
}
