/*
 * Supplies two fixed item contents for a lazy list: one shows only the austria title, the other
 * adds a one-and-a-half-gap spacer above the countries header title.
 */
package at.is24.mobile.locationsearch.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding

public val lambda_1: @Composable LazyItemScope.() -> Unit = {
    SuggestionCategoriesTitle(R.string.austria)
}

public val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(CosmaPadding.ONE_AND_A_HALF_GAP))
    SuggestionCategoriesTitle(R.string.location_search_countries_header)
}
