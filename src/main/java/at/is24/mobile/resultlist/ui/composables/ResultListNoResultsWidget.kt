/*
 * Shows one centred line of text telling the user the search found no listings, padded by the
 * standard gap; it takes no parameters and keeps no state.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding

/**
 * The result list's row for a search without hits.
 */
@Composable
fun ResultListNoResultsWidget() {
    // The text fills the row's full width, which lets the centre alignment place it in the middle
    // of the row.
    Text(
        text = stringResource(R.string.resultlist_no_result_found),
        modifier = Modifier.fillMaxWidth().padding(CosmaPadding.DEFAULT_GAP),
        textAlign = TextAlign.Center,
    )
}
