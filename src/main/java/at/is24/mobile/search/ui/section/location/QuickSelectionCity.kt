/*
 * Pairs a search location with the drawable and string resources shown for its quick-selection
 * entry.
 */
package at.is24.mobile.search.ui.section.location

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import at.is24.mobile.domain.search.Location

data class QuickSelectionCity(
    val location: Location,
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
)
