/*
 * Previews CountrySelection with seven sample country names and a selected value of "a", which
 * matches none of the listed names exactly.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun CountrySelectionPreview() {
    CountrySelection(
        countries = listOf("Aruba", "Bermuda", "Country", "Anarchistan", "Alsoistan", "Naivistan", "Notherstan"),
        selectedCountry = "a",
        onBack = {},
        onCountrySelected = {},
    )
}
