/*
 * Renders a picker that lists country names, narrows them with a text filter and reports the
 * tapped entry. The composable keeps the filter text as local state. Each edit in the search box
 * updates that state, which recomposes and re-filters the list shown in the lazy column. Selection
 * and dismissal are only reported through the two callbacks, so closing the picker after a choice
 * is up to the caller.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.closeKeyboardAction
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaTypography
import at.is24.mobile.android.libcompose.widgets.CosmaTextSearchBox

@Composable
fun CountrySelection(
    availableCountries: List<String>,
    initialSearchString: String = "",
    onCountrySelected: (String) -> Unit,
    dismissClicked: () -> Unit,
) {
    // initialSearchString seeds the state only on first composition. Because remember has no key,
    // a later change of that parameter is ignored while this composable stays in the composition.
    var searchString by remember { mutableStateOf(initialSearchString) }
    // Case-insensitive substring match, recomputed on every recomposition. An empty search keeps
    // every country, and "ger" keeps both "Germany" and "Nigeria".
    val filteredCountries = availableCountries.filter { it.contains(searchString, true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 180.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val listState: LazyListState = rememberLazyListState()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.finquest_details_select_nationality_hint),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = MCDesign.PADDING_HALF),
                style = CosmaTypography.headlineSmall,
            )
            // Only signals the caller; nothing here hides the picker.
            IconButton(onClick = { dismissClicked() }) {
                Icon(Icons.Default.Close, contentDescription = "close")
            }
        }
        // The list sits between the header row and the search box, which is placed below it. The
        // list keeps a minimum height of 300 dp even when the filter leaves few or no entries.
        LazyColumn(
            modifier = Modifier.heightIn(min = 300.dp),
            state = listState,
        ) {
            // Tapping an entry passes its name unchanged to onCountrySelected and leaves the
            // filter text as it is.
            items(filteredCountries) { country ->
                Column(
                    modifier = Modifier
                        .clickable { onCountrySelected(country) }
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(CosmaPadding.HALF_GAP),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = country,
                        modifier = Modifier.padding(CosmaPadding.DEFAULT_GAP),
                    )
                }
            }
        }
        // The loading indicator shows while no countries have been provided, so an empty input
        // list reads as still loading rather than as no matches. Clearing sets the filter back to
        // empty, which shows the full list again.
        CosmaTextSearchBox(
            value = searchString,
            onValueChanged = { searchString = it },
            onClearClick = { searchString = "" },
            label = stringResource(R.string.finquest_details_filter_nationality_hint),
            showLoading = availableCountries.isEmpty(),
            modifier = Modifier
                .padding(horizontal = MCDesign.PADDING)
                .fillMaxWidth(),
            keyboardActions = closeKeyboardAction(),
        )
    }
}
