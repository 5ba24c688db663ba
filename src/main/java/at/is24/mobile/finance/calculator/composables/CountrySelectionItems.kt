/*
 * Turns a list of country names into lazy-list rows of full-width, tappable text, and hands the
 * tapped name to the callback, so the caller decides what choosing a country does.
 */
package at.is24.mobile.finance.calculator.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun LazyListScope.countrySelectionItems(
    filteredCountries: List<String>,
    onCountrySelected: (String) -> Unit,
) {
    // No key is passed, so rows are keyed by position: an empty list adds no rows, and duplicate
    // names give separate rows. Padding comes after clickable, so the padded area also takes taps.
    items(filteredCountries) { country ->
        Text(
            text = country,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(enabled = true) { onCountrySelected(country) }
                .padding(vertical = 12.dp),
        )
    }
}
