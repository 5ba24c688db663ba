/*
 * Previews CountrySelection with the same seven sample names but no selectedCountry argument, so
 * that parameter's default is what gets shown.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun CountrySelectionPreviewNull() {
    CountrySelection(
        countries = listOf("Aruba", "Bermuda", "Country", "Anarchistan", "Alsoistan", "Naivistan", "Notherstan"),
        onBack = {},
        onCountrySelected = {},
    )
}
